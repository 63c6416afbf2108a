/*
 * Carries the audio effects screen's views as fixed references handed to its constructor. Nothing
 * here looks them up, so the caller must pass every view, and a null passed in stays null. Unlike
 * the other bindings, it does not implement ViewBinding and has no bind.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.sdsmdg.harjot.crollerTest.Croller;

/**
 * Views of fragment_audio_fx: the five knobs and the power switch.
 */
public final class AudioFxBinding {

    public final ConstraintLayout root;

    public final Croller bassSlider;

    public final Croller middleSlider;

    public final Croller surroundSlider;

    public final Croller trebleSlider;

    public final Croller volBoosterSlider;

    public final LabeledSwitch powerSwitch;

    /**
     * The five knobs share one type, so swapping two arguments still compiles but puts the wrong
     * view in each field.
     */
    public AudioFxBinding(ConstraintLayout root, Croller bassSlider, Croller middleSlider,
                          Croller surroundSlider, Croller trebleSlider, Croller volBoosterSlider,
                          LabeledSwitch powerSwitch) {
        this.root = root;
        this.bassSlider = bassSlider;
        this.middleSlider = middleSlider;
        this.surroundSlider = surroundSlider;
        this.trebleSlider = trebleSlider;
        this.volBoosterSlider = volBoosterSlider;
        this.powerSwitch = powerSwitch;
    }
}
