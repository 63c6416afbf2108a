// Stands in for androidx.mediarouter's shrunk MediaRouteSelector (k1.h_2): the routes a callback is registered for.
package k1;

public final class h_2 {
}
