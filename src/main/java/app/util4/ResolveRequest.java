package app.util4;

/**
 * A request handed to a Resolver.
 */
public final class ResolveRequest {
}
