/*
 * Callback that receives a long-pressed item's id and its view.
 */
package app.listeners

import android.view.View

interface ItemLongClickListener {
    fun onItemLongClick(id: Long, view: View)
}
