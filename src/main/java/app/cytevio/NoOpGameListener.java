/*
 * Volley error listener that ignores each failed request, so failures show nothing.
 */
package app.cytevio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpGameListener implements Response.ErrorListener{
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
