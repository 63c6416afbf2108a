/*
 * Builds the sound-effects screen. It inflates the layout and confirms every required view is
 * present, then wraps the root, the five knobs and the power switch in an AudioFxBinding. Each
 * knob gets its range, its stored value from a new SettingsViewModel, and a listener that is
 * handed this fragment. A missing view stops creation with an exception naming the first absent
 * id. The power switch is hidden and its listener does nothing, so only the five knobs respond to
 * the user.
 */
package code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.settings.SettingsViewModel;

import com.audiosmaxs.musicplayerbass.R;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.sdsmdg.harjot.crollerTest.Croller;

import app.ui.binding.AudioFxBinding;

import app.effects.EqPresetHelper;

import app.equalizer.listeners.BassBoostListener;
import app.equalizer.listeners.TrebleListener;
import app.equalizer.listeners.VirtualizerListener;
import app.equalizer.listeners.VolumeEffectListener;
import app.equalizer.listeners.XBassListener;

import app.audio.MediaHelper;

public class AudioFxFragment extends Fragment {

    /**
     * Public and assigned only in onCreateView, so it stays null until the view has been built
     * successfully.
     */
    public AudioFxBinding binding;
    public SettingsViewModel settings;
    public EqPresetHelper presetHelper;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_audio_fx, container, false);
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labelled block gives one exit for all failures: any failed lookup breaks out to the
        // throw below. Full success returns from inside the block, so the throw is reached only
        // through a break.
        missingId:
        {
            id = R.id.cardView;
            // The card view and the two text views are checked but never kept, yet the layout must
            // still contain them or creation fails.
            if ((CardView) MediaHelper.findViewInChildren(view, id) == null) {
                break missingId;
            }
            id = R.id.slider_bass;
            Croller bassSlider = (Croller) MediaHelper.findViewInChildren(view, id);
            if (bassSlider == null) {
                break missingId;
            }
            id = R.id.slider_middle;
            Croller middleSlider = (Croller) MediaHelper.findViewInChildren(view, id);
            if (middleSlider == null) {
                break missingId;
            }
            id = R.id.slider_surround;
            Croller surroundSlider = (Croller) MediaHelper.findViewInChildren(view, id);
            if (surroundSlider == null) {
                break missingId;
            }
            id = R.id.slider_treble;
            Croller trebleSlider = (Croller) MediaHelper.findViewInChildren(view, id);
            if (trebleSlider == null) {
                break missingId;
            }
            id = R.id.slider_vol_booster;
            Croller volBoosterSlider = (Croller) MediaHelper.findViewInChildren(view, id);
            if (volBoosterSlider == null) {
                break missingId;
            }
            id = R.id.switch_power;
            LabeledSwitch powerSwitch = (LabeledSwitch) MediaHelper.findViewInChildren(view, id);
            if (powerSwitch == null) {
                break missingId;
            }
            id = R.id.textView5;
            if ((TextView) MediaHelper.findViewInChildren(view, id) == null) {
                break missingId;
            }
            id = R.id.textView6;
            if ((TextView) MediaHelper.findViewInChildren(view, id) == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new AudioFxBinding(root, bassSlider, middleSlider, surroundSlider,
                    trebleSlider, volBoosterSlider, powerSwitch);
            presetHelper = new EqPresetHelper();
            // Needs the fragment to be attached to an activity, because getActivity() returns null
            // otherwise and this call would throw.
            settings = new SettingsViewModel(getActivity().getApplication());
            // The switch is created and given a listener but is never shown to the user.
            binding.powerSwitch.setVisibility(View.GONE);
            binding.powerSwitch.setOnToggledListener(new PowerToggleListener());
            binding.bassSlider.setLabel("Bass");
            binding.bassSlider.setMax(25);
            binding.bassSlider.setMin(0);
            // The stored value is applied before the listener is attached, so setting it raises no
            // callback into the listener below.
            binding.bassSlider.setProgress(settings.bassBoostSlider);
            binding.bassSlider.setOnCrollerChangeListener(new BassBoostListener(this));

            binding.middleSlider.setMax(15);
            binding.middleSlider.setMin(0);
            // The middle knob is loaded from settings.bassSlider and reports to XBassListener
            // rather than to the bass-boost pair above. Its range is 0 to 15.
            binding.middleSlider.setProgress(settings.bassSlider);
            binding.middleSlider.setOnCrollerChangeListener(new XBassListener(this));

            binding.trebleSlider.setMax(15);
            binding.trebleSlider.setMin(0);
            binding.trebleSlider.setProgress(settings.getTrebleSlider());
            binding.trebleSlider.setOnCrollerChangeListener(new TrebleListener(this));

            // The volume booster has six steps, from 0 to 5.
            binding.volBoosterSlider.setMax(5);
            binding.volBoosterSlider.setMin(0);
            binding.volBoosterSlider.setProgress(settings.volumeEffect);
            binding.volBoosterSlider.setOnCrollerChangeListener(new VolumeEffectListener(this));

            // Only the surround knob gets no setMin call, so its minimum stays at the Croller
            // default. Its maximum of 1000 makes it far finer than the other knobs.
            binding.surroundSlider.setMax(1000);
            binding.surroundSlider.setProgress(settings.virtualizerSlider);
            binding.surroundSlider.setOnCrollerChangeListener(new VirtualizerListener(this));
            return root;
        }
        // Reached only through a break, so id still holds the lookup that failed. getResourceName
        // turns that id into the resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
