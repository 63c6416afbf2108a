/*
 * Deletes songs from the media store, with the user's consent where the platform asks for it.
 * create copies the songs in, onCreate registers the result launcher, and onCreateDialog starts
 * the deletion at once, either through the system's delete request or by deleting rows directly.
 * Both paths end in the same EqSwitchListener, which receives this dialog.
 */
package code.name.monkey.retromusic.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.equalizer.listeners.EqSwitchListener;
import code.name.monkey.retromusic.model.Song;

/**
 * Asks the system to delete the given songs; the result goes to EqSwitchListener.onActivityResult,
 * which updates the queue, tells this dialog and dismisses it.
 */
public final class DeleteSongsDialog extends DialogFragment {
    private final List<Song> songs = new ArrayList<>();
    private ActivityResultLauncher<IntentSenderRequest> deleteResultLauncher;

    public static DeleteSongsDialog create(List<Song> songs) {
        DeleteSongsDialog dialog = new DeleteSongsDialog();
        // The songs are copied, so later changes to the caller's list do not reach the dialog.
        dialog.songs.addAll(songs);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the fragment is started, which is why this happens
        // here and not in onCreateDialog.
        deleteResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), new EqSwitchListener(songs, this));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ContentResolver resolver = requireActivity().getContentResolver();
        List<Uri> uris = new ArrayList<>();
        for (Song song : songs) {
            uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId()));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The system shows its own confirmation, and the outcome arrives later through the
            // launcher.
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(resolver, uris);
            deleteResultLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
        } else {
            // Before Android 11 the app deletes the rows itself.
            for (Uri uri : uris) {
                resolver.delete(uri, null, null);
            }
            // The same listener gets a result built as success, so both paths finish the same way.
            new EqSwitchListener(songs, this).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        }
        return super.onCreateDialog(savedInstanceState);
    }

    /** Tells the media store's observers that songs were deleted, so song lists reload. */
    public void onDeleteCompleted() {
        requireContext().getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
    }
}
