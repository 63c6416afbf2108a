package code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

/**
 * Set on AudioFxFragment's power switch, which that fragment hides with View.GONE.
 */
public final class PowerToggleListener implements OnToggledListener {

    @Override
    public final void onSwitched(ToggleableView toggleSwitch, boolean isChecked) {
        // Toggling the hidden power switch has no effect.
    }
}
