// Stands in for the measurement task that logs one analytics event (t8.a_2): it keeps the owner, the event and its parameters; there is no analytics backend here.
package t8;

import android.os.Bundle;

public final class a_2 implements Runnable {
    public final Object a;
    public final String b;
    public final Bundle c;

    public a_2(Object owner, String event, Bundle params) {
        this.a = owner;
        this.b = event;
        this.c = params;
    }

    @Override
    public void run() {
    }
}
