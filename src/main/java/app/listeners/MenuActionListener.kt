/*
 * Callbacks for an ItemHolder's menu: building it, clicking an entry, and selecting the holder.
 */
package app.listeners

import android.view.Menu
import android.view.MenuItem
import app.menu.ItemHolder

interface MenuActionListener {
    fun onMenuItemClick(menuItem: MenuItem)

    fun onCreateMenu(item: ItemHolder, menu: Menu)

    fun onItemSelected(item: ItemHolder)
}
