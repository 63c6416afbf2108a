/*
 * Forwards every list delivered by the observed data to the song adapter, replacing its songs; a
 * null value fails the not-null check and throws instead of clearing the adapter.
 */
package app.fragments.callbacks;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SongAdapter;

import adapters.SongAdapterHolder;

public final class SongListObserver implements Observer {
	public final SongAdapterHolder songAdapter;

	public SongListObserver(SongAdapterHolder songAdapter) {
		this.songAdapter = songAdapter;
	}

	@Override
	public final void onChanged(Object obj) {
		SongAdapter songAdapter = this.songAdapter;
		List list = (List) obj;
		Intrinsics.checkNotNullParameter(songAdapter, "$songAdapter");
		Intrinsics.checkNotNullExpressionValue(list, "songs");
		songAdapter.setSongs(list);
	}
}
