/*
 * Callback that receives the clicked Genre and the tapped view.
 */
package app.listeners

import android.view.View
import code.name.monkey.retromusic.model.Genre

interface GenreClickListener {
    fun onGenreClick(genre: Genre, view: View)
}
