package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a four-field input form; each input is paired with its TextInputLayout.
 */
public final class TextInputFormBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageView iconView;
    public final CoordinatorLayout root;
    public final View divider;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final MaterialToolbar toolbar;

    /**
     * Argument order differs from field order: nameLayout comes before nameInput, but emailInput
     * comes before emailLayout. Swapping two same-typed arguments still compiles and silently
     * wires the wrong view.
     */
    public TextInputFormBinding(CoordinatorLayout coordinatorLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, TextInputLayout textInputLayout3, TextInputEditText textInputEditText3, View view, MaterialToolbar materialToolbar, TextInputLayout textInputLayout4, TextInputEditText textInputEditText4) {
        this.root = coordinatorLayout;
        this.nameLayout = textInputLayout;
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.emailLayout = textInputLayout2;
        this.appBar = appBarLayout;
        this.iconView = appCompatImageView;
        this.passwordLayout = textInputLayout3;
        this.passwordInput = textInputEditText3;
        this.divider = view;
        this.toolbar = materialToolbar;
        this.confirmLayout = textInputLayout4;
        this.confirmInput = textInputEditText4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
