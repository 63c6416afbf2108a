/*
 * RecyclerView adapter showing one playlist per row in item_library_row, reusing SongAdapter's
 * holder. The title shows the playlist name and the secondary text its song count.
 */
package app.playlists;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import app.adapter.SongAdapter;

import java.util.List;

import app.listeners.PlaylistClickListener;
import code.name.monkey.retromusic.db.PlaylistWithSongs;

/** A list of playlists; tapping one hands it to the listener. */
public class PlaylistAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {

    /**
     * Public and read on each bind, so after changing it the adapter must be notified or rows go
     * stale.
     */
    public List<PlaylistWithSongs> dataSet;
    private final PlaylistClickListener listener;

    public PlaylistAdapter(List<PlaylistWithSongs> dataSet, PlaylistClickListener listener) {
        this.dataSet = dataSet;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SongAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SongAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongAdapter.ViewHolder holder, int position) {
        PlaylistWithSongs playlist = dataSet.get(position);
        holder.title.setText(playlist.getPlaylistName());
        // Uses String.valueOf rather than setText(int), which would be taken as a resource id.
        holder.text.setText(String.valueOf(playlist.getSongs().size()));
        // Set on every bind, replacing the listener of a recycled row, so a click reports the
        // playlist now shown.
        holder.itemView.setOnClickListener(v -> listener.onPlaylistClick(playlist, v));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
