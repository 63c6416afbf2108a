/*
 * For example, 1500 milliseconds to seconds gives 1, and 1 day to hours gives 24.
 */
package app.util2

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Converts a length between duration units (truncating, saturating like TimeUnit). */
object DurationConverter {
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
