/*
 * LiveData observer that puts each emitted playlist list into the fragment's PlaylistAdapter and
 * refreshes it, storing Kotlin's shared empty list when the emission is empty.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import app.playlists.PlaylistAdapter;

import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.playlists.PlaylistsFragment;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistsObserver implements Observer<Object> {
  public final PlaylistsFragment fragment;

  public PlaylistsObserver(final PlaylistsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final java.lang.Object obj) {
    final AbsRecyclerViewFragment recyclerFragment = fragment;
    List list = (List) obj;

    Intrinsics.checkNotNullParameter(recyclerFragment, "this$0");
    // The emitted value must be a non-null List, or this check throws.
    Intrinsics.checkNotNullExpressionValue(list, "it");
    // Both branches assign dataSet and call notifyDataSetChanged; they differ only in storing the
    // emitted list or EmptyList.INSTANCE.
    if (!list.isEmpty()) {
      PlaylistAdapter adapter = (PlaylistAdapter) recyclerFragment.adapter;
      // If the fragment has no adapter yet, this emission is dropped without being stored.
      if (adapter != null) {
        adapter.dataSet = list;
        adapter.notifyDataSetChanged();
      }
    }
    else {
      PlaylistAdapter adapter = (PlaylistAdapter) recyclerFragment.adapter;
      if (adapter != null) {
        // An empty emission is replaced by Kotlin's shared EmptyList rather than kept as the
        // emitted list object.
        List emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(emptyList, "dataSet");
        adapter.dataSet = emptyList;
        adapter.notifyDataSetChanged();
      }
    }
    return ;
  }
}
