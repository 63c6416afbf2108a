/*
 * Pairs a card with the RecyclerView it contains. The card is the root that getRoot returns, so
 * callers attach or show the card and reach the list through recyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    public final MaterialCardView card;
    public final RecyclerView recyclerView;

    public CardRecyclerBinding(MaterialCardView materialCardView, RecyclerView recyclerView) {
        this.card = materialCardView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
