/*
 * Adds a suppressed exception through reflection and supplies a default Random. The nested holder
 * looks up Throwable's addSuppressed(Throwable) once, when the holder is first used, and
 * addSuppressed calls it.
 */
package app.error

import java.lang.reflect.Method

import kotlin.random.Random

import app.random.DefaultRandom

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the safe call skips the invoke and nothing happens.
        SuppressionMethodHolder.ADD_SUPPRESSED_METHOD?.invoke(cause, exception)
    }

    open fun createRandom(): Random {
        // Returns a new DefaultRandom on each call. Subclasses may override this.
        return DefaultRandom()
    }

    object SuppressionMethodHolder {
        val ADD_SUPPRESSED_METHOD: Method?

        init {
            val methods = Throwable::class.java.methods
            var method: Method? = null
            for (m in methods) {
                if (m.name != "addSuppressed") continue
                val params = m.parameterTypes
                // Only the overload taking exactly one Throwable parameter is accepted.
                if (params.size != 1 || params[0] != Throwable::class.java) continue
                method = m
                break
            }
            ADD_SUPPRESSED_METHOD = method
            // getSuppressed is looked up, but the result is not kept.
            for (m in methods) {
                if (m.name != "getSuppressed") continue
                break
            }
        }
    }

}
