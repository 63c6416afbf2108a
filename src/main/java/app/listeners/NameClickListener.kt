/*
 * Callback that receives a clicked name string and the tapped view.
 */
package app.listeners

import android.view.View

interface NameClickListener {
    fun onNameClick(name: String, view: View)
}
