// Stand-in for Firebase's analytics connector registrar (Firebase is not served): there is no analytics connector.
package com.google.firebase.analytics.connector.internal;

import components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        // Gives null; Firebase builds the connector.
        return null;
    }
}
