/*
 * Pairs two nullable strings; it is incomplete when either one is null or empty.
 */
package app.util.misc

import android.text.TextUtils

class StringPair(val first: String?, val second: String?) {

	val isIncomplete: Boolean
		get() = TextUtils.isEmpty(this.first) || TextUtils.isEmpty(this.second)
	
}
