/*
 * Shows each artist in the shared library row layout and reuses SongAdapter's view holder for its
 * title and text views. The text is the number of songs the artist has.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import java.util.ArrayList;
import java.util.List;

import code.name.monkey.retromusic.model.Artist;

/** A list of artists with their song counts. */
public class ArtistAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {

    public List<Artist> dataSet;

    public ArtistAdapter(List<Artist> dataSet) {
        // The list is copied, so later changes to the caller's list do not reach the adapter
        // unless swapDataSet is called.
        this.dataSet = new ArrayList<>(dataSet);
    }

    public void swapDataSet(List<Artist> artists) {
        dataSet = new ArrayList<>(artists);
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SongAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SongAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongAdapter.ViewHolder holder, int position) {
        Artist artist = dataSet.get(position);
        holder.title.setText(artist.getName());
        // For example, an artist with two songs shows "2".
        holder.text.setText(String.valueOf(artist.getSongs().size()));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
