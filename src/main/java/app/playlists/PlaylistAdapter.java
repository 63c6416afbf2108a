package app.playlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import java.util.List;

import app.listeners.PlaylistClickListener;
import code.name.monkey.retromusic.db.PlaylistWithSongs;

/** A list of playlists; tapping one hands it to the listener. */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    public List<PlaylistWithSongs> dataSet;
    private final PlaylistClickListener listener;

    public PlaylistAdapter(List<PlaylistWithSongs> dataSet, PlaylistClickListener listener) {
        this.dataSet = dataSet;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlaylistWithSongs playlist = dataSet.get(position);
        holder.title.setText(playlist.getPlaylistName());
        holder.text.setText(String.valueOf(playlist.getSongs().size()));
        holder.itemView.setOnClickListener(v -> listener.onPlaylistClick(playlist, v));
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
