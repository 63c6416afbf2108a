/*
 * Callbacks a file list uses to report a selection, a click with its view, or a menu action on
 * many files.
 */
package app.listeners

import android.view.MenuItem
import android.view.View
import java.io.File
import java.util.ArrayList

interface FileActionListener {
    fun onFileSelected(file: File)
    fun onFileClick(file: File, view: View)
    fun onMenuFilesAction(menuItem: MenuItem, files: ArrayList<File>)
}
