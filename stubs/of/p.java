// Stands in for the shrunk Kotlin stdlib name of kotlin.jvm.functions.Function2 (a two-argument function).
package of;

import kotlin.jvm.functions.Function2;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
}
