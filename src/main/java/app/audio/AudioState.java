package app.audio;

/**
 * The audio state MediaHelper.audioState may hold.
 */
public final class AudioState {
}
