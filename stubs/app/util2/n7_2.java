// Stand-in for a measurement internal event logger callback.
package app.util2;

import android.os.Bundle;

public interface n7_2 {
    void a(String event, Bundle param);
}
