/*
 * Opens the tapped game promotion's url with an ACTION_VIEW intent, looking the item up by its
 * grid position in the shared GameFragment.games list.
 */
package app.cytevio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.cytevio.model.HouseAd;

import code.name.monkey.retromusic.audiosmaxs.component.houseads.ui.GameFragment;

public final class GameItemClickListener implements AdapterView.OnItemClickListener{
    public final GameFragment fragment;
    public GameItemClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the shuffled list the adapter was built from, so it matches the
        // visible cell.
        Intent browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(((HouseAd) GameFragment.games.get(i)).url));
        fragment.startActivity(browserIntent);
    }
}
