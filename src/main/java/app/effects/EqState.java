/*
 * Holds ten user band levels and ten boosts in static arrays and maps them onto whatever Equalizer
 * the device gives for the current playback session. setBandLevel and applyBoost store one value
 * and call updateEffects, which folds the ten bands into the device's bands and pushes millibel
 * levels. equalizer() makes the effect lazily and remakes it when the session changes. Failures
 * are printed and leave the effect null, so updates are skipped.
 */
package app.effects;

import android.media.audiofx.Equalizer;

import app.playback.Playback;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.service.MusicService;

/**
 * Ten-band equalizer state (32 Hz to 16 kHz) applied to the playback's audio session through
 * android.media.audiofx.Equalizer. A band's level in dB is the user level (while enabled) plus the
 * boost the AudioFX knobs add to it.
 */
public final class EqState {

    public static final int[] FREQUENCIES = {32, 64, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    public static boolean enabled;

    public static final int[] levels = new int[10];

    public static final int[] boosts = new int[10];

    public static Equalizer equalizer;

    public static int equalizerSession = -1;

    /**
     * band must be 0..9, or the array store throws before any effect changes.
     */
    public static void setBandLevel(int band, int level) {
        levels[band] = level;
        updateEffects();
    }

    public static void applyBoost(int band, int boost) {
        boosts[band] = boost;
        updateEffects();
    }

    /**
     * Spreads the ten bands evenly over the device's bands (two to each of the usual five) and
     * sets each device band to their mean level, clamped to the device's range.
     */
    public static void updateEffects() {
        Equalizer eq = equalizer();
        if (eq == null) {
            return;
        }
        try {
            short bands = eq.getNumberOfBands();
            short[] range = levelRange(eq);
            int[] sum = new int[bands];
            int[] count = new int[bands];
            // The effect stays on while any boost is non-zero, even with the user equalizer
            // disabled.
            boolean active = enabled;
            for (int i = 0; i < FREQUENCIES.length; i++) {
                // Integer division: with 5 device bands, i=0,1 go to band 0 and i=8,9 go to band
                // 4.
                int band = i * bands / FREQUENCIES.length;
                int level = (enabled ? levels[i] : 0) + boosts[i];
                active |= boosts[i] != 0;
                sum[band] += level;
                count[band]++;
            }
            for (short b = 0; b < bands; b++) {
                // Converts dB to millibels. Levels 3 and 5 in one band average to 400 mB, and a
                // device band that got none of the ten (more than ten device bands) is set flat.
                int millibels = count[b] == 0 ? 0 : sum[b] * 100 / count[b];
                // Clamping first keeps the short cast below from wrapping.
                millibels = Math.max(range[0], Math.min(range[1], millibels));
                eq.setBandLevel(b, (short) millibels);
            }
            eq.setEnabled(active);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The device's band level range in millibels; +-15 dB where the effect does not tell. */
    static short[] levelRange(Equalizer eq) {
        try {
            return eq.getBandLevelRange();
        } catch (RuntimeException e) {
            return new short[]{-1500, 1500};
        }
    }

    /** The playback's audio session, or 0 (the output mix) while no playback exists. */
    public static int audioSessionId() {
        MusicService service = MusicPlayerRemote.musicService;
        Playback playback = service != null ? service.playback : null;
        return playback != null ? playback.getAudioSessionId() : 0;
    }

    /** The equalizer on the current audio session, made anew when the session changes. */
    public static Equalizer equalizer() {
        int session = audioSessionId();
        // equalizerSession changes only after a successful creation, so a failed one is retried on
        // the next call.
        if (equalizer == null || equalizerSession != session) {
            if (equalizer != null) {
                equalizer.release();
                equalizer = null;
            }
            try {
                equalizer = new Equalizer(0, session);
                equalizerSession = session;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return equalizer;
    }
}
