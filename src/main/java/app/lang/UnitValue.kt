package app.lang

/**
 * Kotlin's Unit.
 */
typealias UnitValue = Unit
