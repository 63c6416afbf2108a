/*
 * Single class implementing four interfaces, each of which casts the shared owner field to its own
 * type. The constructor used decides the owner, and kind changes behaviour only in d(). A caller
 * must therefore pair each method with an owner of the type that method expects, or the cast
 * throws ClassCastException. The largest path, onSuccess, reads two cast analytics flags from a
 * Bundle. When either flag is on, it builds an event sender and then enables session analytics,
 * feature-usage logging or both.
 */
package app.util;

import app.util2.f4_2;
import app.util2.i7_2;
import app.util2.n7_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.cast.zzju;
import com.google.android.gms.tasks.OnSuccessListener;

import i9.n0_2;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import pa.f90;
import pa.j62;
import pa.n40;
import pa.nz;
import pa.ym0;

import app.cast.ClientEventSender;
import app.cast.FeatureUsageLogger;

public final class AnalyticsAdapter implements OnSuccessListener<Object>, f90, ym0, n7_2 {
    public final Object owner;
    public final int kind;

    @Override
    public void a(String event, Bundle param) {
        i7_2 analytics = (i7_2) owner;
        // A non-empty event is passed on together with this adapter and the bundle; a null or
        // empty one is dropped and, if G is set, the message below is reported instead.
        if (!TextUtils.isEmpty(event)) {
            analytics.u().m(new t8.a_2(this, event, param));
        } else {
            f4_2 logger = analytics.G;
            if (logger != null) {
                logger.z().A.b("AppId not known when logging event", "_err");
            }
        }
    }

    @Override
    public void onSuccess(Object paramsObj) {
        v9.b_2 sessionMgr = (v9.b_2) owner;
        Bundle params = (Bundle) paramsObj;
        boolean sessionAnalytics = params.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED");
        boolean featureUsage = params.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED");
        // With both flags false nothing is built: no preferences file, no sender and no
        // registration.
        if (!sessionAnalytics && !featureUsage) return;

        String packageName = sessionMgr.a.getPackageName();
        // The file name is per app; for package com.example.app it is
        // com.example.app.client_cast_analytics_data.
        String prefsName = String.format(Locale.ROOT, "%s.%s", sessionMgr.a.getPackageName(), "client_cast_analytics_data");

        q8.l_2.b(sessionMgr.a);
        q8.l_2 transportFactory = q8.l_2.a();
        o8.a_2 encoding = o8.a_2.e;
        Objects.requireNonNull(transportFactory);
        Set encodings = encoding instanceof q8.d_2 ? Collections.unmodifiableSet(o8.a_2.d) : Collections.singleton(new n8.b_2("proto"));
        q8.b_2.a_2 builder = (q8.b_2.a_2) q8.i_2.a();
        Objects.requireNonNull(encoding);
        builder.a = "cct";
        builder.b = encoding.b();
        q8.i_2 config = builder.b();
        n8.b_2 protoEnc = new n8.b_2("proto");
        // If the proto encoding is not in the supported set, this exception stops setup before any
        // preferences are opened.
        if (!encodings.contains(protoEnc)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", protoEnc, encodings));
        }
        q8.j_2 transport = new q8.j_2(config, protoEnc, transportFactory);
        // Bundle.getLong returns 0 when the key is absent.
        long fireLogMode = params.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE");
        SharedPreferences prefs = sessionMgr.a.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // This one sender, backed by these preferences and the transport, is shared by both
        // branches below.
        ClientEventSender eventSender = new ClientEventSender(prefs, transport, fireLogMode);

        if (sessionAnalytics) {
            Context context = sessionMgr.a;
            da.b_2<da.a_2.c_2.c_3> castCtx = new aa.x_2(context);
            String[] keysDict = new String[]{"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
            ea.n.a_2 registrator = new ea.n.a_2();
            registrator.a = new n0_2(castCtx, keysDict);
            registrator.c = new Feature[]{u9.g_2.c};
            registrator.b = false;
            registrator.d = 8426;
            castCtx.e(0, registrator.a()).e(new v9.a0_2(sessionMgr, eventSender, prefs));
        }
        if (featureUsage) {
            // The class-level lock lets only the first caller create the shared logger; later
            // calls keep the existing instance, with its original preferences, sender and package
            // name.
            synchronized (FeatureUsageLogger.class) {
                if (FeatureUsageLogger.instance == null) {
                    FeatureUsageLogger.instance = new FeatureUsageLogger(prefs, eventSender, packageName);
                }
            }
            // Logged on every call that has the flag set, not only on the call that created the
            // logger.
            FeatureUsageLogger.logFeature(zzju.CAST_CONTEXT);
        }
    }

    @Override
    public void z(boolean didChange) {
        ((n40) owner).d();
    }

    @Override
    public void d(Object item) {
        // Only kind 5 acts; every other kind ignores the item.
        switch (kind) {
            case 5:
                n2_2 host = (n2_2) owner;
                ((nz) item).E(host.e);
                break;
            default:
                break;
        }
    }

    /**
     * kind 2, with a new WeakHashMap as the owner.
     */
    public AnalyticsAdapter() {
        kind = 2;
        this.owner = new WeakHashMap();
    }

    /**
     * The owner's type must match whichever interface method the caller will invoke.
     */
    public AnalyticsAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * kind 6, with the given source as the owner.
     */
    public AnalyticsAdapter(j62 source) {
        kind = 6;
        owner = source;
    }
}
