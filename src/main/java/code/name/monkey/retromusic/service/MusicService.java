/*
 * Keeps an in-memory queue of songs and an index into it, and drives one Playback object. Every
 * change of index goes through setPosition, which loads the song's data path into the playback and
 * records the play in the database; only after that may play start it. The completion listener set
 * in the constructor either replays the same index or advances to the next, wrapping at the end.
 * Shuffling and removal rewrite the list while keeping position on the same song where they can,
 * and position is -1 whenever nothing is selected.
 */
package code.name.monkey.retromusic.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.playback.Playback;
import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.db.RetroDatabase;
import code.name.monkey.retromusic.model.Song;

/** Holds the playing queue and the playback that plays it. */
public final class MusicService {

    public Playback playback = new Playback();
    private final List<Song> playingQueue = new ArrayList<>();
    /**
     * -1 means no song is selected; getCurrentSong checks the bounds, so it returns null in that
     * case instead of throwing.
     */
    private int position = -1;
    private boolean repeatSong;

    public MusicService() {
        // Runs when the playback finishes a song. With repeatSong set, the same index is loaded
        // again through playSongAt; otherwise the queue advances, and the last song wraps to the
        // first.
        playback.setOnCompletionListener(mp -> {
            if (repeatSong) {
                playSongAt(position);
            } else {
                playNextSong();
            }
        });
    }

    public List<Song> getPlayingQueue() {
        return playingQueue;
    }

    public int getPosition() {
        return position;
    }

    /** The song at the queue position, or null when nothing is queued. */
    public Song getCurrentSong() {
        return position >= 0 && position < playingQueue.size() ? playingQueue.get(position) : null;
    }

    public void openQueue(List<Song> queue, int startPosition, boolean startPlaying) {
        playingQueue.clear();
        playingQueue.addAll(queue);
        // Reset before the emptiness check so an empty queue leaves nothing selected.
        // startPosition must be a valid index of queue, because setPosition reads the list at that
        // index.
        position = -1;
        if (!playingQueue.isEmpty()) {
            setPosition(startPosition);
            if (startPlaying) {
                play();
            }
        }
    }

    public void playSongAt(int newPosition) {
        setPosition(newPosition);
        play();
    }

    /** Plays the next song; after the last one the queue starts again. */
    public void playNextSong() {
        if (!playingQueue.isEmpty()) {
            // With 3 songs at position 2, (2 + 1) % 3 gives 0. From position -1 it also gives 0,
            // the first song.
            playSongAt((position + 1) % playingQueue.size());
        }
    }

    /** Plays the song before the current one; before the first comes the last. */
    public void playPreviousSong() {
        if (!playingQueue.isEmpty()) {
            // Adding the size first keeps the left side non-negative, since Java's % keeps the
            // sign: at position 0 of 3, (0 - 1 + 3) % 3 = 2, the last song.
            playSongAt((position - 1 + playingQueue.size()) % playingQueue.size());
        }
    }

    /** Shuffles the queue; the current song goes first and plays on. */
    public void shuffleQueue() {
        // With nothing selected the queue is left as it is. The current song comes back at index
        // 0, so setting position directly names it again, and no data source is reloaded and no
        // play is recorded.
        if (position >= 0) {
            Song current = playingQueue.remove(position);
            Collections.shuffle(playingQueue);
            playingQueue.add(0, current);
            position = 0;
        }
    }

    /** Turns on or off playing the current song again when it ends. */
    public void toggleRepeatSong() {
        repeatSong = !repeatSong;
    }

    public void play() {
        playback.start();
    }

    public void pause() {
        playback.pause();
    }

    public int getSongProgressMillis() {
        return playback.position();
    }

    public void seek(int millis) {
        playback.seek(millis);
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    /** Removes every queued song with the id of one of songs; the current song stays current where it can. */
    public void removeSongs(List<Song> songs) {
        // Read once before any removal, so removing the current song resumes playing only if
        // playback was running when the call began.
        boolean wasPlaying = isPlaying();
        for (Song song : songs) {
            // Walks from the end so that removing index i does not shift the indexes still to be
            // visited; every copy with a matching id is removed.
            for (int i = playingQueue.size() - 1; i >= 0; i--) {
                if (playingQueue.get(i).getId() == song.getId()) {
                    playingQueue.remove(i);
                    // A removal before the current song shifts it down by one, so the same song
                    // stays current.
                    if (i < position) {
                        position--;
                    } else if (i == position) {
                        if (playingQueue.isEmpty()) {
                            position = -1;
                            playback.pause();
                        } else {
                            // The next song has slid into the removed index, and when the removed
                            // song was last, min clamps to the new last index. Example: a queue of
                            // 3 at position 2 loses index 2, the size becomes 2 and position
                            // becomes 1.
                            setPosition(Math.min(position, playingQueue.size() - 1));
                            if (wasPlaying) {
                                play();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes position and loads the data source together, and writes a play record on every
     * selection, including repeats started by the completion listener.
     */
    private void setPosition(int newPosition) {
        position = newPosition;
        playback.setDataSource(playingQueue.get(newPosition).getData());
        RetroDatabase.getInstance(App.getInstance()).recordPlay(playingQueue.get(newPosition));
    }
}
