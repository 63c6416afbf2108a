/*
 * Groups three empty nested types: two abstract classes and one interface.
 */
package app.ads.config;

public abstract class AdTypes {

    public static abstract class Factory {
    }

    public static abstract class Slot {
    }

    public interface Listener {
    }
}
