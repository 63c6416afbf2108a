package app.continuations;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * A continuation interceptor (Kotlin's ContinuationInterceptor): the dispatcher of a context.
 */
public interface Interceptor extends ContinuationInterceptor {
    /**
     * The context key of the interceptor: Kotlin's ContinuationInterceptor key.
     */
    final class InterceptorKey {
        public static final ContinuationInterceptor.Key INSTANCE = ContinuationInterceptor.Key;

        private InterceptorKey() {
        }
    }
}
