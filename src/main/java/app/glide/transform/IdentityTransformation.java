/*
 * Glide Transformation that returns the given resource unchanged at any requested size, shared
 * through one raw-typed instance.
 */
package app.glide.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    /**
     * Writes nothing into the digest.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {}

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
