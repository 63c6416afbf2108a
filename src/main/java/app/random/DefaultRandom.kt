/*
 * Every Random method builds on nextBits, so all of them draw from Random.Default.
 */
package app.random

import kotlin.random.Random

/** The random source SuppressionHelper hands out: Kotlin's default random generator. */
class DefaultRandom : Random() {
    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)
}
