/*
 * One class serves two unrelated callbacks, and each casts target and owner differently. As a
 * toggle listener, it stores the equalizer on/off state in the EqFragment, SettingsViewModel's
 * static flag and the "eqswitch" preference. It then sets EqState.enabled, refreshes the effects
 * and updates every band's seek bar and colors. As an activity result callback, it removes the
 * given songs from the play queue on RESULT_OK and closes the DeleteSongsDialog.
 */
package app.equalizer.listeners;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.audio.MediaHelper;

import app.effects.EqState;

import app.settings.SettingsViewModel;

import com.github.angads25.toggle.model.ToggleableView;

import com.github.angads25.toggle.interfaces.OnToggledListener;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;
import code.name.monkey.retromusic.dialogs.DeleteSongsDialog;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

import java.util.List;
import java.util.Objects;

public final class EqSwitchListener implements OnToggledListener, ActivityResultCallback {

    /**
     * Toggle use needs an EqFragment and an EqState here; result use needs a List of songs and a
     * DeleteSongsDialog. The wrong pair for the callback that runs throws ClassCastException.
     */
    public final Object target;
    public final Object owner;

    public EqSwitchListener(Object target, Object owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onSwitched(ToggleableView switchView, boolean isChecked) {
        EqFragment f = (EqFragment) target;
        EqState eqState = (EqState) owner;
        f.isLoaded = isChecked;
        SettingsViewModel settings = f.settings;
        Objects.requireNonNull(settings);
        // Static flag that PresetSpinnerListener reads to decide whether the custom preset view
        // shows at position 0.
        SettingsViewModel.eqSwitchOn = isChecked;
        String key = "eqswitch";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putBoolean(key, isChecked);
        editor.apply();
        // owner is only checked for null; the effect state itself lives in EqState's static
        // fields.
        Objects.requireNonNull(eqState);
        EqState.enabled = isChecked;
        // Both branches refresh effects the same way; the new state reaches EqState through the
        // enabled field set just above.
        if (isChecked) {
            EqState.updateEffects();
        } else {
            EqState.updateEffects();
        }
        MediaHelper.animateBounce(switchView);
        // Bands accept tap-to-set only while the equalizer is on, and each band's colors follow
        // the same flag.
        for (int i = 0; i < f.seekBars.length; i++) {
            f.seekBars[i].setClickToSetProgress(f.isLoaded);
            boolean isLoaded = f.isLoaded;
            int band = i;
            f.updateBandColors(isLoaded, band);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        List songs = (List) target;
        DeleteSongsDialog f = (DeleteSongsDialog) owner;
        ActivityResult activityResult = (ActivityResult) result;
        // On any other result, nothing is removed and the dialog only closes.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // If the only song being deleted is playing now, playback skips to the next song
            // before the queue drops it.
            if (songs.size() == 1) {
                MusicPlayerRemote remote = MusicPlayerRemote.INSTANCE;
                if (remote.isPlaying((Song) songs.get(0))) {
                    remote.playNextSong();
                }
            }
            MusicPlayerRemote.removeFromQueue(songs);
            f.onDeleteCompleted();
        }
        f.dismiss();
    }
}
