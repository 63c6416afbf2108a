/*
 * Binds songs to library rows that show the title and artist name. setSongs replaces the whole
 * list. A row tap passes the adapter's current list and the tapped position to
 * MusicPlayerRemote.openQueue. ViewHolder is also used by ArtistAdapter, which inflates the same
 * row layout.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import java.util.ArrayList;
import java.util.List;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

/** A list of songs; tapping one plays the list from there. */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {

    public List<Song> dataSet;

    public SongAdapter(List<Song> dataSet) {
        // The adapter keeps a private copy, so edits to the caller's list do not change any row
        // until setSongs is called.
        this.dataSet = new ArrayList<>(dataSet);
    }

    public void setSongs(List<Song> songs) {
        dataSet = new ArrayList<>(songs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Song song = dataSet.get(position);
        holder.title.setText(song.getTitle());
        holder.text.setText(song.getArtistName());
        // The position is read when the row is tapped, through getBindingAdapterPosition, so a row
        // that has moved since binding still opens the right song. The lambda reads the dataSet
        // field on each tap, so after setSongs it queues the new list.
        holder.itemView.setOnClickListener(v -> MusicPlayerRemote.INSTANCE.openQueue(dataSet, holder.getBindingAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
        }
    }
}
