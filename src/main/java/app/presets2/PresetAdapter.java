/*
 * Adapts a list of equalizer presets to grid or list cells, showing each preset's image resource
 * and name. The presets list starts empty and is filled by callers through the public field, and
 * getCount follows its size.
 */
package app.presets2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.audiosmaxs.musicplayerbass.R;

import app.model.EqPreset;

import java.util.ArrayList;
import java.util.List;

public final class PresetAdapter extends BaseAdapter {

    public Context context;
    public List<EqPreset> presets = null;

    public PresetAdapter(Context context){
        new ArrayList<>();
        this.context = context;
        this.presets = new ArrayList<>();
    }
    @Override
    public final int getCount() {
        return presets.size();
    }
    @Override
    public final Object getItem(int i) {
        return i;
    }
    @Override
    public final long getItemId(int i) {
        return i;
    }
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView argument is not reused; every call inflates a fresh cell from
        // item_preset.
        View gridview = LayoutInflater.from(context).inflate(R.layout.item_preset, viewGroup, false);
        TextView textView = (TextView) gridview.findViewById(R.id.textPreset);
        ImageView imageView = (ImageView) gridview.findViewById(R.id.imageView);
        imageView.setImageResource(presets.get(i).iamgeData);
        textView.setText(presets.get(i).namePreset);
        // A single line, the selected state and unlimited marquee repeats (-1) together make long
        // names scroll continuously instead of being cut.
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine(true);
        textView.setSelected(true);
        return gridview;
    }
}
