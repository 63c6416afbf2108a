/*
 * Carries the equalizer screen's views as final references set once by its 27-argument
 * constructor. It finds nothing itself and does not implement ViewBinding, so the caller supplies
 * each view and owns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

/**
 * Views of fragment_eq_lay: ten band bars with their labels, the preset spinner with its edit and
 * save buttons, the on/off switch and the custom preset view.
 */
public final class EqBinding {

    public final ConstraintLayout root;

    /**
     * The ten bars share one type and are told apart only by their number; which band each one
     * drives is decided by the code that reads them.
     */
    public final VerticalSeekBar EqSeekBar0;
    public final VerticalSeekBar EqSeekBar1;
    public final VerticalSeekBar EqSeekBar2;
    public final VerticalSeekBar EqSeekBar3;
    public final VerticalSeekBar EqSeekBar4;
    public final VerticalSeekBar EqSeekBar5;
    public final VerticalSeekBar EqSeekBar6;
    public final VerticalSeekBar EqSeekBar7;
    public final VerticalSeekBar EqSeekBar8;
    public final VerticalSeekBar EqSeekBar9;

    /** btn_delete_home: shown for user presets, opens the update / delete dialog. */
    public final ImageView editPresetButton;

    public final ImageView saveButton;

    public final FrameLayout frameLayout;

    public final Spinner presetSpinner;

    public final LabeledSwitch eqSwitch;

    /**
     * Like the bars, the ten labels share one type, so any two can be swapped in the constructor
     * call without a compile error.
     */
    public final TextView label125;
    public final TextView label16k;
    public final TextView label1k;
    public final TextView label250;
    public final TextView label2k;
    public final TextView label32;
    public final TextView label4k;
    public final TextView label500;
    public final TextView label64;
    public final TextView label8k;

    /** R.id.view: shown while the Custom preset is chosen and the equalizer is on. */
    public final View customPresetView;

    /**
     * Parameter order matters and is not frequency order. The bars come first, 0 to 9, then
     * editPresetButton, saveButton, frameLayout, presetSpinner and eqSwitch. The labels follow in
     * order of their names, so label125 comes first and label32 sixth. A caller passing labels
     * from 32 up to 16k would put the 32 label's view into label125. customPresetView comes last.
     */
    public EqBinding(ConstraintLayout root, VerticalSeekBar EqSeekBar0, VerticalSeekBar EqSeekBar1,
                     VerticalSeekBar EqSeekBar2, VerticalSeekBar EqSeekBar3,
                     VerticalSeekBar EqSeekBar4, VerticalSeekBar EqSeekBar5,
                     VerticalSeekBar EqSeekBar6, VerticalSeekBar EqSeekBar7,
                     VerticalSeekBar EqSeekBar8, VerticalSeekBar EqSeekBar9,
                     ImageView editPresetButton, ImageView saveButton, FrameLayout frameLayout,
                     Spinner presetSpinner, LabeledSwitch eqSwitch, TextView label125,
                     TextView label16k, TextView label1k, TextView label250, TextView label2k,
                     TextView label32, TextView label4k, TextView label500, TextView label64,
                     TextView label8k, View customPresetView) {
        // Each field is assigned exactly once here and is final, so a binding never switches to
        // other views; a freshly inflated layout needs a new EqBinding.
        this.root = root;
        this.EqSeekBar0 = EqSeekBar0;
        this.EqSeekBar1 = EqSeekBar1;
        this.EqSeekBar2 = EqSeekBar2;
        this.EqSeekBar3 = EqSeekBar3;
        this.EqSeekBar4 = EqSeekBar4;
        this.EqSeekBar5 = EqSeekBar5;
        this.EqSeekBar6 = EqSeekBar6;
        this.EqSeekBar7 = EqSeekBar7;
        this.EqSeekBar8 = EqSeekBar8;
        this.EqSeekBar9 = EqSeekBar9;
        this.editPresetButton = editPresetButton;
        this.saveButton = saveButton;
        this.frameLayout = frameLayout;
        this.presetSpinner = presetSpinner;
        this.eqSwitch = eqSwitch;
        this.label125 = label125;
        this.label16k = label16k;
        this.label1k = label1k;
        this.label250 = label250;
        this.label2k = label2k;
        this.label32 = label32;
        this.label4k = label4k;
        this.label500 = label500;
        this.label64 = label64;
        this.label8k = label8k;
        this.customPresetView = customPresetView;
    }
}
