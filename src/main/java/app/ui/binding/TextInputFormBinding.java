/*
 * Holds the views of a form screen under a CoordinatorLayout root: an app bar with a toolbar, an
 * icon, a divider, and four text inputs for name, email, password and confirmation. Each input is
 * paired with its TextInputLayout. Callers typically read text from the input fields and set hints
 * or errors on the layouts. getRoot returns the coordinator.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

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
     * The parameter order differs from the field order and switches between pairs: name passes the
     * layout before the input, while email, password and confirm each do so differently. Callers
     * must follow this signature exactly, since every pair has matching types and a swapped
     * argument compiles without complaint.
     */
    public TextInputFormBinding(CoordinatorLayout root, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputEditText emailInput, TextInputLayout emailLayout, AppBarLayout appBar, AppCompatImageView iconView, TextInputLayout passwordLayout, TextInputEditText passwordInput, View divider, MaterialToolbar toolbar, TextInputLayout confirmLayout, TextInputEditText confirmInput) {
        this.root = root;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.appBar = appBar;
        this.iconView = iconView;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.divider = divider;
        this.toolbar = toolbar;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
