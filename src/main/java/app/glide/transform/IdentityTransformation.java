package app.glide.transform;

import android.content.Context;

import f7.g_2;

import h7.k_2;

import java.security.MessageDigest;

/**
 * Returns every resource unchanged at any size and adds nothing to the digest.
 */
public final class IdentityTransformation<T> implements g_2<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final void a(MessageDigest digest) {}

    @Override
    public final k_2<T> b(Context context, k_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
