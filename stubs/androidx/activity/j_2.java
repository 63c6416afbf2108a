// Stand-in for androidx.activity's addCallback lambda callback (OnBackPressedDispatcherKt): calls onBack with itself.
package androidx.activity;

import app.functions.UnaryCallback;

public final class j_2 extends OnBackPressedCallback {
    private final UnaryCallback onBack;

    public j_2(boolean enabled, UnaryCallback onBack) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.invoke(this);
    }
}
