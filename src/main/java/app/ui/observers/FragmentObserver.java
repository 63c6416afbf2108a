/*
 * Serves two roles through one stored Fragment. As a preference change listener it treats the
 * fragment as a ThemeSettingsFragment and asks it to apply the change. As a LiveData observer it
 * treats the fragment as a PlaylistDetailsFragment and shows either the emitted songs or the
 * empty-state views. Each callback casts the fragment, so an instance works only in the role
 * matching the fragment it was given.
 */
package app.ui.observers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import app.adapter.SongAdapter;
import app.ui.binding.RecyclerScreenBinding;

import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class FragmentObserver implements Preference.OnPreferenceChangeListener, Observer<java.lang.Object> {
  public final Fragment fragment;

  public FragmentObserver(final Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceChange(final Preference preference,
      final java.lang.Object newValue) {
    // An unchecked cast; any other fragment type throws ClassCastException here.
    ThemeSettingsFragment settingsFragment = (ThemeSettingsFragment) fragment;
    Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
    Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
    // Returning true accepts the new value whatever it holds; newValue itself is not read.
    settingsFragment.applyPreferenceChange();
    return true;
  }

  @Override
  public final void onChanged(final java.lang.Object obj) {
    final PlaylistDetailsFragment detailsFragment = (PlaylistDetailsFragment) fragment;
    Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
    // The emitted value must be a List; a null emission fails the Kotlin null check on the next
    // line.
    List list = (List) obj;

    Intrinsics.checkNotNullExpressionValue(list, "it");
    // Copies into a mutable list before handing it to the adapter; the emptiness check below casts
    // this copy to ArrayList.
    List songs = CollectionsKt.toMutableList(list);
    RecyclerScreenBinding binding = detailsFragment._binding;
    Intrinsics.checkNotNull(binding);
    // The progress indicator is hidden whether or not any songs arrived.
    binding.progressIndicator.hide();
    if (!((ArrayList) songs).isEmpty()) {
      SongAdapter songAdapter = detailsFragment.playlistSongAdapter;
      // A playlistSongAdapter that was never assigned raises Kotlin's uninitialized-property
      // exception, and the throw null line is never reached.
      if (songAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("playlistSongAdapter");
        throw null;
      }
      songAdapter.setSongs(songs);
    }
    else {
      // On an empty list the adapter keeps its previous songs; only the empty views are shown.
      RecyclerScreenBinding emptyBinding = detailsFragment._binding;
      // _binding is read again and checked before each use, so a null binding throws at whichever
      // use comes first.
      Intrinsics.checkNotNull(emptyBinding);
      View emptyView = emptyBinding.emptyContainer;
      Intrinsics.checkNotNullExpressionValue(emptyView, "binding.empty");
      // The empty container and the empty text are each made visible through their own binding
      // read.
      emptyView.setVisibility(View.VISIBLE);
      RecyclerScreenBinding textBinding = detailsFragment._binding;
      Intrinsics.checkNotNull(textBinding);
      View emptyTextView = textBinding.emptyText;
      Intrinsics.checkNotNullExpressionValue(emptyTextView, "binding.emptyText");
      emptyTextView.setVisibility(View.VISIBLE);
    }
    return ;
  }
}
