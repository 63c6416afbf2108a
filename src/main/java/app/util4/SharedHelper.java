package app.util4;

/**
 * The helper instance AppUtils.helper may hold.
 */
public final class SharedHelper {
}
