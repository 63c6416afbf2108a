// Stands in for the cast framework's shrunk listener that sets up session analytics once the cast status dictionaries arrive (v9.a0_2): it keeps the cast context, the event sender and the preferences; with no cast sessions here it sets up nothing.
package v9;

import android.content.SharedPreferences;

import app.cast.ClientEventSender;

public final class a0_2 implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final b_2 a;
    public final ClientEventSender b;
    public final SharedPreferences c;

    public a0_2(b_2 castContext, ClientEventSender eventSender, SharedPreferences preferences) {
        this.a = castContext;
        this.b = eventSender;
        this.c = preferences;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
