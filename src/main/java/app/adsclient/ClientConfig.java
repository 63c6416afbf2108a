package app.adsclient;

import app.ads.AdFlag;

/** The ad client's configuration: its flags. */
public final class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();

    public final Flags flags = new Flags();

    private ClientConfig() {
    }

    /** The client flags; each reads as its default. */
    public static final class Flags {
        public Object read(AdFlag flag) {
            return flag.defaultValue;
        }
    }
}
