package flows

/**
 * kotlinx's MutableStateFlow.
 */
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
