// Stands in for the shrunk Glide name of com.bumptech.glide.load.Transformation (a = updateDiskCacheKey, b = transform); hands on to Glide.
package f7;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import h7.k_2;

import java.security.MessageDigest;

public interface g_2<T> extends Transformation<T> {
    void a(MessageDigest digest);

    k_2<T> b(Context context, k_2<T> resource, int outWidth, int outHeight);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }

    @Override
    default Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return k_2.unwrap(b(context, k_2.of(resource), outWidth, outHeight));
    }
}
