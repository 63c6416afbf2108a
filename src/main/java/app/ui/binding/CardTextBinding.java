/*
 * Pairs a card with the text view it contains. The card is the root that getRoot returns, so
 * callers attach the card and set its text through the text field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    public final MaterialCardView card;
    public final AppCompatTextView text;

    public CardTextBinding(MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
        this.card = materialCardView;
        this.text = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
