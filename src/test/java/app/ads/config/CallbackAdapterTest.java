/*
 * Tests CallbackAdapter, which is built from one object and an int kind and behaves according to
 * what it holds: a request state, an ad or callback payload, a JSON object, or a separator string.
 * The tests pin down four behaviors: only the first request is stored, payloads are routed by
 * kind, media_type is mapped to a number, and splitting keeps empty pieces.
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.r1;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzcax;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pa.fp1;
import pa.gy0;
import pa.je0;
import pa.nt;
import pa.nz;
import pa.vo0;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void onlyTheFirstRequestIsStoredAndLaterStatesFail() {
        List<Runnable> listeners = new ArrayList<>();
        // The future only records the listeners it is given, so the test can count how many times
        // the adapter registered one.
        fp1 future = (listener, executor) -> listeners.add(listener);
        gy0 state = new gy0(future);
        CallbackAdapter adapter = new CallbackAdapter(state, 0);
        zzbzv first = new zzbzv();

        assertSame(future, adapter.c(first));
        assertEquals(2, state.h);
        assertTrue(state.c);
        assertSame(first, state.e);
        // The second call shows that repeats are ignored: the adapter returns the same future,
        // keeps the first request and adds no listener.
        assertSame(future, adapter.c(new zzbzv()));
        assertSame(first, state.e);
        assertEquals(1, listeners.size());

        // Only h changes here, so the r1 result depends on the state value alone and not on the
        // request passed in.
        state.h = 3;
        assertTrue(adapter.c(new zzbzv()) instanceof r1);
    }

    @Test
    public void kindFourSendsItsPayloadToTheAdListenerOthersToTheCallbackListener() {
        zzcax adPayload = new zzcax();
        Object[] got = new Object[1];
        // nt has a single abstract method and is written as a lambda; kind 1 instead reaches an nz
        // through its h0 method, and E is left empty.
        new CallbackAdapter(adPayload, 4).d((nt) payload -> got[0] = payload);
        assertSame(adPayload, got[0]);

        je0 callbackPayload = new je0();
        new CallbackAdapter(callbackPayload, 1).d(new nz() {
            @Override
            public void h0(je0 payload) {
                got[0] = payload;
            }

            @Override
            public void E(Object value) {
            }
        });
        assertSame(callbackPayload, got[0]);
    }

    @Test
    public void mediaTypeMapsZeroAndOneAndElseThree() throws Exception {
        // media_type 0 maps to 2 and 1 maps to 1; any other number, or a missing key, gives 3.
        assertEquals(2, new CallbackAdapter(new JSONObject("{\"media_type\":0}"), 0).getMediaType());
        assertEquals(1, new CallbackAdapter(new JSONObject("{\"media_type\":1}"), 0).getMediaType());
        assertEquals(3, new CallbackAdapter(new JSONObject("{\"media_type\":5}"), 0).getMediaType());
        assertEquals(3, new CallbackAdapter(new JSONObject(), 0).getMediaType());
    }

    @Test
    public void splitterYieldsEachPieceBetweenSeparators() {
        CallbackAdapter strategy = new CallbackAdapter(",", 0);
        // Doubled and trailing separators yield empty strings, so a,b,,c, gives five pieces, and
        // input without a separator yields itself once.
        assertEquals(Arrays.asList("a", "b", "", "c", ""), pieces(strategy.e(new vo0(), "a,b,,c,")));
        Iterator<?> single = strategy.e(new vo0(), "abc");
        assertEquals("abc", single.next());
        assertFalse(single.hasNext());
    }

    private static List<Object> pieces(Iterator<?> iterator) {
        List<Object> pieces = new ArrayList<>();
        iterator.forEachRemaining(pieces::add);
        return pieces;
    }
}
