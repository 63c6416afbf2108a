/*
 * Callback that receives the clicked item's id and the tapped view.
 */
package app.listeners

import android.view.View

interface ItemClickListener {
    fun onItemClick(id: Long, view: View)
}
