/*
 * Adapter for an AdapterView list or grid of HouseAd items. getView reuses the recycled cell when
 * one is given, then sets the title, label visibility and icon from the item at that position.
 * Item ids are simply the positions.
 */
package app.cytevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.cytevio.model.HouseAd;

import com.audiosmaxs.musicplayerbass.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid cells for house ads: the title, the icon loaded from its URL (a placeholder while loading
 * or when it cannot be had) and the label when the item asks for it.
 */
public final class HouseAdAdapter extends BaseAdapter {
    private final Context context;
    private final List<HouseAd> items;

    public HouseAdAdapter(Context context, List<HouseAd> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HouseAd getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_house_ad, parent, false);
        HouseAd item = items.get(position);
        ((TextView) view.findViewById(R.id.houseAdTitle)).setText(item.title);
        // GONE rather than INVISIBLE, so a hidden label takes no space. Both branches are needed
        // because a reused cell may still show the previous item's label.
        view.findViewById(R.id.houseAdLabel).setVisibility(item.showLabel ? View.VISIBLE : View.GONE);
        ImageView icon = view.findViewById(R.id.houseAdIcon);
        // Glide ties the load to the context's lifecycle. On a reused ImageView it replaces any
        // earlier load, so an old icon does not show up in this cell.
        Glide.with(context)
                .load(item.icon)
                .placeholder(R.drawable.house_ad_placeholder)
                .error(R.drawable.house_ad_placeholder)
                .into(icon);
        return view;
    }
}
