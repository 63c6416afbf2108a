/*
 * Observes a song list, pushes each new list into the song adapter and switches the fragment's
 * empty placeholder to match, so the placeholder and the list stay in step on every change.
 */
package app.fragments.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import code.name.monkey.retromusic.fragments.other.DetailListFragment;

import java.util.List;

import app.ui.binding.RecyclerScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SongAdapter;

import adapters.SongAdapterHolder;

public final class SongListEmptyObserver implements Observer {
	public final SongAdapterHolder songAdapter;
	public final DetailListFragment fragment;

	public SongListEmptyObserver(SongAdapterHolder songAdapter, DetailListFragment fragment) {
		this.songAdapter = songAdapter;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		SongAdapter songAdapter = this.songAdapter;
		DetailListFragment detailListFragment = this.fragment;
		List list = (List) obj;
		Intrinsics.checkNotNullParameter(songAdapter, "$songAdapter");
		Intrinsics.checkNotNullParameter(detailListFragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(list, "it");
		// The adapter is updated before the visibility change, so both reflect the same list.
		songAdapter.setSongs(list);
		RecyclerScreenBinding recyclerScreenBinding = detailListFragment.binding;
		// The fragment's binding must still exist when an update arrives; once it is cleared this
		// check throws.
		Intrinsics.checkNotNull(recyclerScreenBinding);
		View emptyView = recyclerScreenBinding.emptyContainer;
		Intrinsics.checkNotNullExpressionValue(emptyView, "binding.empty");
		// The empty container shows only for an empty list.
		emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
