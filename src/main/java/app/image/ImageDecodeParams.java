/*
 * Holds, in final fields, the header parsers, image pool, buffer cache and content resolver that
 * image decoding needs. It also exposes one static DecodeOptions object that all holders share.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import app.cache.BufferCache;
import app.decode.DecodeOptions;

import java.util.List;

public final class ImageDecodeParams {
    public final ImagePool pool;
    public final BufferCache cache;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;
    /**
     * Created once when the class loads, so every holder reads the same options object.
     */
    public static final DecodeOptions defaultOptions = new DecodeOptions();

    public ImageDecodeParams(
            List<ImageHeaderParser> parsers,
            ImagePool pool,
            BufferCache cache,
            ContentResolver resolver) {
        this.pool = pool;
        this.cache = cache;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
