/*
 * Single-method interface, so a lambda can build an ItemHolder for each view type.
 */
package app.listeners

import app.menu.ItemHolder

fun interface ItemHolderFactory {
    fun createItemHolder(viewType: Int, listener: MenuActionListener?): ItemHolder
}
