/*
 * Subclasses may override destroy; the base version does nothing.
 */
package app.adsclient;

/** A handle on an ad client; destroy() lets it go. */
public class ClientHandle {
    public void destroy() {
    }
}
