/*
 * Finishes a create-file request. When the launched activity returns RESULT_OK, it opens an output
 * stream on the returned Uri through the fragment's ContentResolver. It then passes that stream
 * and the Uri to the write callback. The stream is not closed here, so closing it is up to write.
 */
package app.settings2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.io.OutputStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultWriter implements ActivityResultCallback {

    public final Function2 write;

    public final Fragment fragment;


    public ActivityResultWriter(Function2 write, Fragment fragment) {
        this.write = write;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Everything sits inside the try so that a checked exception from openOutputStream can
        // escape through sneakyThrow, since onActivityResult cannot declare it.
        try {
            ContentResolver contentResolver;
            Function2 writer = this.write;
            Fragment fragment = this.fragment;
            ActivityResult activityResult = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(writer, "$write");
            Intrinsics.checkNotNullParameter(fragment, "$this_createNewFile");
            Intrinsics.checkNotNullParameter(activityResult, "result");
            // A cancelled request never calls write.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Context context = fragment.getContext();
                OutputStream outputStream = null;
                // The stream stays null when the fragment has no context, for example when it is
                // detached, or when there is no resolver. write is still called in that case, so
                // it must accept a null stream.
                if (!(context == null || (contentResolver = context.getContentResolver()) == null)) {
                    Intent intent = activityResult.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    // Once a resolver exists, a result with no Uri throws NullPointerException
                    // here before openOutputStream is reached.
                    Intrinsics.checkNotNull(data);
                    outputStream = contentResolver.openOutputStream(data);
                }
                Intent intent2 = activityResult.getData();
                // The Uri is read again from the result, so on the path with no context it can be
                // null.
                writer.invoke(outputStream, intent2 != null ? intent2.getData() : null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is rethrown as it is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
