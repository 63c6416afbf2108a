/*
 * Tests the Cast support pieces under Robolectric: the message builders, the analytics adapter
 * that sets up the shared FeatureUsageLogger and its ClientEventSender, the media-router bridge,
 * the Binder-backed router callback proxy, schema caching, the session-store failure callback and
 * the deferred event query. FeatureUsageLogger.instance is a static that every test can see, so it
 * is cleared before each test. Tests that need a logger either let AnalyticsAdapter create one
 * from flags or install one directly.
 */
package app.cast;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import app.util.AnalyticsAdapter;
import app.util.misc.DeferredQuery;
import com.google.android.datatransport.Priority;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.cast.g1_2;
import com.google.android.gms.internal.cast.m_2;
import com.google.android.gms.internal.cast.n0_2;
import com.google.android.gms.internal.cast.zzju;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CastPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noFeatureLoggerYet() {
        // The singleton outlives a single test in the same process; without this reset, the null
        // check in the analytics test could see a logger left behind by an earlier test.
        FeatureUsageLogger.instance = null;
    }

    @Test
    public void buildersCopyOnWriteSoBuiltMessagesAndTheSeedStayAsTheyWere() {
        CastMessageBuilder builder = new CastMessageBuilder();
        m_2 first = builder.buildMessage();
        // Setting sender info after a build must leave both the already built message and the seed
        // message empty, so the builder has to copy before it writes; only later builds carry the
        // new field, under key 1.
        builder.setSenderInfo(new ClientInfoBuilder());
        assertTrue(first.fields.isEmpty());
        assertTrue(m_2.l().fields.isEmpty());
        assertTrue(builder.buildMessage().fields.get(1) instanceof n0_2);
        // build and buildMessage agree with the builder's current instance, so either path sees
        // the same fields.
        assertEquals(builder.instance.fields, builder.build().fields);
    }

    @Test
    public void castAnalyticsSendEventsWithOneSenderIdAtThePriorityOfTheirMode() {
        // The empty bundle has no analytics flags, so onSuccess must not create a logger.
        new AnalyticsAdapter(new v9.b_2(app), 0).onSuccess(new Bundle());
        assertNull(FeatureUsageLogger.instance); // no analytics flag: nothing set up
        Bundle flags = new Bundle();
        flags.putBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", true);
        flags.putBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", true);
        new AnalyticsAdapter(new v9.b_2(app), 0).onSuccess(flags);
        FeatureUsageLogger logger = FeatureUsageLogger.instance;
        assertTrue(logger.usedFeatures.contains(zzju.CAST_CONTEXT));
        ClientEventSender sender = logger.eventSender;
        // The sender id is stored in this preferences file; a second sender built on the same
        // preferences reads it back instead of making a new one, which is why the two ids match.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + ".client_cast_analytics_data", 0);
        assertEquals(prefs.getString("client_sender_id", null), sender.clientSenderId);
        ClientEventSender again = new ClientEventSender(prefs, sender.transport, 1);
        assertEquals(sender.clientSenderId, again.clientSenderId);

        m_2 message = new CastMessageBuilder().setSenderInfo(new ClientInfoBuilder()).buildMessage();
        // Both senders send the same message with the same code; only their mode differs (the
        // adapter's sender versus mode 1). The last two scheduled contexts show that the mode
        // picks the priority: VERY_LOW for the adapter's sender and DEFAULT for mode 1.
        sender.sendEvent(message, 5);
        again.sendEvent(message, 5);
        t8.e_2 scheduler = q8.l_2.a().c;
        int last = scheduler.events.size() - 1;
        assertEquals(Priority.VERY_LOW, ((q8.b_2) scheduler.contexts.get(last - 1)).c);
        assertEquals(Priority.DEFAULT, ((q8.b_2) scheduler.contexts.get(last)).c);
        q8.a_2 event = scheduler.events.get(last);
        assertEquals(4, (int) event.b);
        // The serialized payload ends with the sender id, yet the caller's message still lacks key
        // 3, so the id is never written into the message that was passed in.
        assertTrue(new String(event.c.b, StandardCharsets.UTF_8).endsWith(sender.clientSenderId));
        assertFalse(message.fields.containsKey(3));
    }

    @Test
    public void routerBridgeAppliesOptionsAboveApi30AndMakesTransferControllerOnlyForTransferToLocal() throws Exception {
        // MediaRouterBridge records the features it enables, so a logger must exist; nulls suffice
        // here because only usedFeatures is read.
        FeatureUsageLogger.instance = new FeatureUsageLogger(null, null, "p");
        k1.i_2 router = new k1.i_2(app);
        CastOptions transfer = new CastOptions.Builder().setRemoteToLocalEnabled(true).build();
        // No builder setter is used for the output-switcher flag, so the test sets CastOptions'
        // private field by reflection.
        Field outputSwitcher = CastOptions.class.getDeclaredField("zzj");
        outputSwitcher.setAccessible(true);
        outputSwitcher.setBoolean(transfer, true);

        MediaRouterBridge bridge = new MediaRouterBridge(router, transfer);
        // Router state is process-global: the bridge writes its flags into the shared params and
        // installs its transfer controller on the global connector, which is what the next
        // assertions read.
        k1.i_2.d_2 global = k1.i_2.d();
        assertTrue(global.q.c);
        assertTrue(global.q.d);
        assertNotNull(bridge.transferController);
        assertSame(bridge.transferController, ((MediaRouterConnector) global.B).transferController);
        assertTrue(FeatureUsageLogger.instance.usedFeatures.contains(zzju.CAST_OUTPUT_SWITCHER_ENABLED));
        assertTrue(FeatureUsageLogger.instance.usedFeatures.contains(zzju.CAST_TRANSFER_TO_LOCAL_ENABLED));

        // Plain options produce no controller and switch the transfer flag on the shared params
        // back off, so a later bridge undoes an earlier one.
        assertNull(new MediaRouterBridge(router, new CastOptions.Builder().build()).transferController);
        assertFalse(global.q.d);

        k1.x_2 params = global.q;
        int sdk = Build.VERSION.SDK_INT;
        // At API level 30 the bridge neither replaces the router params nor makes a controller.
        // SDK_INT is restored in finally so that later tests see the real level even if an
        // assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            assertNull(new MediaRouterBridge(router, transfer).transferController);
            assertSame(params, global.q);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void routerCallbackProxyWritesEachCallbackUnderItsTransactionCode() {
        List<String> seen = new ArrayList<>();
        // A fake remote side decodes each transaction in the order the proxy writes it: interface
        // token, route id, a presence int followed by the Bundle, then a trailing int for volume
        // changes only. It replies with an exception, which the proxy must rethrow to the caller.
        MediaRouterCallbackProxy proxy = new MediaRouterCallbackProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                String route = data.readString();
                Bundle extras = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
                String volume = data.dataAvail() > 0 ? ":" + data.readInt() : "";
                seen.add(code + ":" + route + ":" + (extras == null ? null : extras.getString("name")) + volume);
                reply.writeException(new IllegalStateException("no such route"));
                return true;
            }
        });
        Bundle extras = new Bundle();
        extras.putString("name", "TV");
        List<ThrowingRunnable> calls = List.of(() -> proxy.onRouteAdded("r", extras), () -> proxy.onRouteChanged("r", extras),
                () -> proxy.onRouteRemoved("r", null), () -> proxy.onRouteSelected("r", extras),
                () -> proxy.onRouteVolumeChanged("r", extras, 7));
        for (ThrowingRunnable call : calls) { // the remote refuses each call; the caller gets its exception
            assertThrows(IllegalStateException.class, call);
        }
        // A null Bundle is written as presence 0, so route removal reads back null. The codes run
        // 1 to 4 and then 6, because none of these calls uses 5.
        assertEquals(List.of("1:r:TV", "2:r:TV", "3:r:null", "4:r:TV", "6:r:TV:7"), seen);
    }

    @Test
    public void schemaRegistryCachesOneSchemaPerMessageClass() {
        SchemaRegistry registry = new SchemaRegistry();
        // The same class returns the cached schema, another message class gets its own schema, and
        // a class that is not a message is refused with IllegalArgumentException.
        MessageSchema<m_2> schema = registry.schemaFor(m_2.class);
        assertSame(schema, registry.schemaFor(m_2.class));
        assertNotSame(schema, registry.schemaFor(n0_2.class));
        assertThrows(IllegalArgumentException.class, () -> registry.schemaFor(String.class));
    }

    @Test
    public void failedSessionStoreCancelsThePendingTransfer() {
        TransferController controller = new TransferController();
        // The first failure arrives while no transfer is pending and must not throw; the second
        // arrives with a pending future and cancels it.
        new SessionStoreCallback(controller).onFailure(new IOException("store failed"));
        controller.transferFuture = new g1_2<>();
        new SessionStoreCallback(controller).onFailure(new IOException("store failed"));
        assertTrue(controller.transferFuture.isCancelled());
    }

    @Test
    public void deferredQueryLoadsTheEventsOfItsContextOnly() {
        u8.g_2 uploader = new u8.g_2();
        q8.i_2 mine = q8.i_2.a().a("cct").b();
        uploader.c.persist(mine, "a");
        uploader.c.persist(q8.i_2.a().a("other").b(), "b");
        // Of the two events persisted under different contexts, the query built for `mine` returns
        // only its own. A query built with no arguments fails with ClassCastException instead of
        // returning an empty result.
        assertEquals(List.of("a"), new DeferredQuery(uploader, mine).b());
        assertThrows(ClassCastException.class, () -> new DeferredQuery().b());
    }
}
