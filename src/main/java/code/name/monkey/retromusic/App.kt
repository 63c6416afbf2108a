/*
 * Starts the app: onCreate publishes the instance other code reads, then builds the shared
 * AppPreferences.
 */
package code.name.monkey.retromusic

import android.app.Application
import app.billing.BillingStandIn
import prefs.AppPreferences

open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before AppPreferences is made, so its constructor can already reach
        // App.instance. Until this line runs, instance is null, and only App can set it.
        instance = this
        // The equalizer and theme settings write through AppPreferences.sharedPreferences.
        AppPreferences.instance = AppPreferences(this)
    }

    companion object {
        @JvmStatic
        var instance: App? = null
            private set

        fun isProVersion(): Boolean = BillingStandIn.isPaid()

        fun isAdFree(): Boolean = isProVersion()
    }
}
