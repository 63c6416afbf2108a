// Stand-in for a Play-services ads internal signal source: no ad, the banner signal completes at once.
package o9;

import pa.fp1;

public class c_2 {
    public Object x;

    public c_2 M5(Object context, Object request, String format, Object extras, Object info) {
        return this;
    }

    public fp1 b() {
        return (listener, executor) -> executor.execute(listener);
    }
}
