// Stands in for Play services Tasks' shrunk OnSuccessListener (db.e_2), handing on to com.google.android.gms.tasks.OnSuccessListener.
package db;

import com.google.android.gms.tasks.OnSuccessListener;

public interface e_2 extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}
