/*
 * Handles a Volley string response listing game promotions: parses the gameadsdata array into
 * HouseAd items, copies them into the shared GameFragment.games list in random order, and shows
 * them in the fragment's grid. GameItemClickListener later reads that same shared list by
 * position, so its order must match what the adapter displays.
 */
package app.cytevio;

import app.cytevio.adapter.HouseAdAdapter;
import app.cytevio.model.HouseAd;

import code.name.monkey.retromusic.audiosmaxs.component.houseads.ui.GameFragment;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameAdsListener implements Response.Listener {

    public final GameFragment fragment;
    public GameAdsListener(GameFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onResponse(Object response) {
        // The response must be a JSON string; any other type fails this cast.
        String responses = (String) response;
        ArrayList<HouseAd> games = new ArrayList<HouseAd>();
        try {
            JSONObject jsonObj = new JSONObject(responses);
            JSONArray appAds = jsonObj.getJSONArray("gameadsdata");
            for (int i = 0; i < appAds.length(); i++) {
                HouseAd app = new HouseAd();
                JSONObject ads = appAds.getJSONObject(i);
                // getString and getBoolean throw JSONException on a missing key, which stops the
                // loop; entries already shown stay in the grid.
                app.icon = ads.getString("icon");
                app.title = ads.getString("judul");
                app.showLabel = ads.getBoolean("showlabel");
                ads.getBoolean("inApp");
                ads.getString("activityApp");
                ads.getBoolean("enableWeb");
                app.url = ads.getString("urlweb");
                games.add(app);
                // The shared list is rebuilt from every item parsed so far and reshuffled, and the
                // adapter is given that same list instance, so a click position maps to the
                // shuffled order.
                GameFragment.games.clear();
                GameFragment.games.addAll(games);
                Collections.shuffle(GameFragment.games);
                HouseAdAdapter houseAdAdapter = new HouseAdAdapter(fragment.getContext(),GameFragment.games);
                ArrayList<HouseAd> cyteVio = GameFragment.games;
                fragment.gridView.setAdapter(houseAdAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
