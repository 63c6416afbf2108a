// Stands in for the shrunk Glide name of com.bumptech.glide.load.engine.Resource; hands on to Glide's Resource.
package h7;

import com.bumptech.glide.load.engine.Resource;

public interface k_2<T> extends Resource<T> {

    /** Presents a Glide resource as k_2; a k_2 is returned as it is. */
    static <T> k_2<T> of(Resource<T> resource) {
        return resource instanceof k_2 ? (k_2<T>) resource : new Wrapper<>(resource);
    }

    /** The Glide resource behind a k_2 (the wrapped one for a wrapper). */
    static <T> Resource<T> unwrap(k_2<T> resource) {
        return resource instanceof Wrapper ? ((Wrapper<T>) resource).resource : resource;
    }

    final class Wrapper<T> implements k_2<T> {
        final Resource<T> resource;

        Wrapper(Resource<T> resource) {
            this.resource = resource;
        }

        @Override
        public Class<T> getResourceClass() {
            return resource.getResourceClass();
        }

        @Override
        public T get() {
            return resource.get();
        }

        @Override
        public int getSize() {
            return resource.getSize();
        }

        @Override
        public void recycle() {
            resource.recycle();
        }
    }
}
