// Stands in for Play services Tasks' shrunk OnFailureListener (db.d_2), handing on to com.google.android.gms.tasks.OnFailureListener.
package db;

import com.google.android.gms.tasks.OnFailureListener;

public interface d_2 extends OnFailureListener {
    void c(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        c(exception);
    }
}
