/*
 * Holds a row made of a LinearLayout container and an input layout, built by one of two
 * constructors that record their choice in variant. The two constructors put different kinds of
 * views in the root field, so getRoot picks its return value by variant rather than always
 * returning root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    // Tells which constructor built this binding
    public final int variant;
    public final LinearLayout container;
    public final ViewGroup inputLayout;
    public final View root;

    /**
     * Variant 0 stores the edit text in root, so getRoot returns the container for this variant
     * instead of root.
     */
    public InputRowBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.variant = 0;
        this.container = linearLayout;
        this.root = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.container;
            default:
                // Only the variant 1 constructor puts a RelativeLayout in root, so this cast holds
                // only for objects that constructor built.
                return (RelativeLayout) this.root;
        }
    }

    public InputRowBinding(RelativeLayout root, LinearLayout container, RelativeLayout inputLayout) {
        this.variant = 1;
        this.root = root;
        this.container = container;
        this.inputLayout = inputLayout;
    }
}
