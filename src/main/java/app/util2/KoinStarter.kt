package app.util2

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The started Koin, or null before startKoin. */
object KoinStarter {
    val koin: Koin?
        get() = GlobalContext.getOrNull()
}
