/*
 * Holds the single MusicService in a static field and forwards playback commands to it. Every
 * command except opening a queue does nothing while musicService is null. openQueue goes through
 * bindToService, which creates the service on first use.
 */
package code.name.monkey.retromusic.helper

import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.service.MusicService

/** The app's entry to playback: the one music service, its queue and its play state. */
object MusicPlayerRemote {

    @JvmField
    var musicService: MusicService? = null

    /** Creates the music service once. */
    @JvmStatic
    fun bindToService(): MusicService = musicService ?: MusicService().also { musicService = it }

    @JvmStatic
    fun isPlaying(): Boolean = musicService?.isPlaying == true

    /** Whether this song is the one playing now. */
    fun isPlaying(song: Song): Boolean = isPlaying() && song.id == musicService?.currentSong?.id

    fun pause() {
        musicService?.pause()
    }

    fun resume() {
        musicService?.play()
    }

    /** A style's play/pause button. */
    @JvmStatic
    fun playOrPause() {
        // The choice follows the current state, so a paused service resumes. With no service,
        // isPlaying is false and resume does nothing.
        if (isPlaying()) pause() else resume()
    }

    fun playNextSong() {
        musicService?.playNextSong()
    }

    fun playPreviousSong() {
        musicService?.playPreviousSong()
    }

    fun shuffleQueue() {
        musicService?.shuffleQueue()
    }

    fun toggleRepeatSong() {
        musicService?.toggleRepeatSong()
    }

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        bindToService().openQueue(queue, startPosition, startPlaying)
    }

    fun openAndShuffleQueue(queue: List<Song>, startPlaying: Boolean) {
        if (queue.isNotEmpty()) {
            // An empty queue is ignored. Otherwise a shuffled copy starts at position 0, so the
            // first song of the shuffled order plays first.
            openQueue(queue.shuffled(), 0, startPlaying)
        }
    }

    @JvmStatic
    fun removeFromQueue(songs: List<Song>) {
        musicService?.removeSongs(songs)
    }
}
