/*
 * One class serves several callback interfaces over a single target object. Each method casts
 * target to the type it expects: AudioSettings, gg.c_2, ArtistAdapter, InitialPadding or
 * RoomDatabase. An instance may therefore be used only for the callback that matches what was
 * passed to the constructor; any other method fails with ClassCastException.
 */
package app.settings2;

import app.adapter.ArtistAdapter;
import app.playback.Playback;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.SetAudioFragment;
import code.name.monkey.retromusic.fragments.settings.AudioSettings;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.service.MusicService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsListener implements OnApplyWindowInsetsListener, Observer, Function<Object, Object>, com.google.android.material.tabs.c_2.b_2 {

    /**
     * Its runtime type decides which of the callbacks below can run.
     */
    public final Object target;


    public SettingsListener(Object target) {
        this.target = target;
    }

    /**
     * requireActivity throws IllegalStateException if the AudioSettings fragment is not attached.
     * The dialog is shown on the activity's fragment manager under the tag "Music Player".
     */
    public void onPreferenceClick(Preference preference) {
        AudioSettings audioSettings = (AudioSettings) this.target;
        Intrinsics.checkNotNullParameter(audioSettings, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        FragmentActivity requireActivity = audioSettings.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        MusicPlayerRemote musicPlayerRemote = MusicPlayerRemote.INSTANCE;
        MusicService musicService = MusicPlayerRemote.musicService;
        if (musicService != null) {
            Playback playback = musicService.playback;
            if (playback != null) {
                playback.getAudioSessionId();
            }
        }
        new SetAudioFragment().show(requireActivity.getSupportFragmentManager(), "Music Player");
    }

    /**
     * Returns false at once while m is false. Otherwise it updates the gg.c_2 target according to
     * the action, stores y in q and returns t.
     */
    public boolean b(Object obj) {
        gg.c_2 scroller = (gg.c_2) this.target;
        MotionEvent motionEvent = (MotionEvent) obj;
        if (!scroller.m) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Rect padding = scroller.a();
        // getAction is compared unmasked, so pointer actions match no branch and only update q.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            scroller.o = x;
            scroller.p = y;
            if (scroller.k.getAlpha() > 0.0f && scroller.d(scroller.k, x, y)) {
                scroller.r = y;
                scroller.s = scroller.n;
                scroller.i(true);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // ACTION_UP and ACTION_CANCEL are handled the same way, both calling i(false).
            scroller.i(false);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // This runs only while t is false, d(j, o, p) holds and the vertical distance from the
            // down point exceeds b.
            if (!scroller.t && scroller.d(scroller.j, scroller.o, scroller.p) && Math.abs(y - scroller.p) > scroller.b) {
                if (scroller.d(scroller.k, scroller.o, scroller.p)) {
                    scroller.r = scroller.q;
                    scroller.s = scroller.n;
                } else {
                    scroller.r = y;
                    // Worked example: y = 500, padding.top = 40 and i = 60 give s = 500 - 40 - 30
                    // = 430.
                    scroller.s = (int) (y - padding.top - scroller.i / 2.0f);
                    scroller.h(scroller.s);
                }
                scroller.i(true);
            }
            if (scroller.t) {
                // The offset is measured from r. With s = 430, r = 500 and y = 520, h receives
                // 450.
                scroller.h(scroller.s + ((int) (y - scroller.r)));
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            scroller.i(false);
        }
        // q is written after every event that passes the m check, so at the s = n branch above it
        // still holds the previous event's y.
        scroller.q = y;
        return scroller.t;
    }

    @Override
    public void onChanged(Object obj) {
        ArtistAdapter artistAdapter = (ArtistAdapter) this.target;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(artistAdapter, "$artistAdapter");
        Intrinsics.checkNotNullExpressionValue(list, "artists");
        // Each list the observer emits replaces the adapter's whole data set.
        artistAdapter.swapDataSet(list);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InitialPadding initialPadding = (InitialPadding) this.target;
        Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
        Intrinsics.checkNotNullParameter(view, "v");
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
        // Left, top and right keep their current values, while bottom is rebuilt from the saved
        // initial value so repeated inset passes do not stack. For example, 16 + 48 gives 64 every
        // time.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), initialPadding.bottom + systemBars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public Object apply(Object obj) {
        RoomDatabase roomDatabase = (RoomDatabase) this.target;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        // Ends the current transaction on the target RoomDatabase and returns null whatever the
        // argument is.
        roomDatabase.endTransaction();
        return null;
    }
}
