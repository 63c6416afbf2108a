package code.name.monkey.retromusic

import android.app.Application
import app.billing.BillingStandIn

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        var instance: App? = null
            private set

        fun isProVersion(): Boolean = BillingStandIn.isPaid()

        fun isAdFree(): Boolean = isProVersion()
    }
}
