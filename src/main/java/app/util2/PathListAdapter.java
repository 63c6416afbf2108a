package app.util2;

/** The dex path element maker handed to the split dex installer. */
public class PathListAdapter {
}
