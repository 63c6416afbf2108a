package app.util2;

/** The default element handler handed to MultiDexHelper.prepare. */
public class DefaultDexList {
}
