/*
 * Single-method contract deciding, per dex file and output directory, whether to extract.
 */
package app.splits;

import java.io.File;

/**
 * Decides whether a dex file has to be extracted before it can be loaded.
 */
public interface ExtractionChecker {
    boolean needsExtraction(Object owner, File dexFile, File outputDir);
}
