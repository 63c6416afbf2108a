package app.cache;

/**
 * The helper cache shared through AppHelpers.sharedHelper.
 */
public final class HelperCache {
}
