/*
 * Keeps one Virtualizer and one LoudnessEnhancer in static fields, shared by all instances and
 * tied to the session EqState.audioSessionId reports. Construction remakes them when the session
 * has changed, and applyVolume then sets the booster from volumeLevel.
 */
package app.effects;

import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;

/**
 * The surround (Virtualizer) and volume booster (LoudnessEnhancer) effects on the playback's
 * audio session. Creating a helper makes the effects for the current session.
 */
public final class EqPresetHelper {

    public static Virtualizer virtualizer;

    public static LoudnessEnhancer loudnessEnhancer;

    public static int effectsSession = -1;

    /** Volume booster level 0..5; each step adds 5 dB of gain. */
    public static int volumeLevel;

    public EqPresetHelper() {
        int session = EqState.audioSessionId();
        if (session != effectsSession) {
            if (virtualizer != null) {
                virtualizer.release();
                virtualizer = null;
            }
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
                loudnessEnhancer = null;
            }
            // This is set before the effects are created, so a failed creation is not retried
            // until the session changes.
            effectsSession = session;
            try {
                virtualizer = new Virtualizer(0, session);
                virtualizer.setEnabled(true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            try {
                loudnessEnhancer = new LoudnessEnhancer(session);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when the booster could not be created.
     */
    public void applyVolume() {
        if (loudnessEnhancer == null) {
            return;
        }
        try {
            // Gain is in millibels: level 3 gives 1500, that is 15 dB, and level 0 also disables
            // the effect.
            loudnessEnhancer.setTargetGain(volumeLevel * 500);
            loudnessEnhancer.setEnabled(volumeLevel > 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
