// Stands in for Volley's shrunk Response (com.android.volley.d_2): its Listener b_2 and ErrorListener a_2, handing on to com.android.volley.Response's callbacks.
package com.android.volley;

public final class d_2 {
    private d_2() {
    }

    /** Response.ErrorListener: a() is called for each failed request. */
    public interface a_2 extends Response.ErrorListener {
        void a();

        @Override
        default void onErrorResponse(VolleyError error) {
            a();
        }
    }

    /** Response.Listener: a(response) is called with each parsed response. */
    public interface b_2<T> extends Response.Listener<T> {
        void a(Object response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }
}
