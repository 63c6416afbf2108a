/*
 * Writes the lyrics text held by a lyrics fragment to a document chosen through an activity
 * result, encoding it as UTF-8. The callback is built with the fragment. When the result arrives,
 * it opens an output stream on the returned URI through the fragment's content resolver, writes
 * the bytes and closes the stream.
 */
package app.fragments.callbacks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.other.LyricsFragment;

import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class LyricsSaveCallback implements ActivityResultCallback {
	public final AbsMainActivityFragment fragment;

	public LyricsSaveCallback(AbsMainActivityFragment absMainActivityFragment) {
		this.fragment = absMainActivityFragment;
	}

	@Override
	public final void onActivityResult(Object obj) {
		try {
			// The stored fragment must be a LyricsFragment, otherwise this cast throws
			// ClassCastException before the result is examined.
			LyricsFragment lyricsFragment = (LyricsFragment) this.fragment;
			ActivityResult activityResult = (ActivityResult) obj;
			Intrinsics.checkNotNullParameter(lyricsFragment, "this$0");
			// A cancelled pick writes nothing.
			if (activityResult.getResultCode() == Activity.RESULT_OK) {
				Context context = lyricsFragment.getContext();
				if (context != null) {
					ContentResolver contentResolver = context.getContentResolver();
					if (contentResolver != null) {
						Intent intent = activityResult.getData();
						// A successful result with no data URI fails this check and throws instead
						// of opening a stream.
						Intrinsics.checkNotNull(intent != null ? intent.getData() : null);
						OutputStream openOutputStream = contentResolver.openOutputStream(intent.getData());
						if (openOutputStream != null) {
							try {
								String str = lyricsFragment.lyrics;
								Charset charset = Charsets.UTF_8;
								byte[] bytes = str.getBytes(charset);
								Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
								openOutputStream.write(bytes);
							} catch (Throwable th) {
								// On a write failure the stream is closed with the original
								// exception attached, and that exception is then rethrown.
								CloseableKt.closeFinally(openOutputStream, th);
								throw th;
							}
							CloseableKt.closeFinally(openOutputStream, null);
						}
					}
				}
			}
		} catch (Throwable thrown) {
			// Any failure, including an IOException from opening or writing, reaches the caller
			// unchanged rather than wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
