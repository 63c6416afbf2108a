package pa;

import kotlin.jvm.internal.Intrinsics;

/** Adapter: the shrunk name of Kotlin's null-check intrinsics, handing on to kotlin.jvm.internal.Intrinsics. */
public final class yk {
    private yk() {
    }

    public static void e(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void p(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
