package component

import org.koin.core.component.KoinComponent

/**
 * A component that reaches the started Koin (Koin's KoinComponent).
 */
interface KoinOwner : KoinComponent
