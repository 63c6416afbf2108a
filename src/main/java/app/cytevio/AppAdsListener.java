/*
 * Handles a Volley string response listing app promotions: parses the appadsdata array into
 * HouseAd items, copies them into the shared AppFragment.apps list in random order, and shows them
 * in the fragment's grid. AppItemClickListener later reads that same shared list by position, so
 * its order must match what the adapter displays.
 */
package app.cytevio;

import app.cytevio.adapter.HouseAdAdapter;
import app.cytevio.model.HouseAd;

import code.name.monkey.retromusic.audiosmaxs.component.houseads.ui.AppFragment;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppAdsListener implements Response.Listener {
    public final AppFragment fragment;
    public AppAdsListener(AppFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onResponse(Object response) {
        // The response must be a JSON string; any other type fails this cast.
        String responses = (String) response;
        ArrayList<HouseAd> apps = new ArrayList<HouseAd>();
        try {
            JSONObject jsonObj = new JSONObject(responses);
            JSONArray appAds = jsonObj.getJSONArray("appadsdata");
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
                apps.add(app);
                // The shared list is rebuilt from every item parsed so far and reshuffled, and the
                // adapter is given that same list instance, so a click position maps to the
                // shuffled order.
                AppFragment.apps.clear();
                AppFragment.apps.addAll(apps);
                Collections.shuffle(AppFragment.apps);
                HouseAdAdapter houseAdAdapter = new HouseAdAdapter(fragment.getContext(),AppFragment.apps);
                ArrayList<HouseAd> cyteVio = AppFragment.apps;
                fragment.gridView.setAdapter(houseAdAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
