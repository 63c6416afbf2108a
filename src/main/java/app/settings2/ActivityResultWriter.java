package app.settings2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.io.OutputStream;

import of.p;

import pa.yk;

/**
 * Opens the returned Uri for writing and hands the stream and the Uri to write; write owns the
 * stream and must close it.
 */
public final class ActivityResultWriter implements ActivityResultCallback {

    public final p write;

    public final Fragment fragment;


    public ActivityResultWriter(p pVar, Fragment fragment) {
        this.write = pVar;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            ContentResolver contentResolver;
            p writer = this.write;
            Fragment fragment = this.fragment;
            ActivityResult activityResult = (ActivityResult) obj;
            yk.h(writer, "$write");
            yk.h(fragment, "$this_createNewFile");
            yk.h(activityResult, "result");
            // -1 is Activity.RESULT_OK; a cancelled request never calls write.
            if (activityResult.getResultCode() == -1) {
                Context context = fragment.getContext();
                OutputStream outputStream = null;
                // With no context or resolver the stream stays null, yet write is still called
                // with the Uri, so it must accept a null stream.
                if (!(context == null || (contentResolver = context.getContentResolver()) == null)) {
                    Intent intent = activityResult.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    yk.e(data);
                    outputStream = contentResolver.openOutputStream(data);
                }
                Intent intent2 = activityResult.getData();
                writer.invoke(outputStream, intent2 != null ? intent2.getData() : null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
