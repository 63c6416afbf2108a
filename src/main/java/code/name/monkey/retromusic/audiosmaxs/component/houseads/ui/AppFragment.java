/*
 * Shows the apps tab. Creating the view hooks taps to AppItemClickListener and starts a GET of the
 * feed, whose response AppAdsListener handles. apps is static, so its items are shared by every
 * AppFragment and outlive any one view.
 */
package code.name.monkey.retromusic.audiosmaxs.component.houseads.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.cytevio.AppAdsListener;
import app.cytevio.AppItemClickListener;
import app.cytevio.NoOpListener;
import app.cytevio.model.HouseAd;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.audiosmaxs.musicplayerbass.R;

import java.util.ArrayList;

/**
 * The apps tab: a grid filled from the feed's appadsdata.
 */
public final class AppFragment extends Fragment {
    /** The apps shown in the grid; a tap opens the url of the item at its position. */
    public static final ArrayList<HouseAd> apps = new ArrayList<>();

    public GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_ads, container, false);
        gridView = view.findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AppItemClickListener(this));
        // Each view creation makes a new request queue and fetches the feed again. Volley answers
        // asynchronously on the main thread, so the view is returned before the data arrives;
        // responses go to AppAdsListener and errors to NoOpListener.
        Volley.newRequestQueue(requireContext()).add(new StringRequest(Request.Method.GET,
                MainActivity.feedUrl(requireContext()), new AppAdsListener(this), new NoOpListener()));
        return view;
    }
}
