/*
 * Immutable ad settings copied field by field from a mutable Builder whose public fields hold the
 * defaults: disabled, zero retries, caching off, size 1, not muted and no media options.
 */
package app.ads.config;

import z8.o_2;

public final class AdConfig {
    public final boolean enabled;
    public final int maxRetries;
    public final boolean cacheEnabled;
    public final int adSize;
    public final o_2 mediaOptions;
    public final boolean muted;

    /**
     * The builder's values are read once, so later builder edits do not reach this instance,
     * although mediaOptions is the same object reference.
     */
    public AdConfig(AdConfig.Builder builder) {
        this.enabled = builder.enabled;
        this.maxRetries = builder.maxRetries;
        this.cacheEnabled = builder.cacheEnabled;
        this.adSize = builder.adSize;
        this.mediaOptions = builder.mediaOptions;
        this.muted = builder.muted;
    }


    public static final class Builder {
        public boolean enabled = false;
        public int maxRetries = 0;
        public boolean cacheEnabled = false;
        public int adSize = 1;
        public o_2 mediaOptions;
        public boolean muted = false;

        public Builder() {
        }
    }
}
