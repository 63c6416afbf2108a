/*
 * Subclasses supply only an adapter and a title; this base binds the shared layout, sets the title
 * and attaches the adapter with a vertical linear layout.
 */
package code.name.monkey.retromusic.fragments.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import app.ui.binding.RecyclerScreenBinding;

/** A launcher screen that is one titled list. */
public abstract class AbsRecyclerViewFragment extends AbsMainActivityFragment {

    public RecyclerView.Adapter adapter;
    public RecyclerScreenBinding binding;

    public AbsRecyclerViewFragment() {
        super(R.layout.fragment_recycler_screen);
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract int getTitleRes();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = RecyclerScreenBinding.bind(view);
        binding.toolbar.setTitle(getTitleRes());
        // createAdapter runs after binding is set, so a subclass may read binding there.
        adapter = createAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed while the fragment can live on, for example on the back stack; the
        // next view makes a new binding and a new adapter.
        binding = null;
    }
}
