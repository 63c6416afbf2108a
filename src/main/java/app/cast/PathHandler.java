package app.cast;

/**
 * The element handler MultiDexHelper.installDexes uses when it adds dex files to a class loader's path.
 */
public class PathHandler {
}
