/*
 * Assembles a MediaBrowserCompat.MediaItem from chained setters that fill a
 * MediaDescriptionCompat.Builder and a flag word, which build() combines into the item. build()
 * then drops the description builder and zeroes the flags, so each instance yields one item: later
 * setters do nothing, and a second build() throws at the !! check.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

@Suppress("unused")
class MediaItemBuilder {

	/* ************************************************************************ *
	 * *                             PROPERTIES                               * *
	 * ************************************************************************ */

	private val context: Context

	/**
	 * Flag bits for the item; starts at 0 and only setBrowsable() adds a bit.
	 */
	private var flags: Int

	/**
	 * Nullable so that build() can mark the builder as used; every setter reaches it through ?.
	 * and is silently skipped once it is null.
	 */
	private var descriptionBuilder: MediaDescriptionCompat.Builder? = MediaDescriptionCompat.Builder()


	/* ************************************************************************ *
	 * *                              LIFE CYCLE                              * *
	 * ************************************************************************ */

	constructor(context: Context) {
		this.flags = 0
		this.context = context
	}


	/* ************************************************************************ *
	 * *                               BUILDERS                               * *
	 * ************************************************************************ */

	fun build(): MediaItem {
		val description = this.descriptionBuilder!!.build()
		val mediaItem = MediaItem(description, this.flags)

		this.descriptionBuilder = null
		this.flags = 0

		return mediaItem
	}


	/* ************************************************************************ *
	 * *                                SETTERS                               * *
	 * ************************************************************************ */

	fun setBrowsable(): MediaItemBuilder {
		// ORs in MediaItem.FLAG_BROWSABLE, leaving other bits intact.
		this.flags = this.flags or MediaItem.FLAG_BROWSABLE
		return this
	}

	fun setIcon(@DrawableRes icon: Int): MediaItemBuilder {
		// Resolves the resource against the context's theme, so themed attributes in the drawable
		// take effect, then rasterises it; a null drawable sets a null icon bitmap.
		this.descriptionBuilder?.let { builder ->
			val drawable = ResourcesCompat.getDrawable(context.resources, icon, context.theme)
			builder.setIconBitmap(drawable?.toBitmap())
		}
		return this
	}

	fun setIconUri(iconUri: Uri?): MediaItemBuilder {
		this.descriptionBuilder?.setIconUri(iconUri)
		return this
	}

	fun setMediaId(mediaId: String): MediaItemBuilder {
		this.descriptionBuilder?.setMediaId(mediaId)
		return this
	}

	/**
	 * Builder setter for the media ID, which formulates a ID using the specified category list
	 * alongside the ID to establish a hierarchical identification of models.
	 */
	fun setHierarchicalMediaId(category: String, id: Long): MediaItemBuilder {
		val id = id.toString()
		// A single category makes middlePosition 0, so no "__/__" separator is appended; e.g.
		// category "albums" with id 42 becomes "albums__|__42".
		val categories = arrayOf(category)

		val stringBuilder = StringBuilder()
		val middlePosition = categories.size - 1
		for (i in 0 until categories.size) {
			val category = categories[i]
			// A category containing either separator throws IllegalArgumentException, so the
			// separators only ever appear between segments.
			if (category != null && (category.contains("__/__") || category.contains("__|__"))) {
				throw IllegalArgumentException("Invalid category: ${categories[i]}")
			}
			stringBuilder.append(categories[i])
			if (i < middlePosition) {
				stringBuilder.append("__/__")
			}
		}
		if (id != null) {
			stringBuilder.append("__|__").append(id)
		}
		this.setMediaId(stringBuilder.toString())
		return this
	}

	fun setSubtitle(subtitle: String): MediaItemBuilder {
		this.descriptionBuilder?.setSubtitle(subtitle)
		return this
	}

	fun setTitle(title: String): MediaItemBuilder {
		this.descriptionBuilder?.setTitle(title)
		return this
	}

}
