package app.cytevio;

import com.android.volley.d_2;

/**
 * Error callback that ignores failures, so the game grid keeps what it shows.
 */
public final class NoOpGameListener implements d_2.a_2{
    @Override
    public final void a() {
    }
}
