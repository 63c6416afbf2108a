/*
 * One process-wide ClientConfig holds a Flags store. A reader calls read with an AdFlag and gets
 * the value that was set, or that flag's default.
 */
package app.adsclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.AdFlag;

/** The ad client's configuration: its flags. */
public final class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();

    public final Flags flags = new Flags();

    private ClientConfig() {
    }

    /** The client flags; a flag not set reads as its default. */
    public static final class Flags {
        /**
         * The map is concurrent, so threads can read and set flags at the same time. It rejects
         * null values, so set cannot clear a flag.
         */
        private final Map<AdFlag, Object> values = new ConcurrentHashMap<>();

        public Object read(AdFlag flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }

        /** Sets a flag, as the ad client's served configuration does. */
        public void set(AdFlag flag, Object value) {
            values.put(flag, value);
        }
    }
}
