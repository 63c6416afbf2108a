/*
 * Wraps a single MediaPlayer reused for every file. A prepared flag, set only after a successful
 * synchronous prepare, guards every playback call so none reaches the player in an invalid state.
 */
package app.playback;

import android.media.MediaPlayer;

/** Plays one audio file at a time over android.media.MediaPlayer. */
public final class Playback {

    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    /** Loads the file at path; false when the player cannot open it. */
    public boolean setDataSource(String path) {
        // Resets first so a player that already held a file can take a new source.
        player.reset();
        prepared = false;
        try {
            player.setDataSource(path);
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            // Resets again so a half-configured player is left idle; prepared stays false and
            // later calls are no-ops.
            player.reset();
        }
        return prepared;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void start() {
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int position() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void seek(int millis) {
        if (prepared) {
            player.seekTo(millis);
        }
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }
}
