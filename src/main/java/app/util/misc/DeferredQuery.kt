/*
 * Stores a provider and a request and, in b(), passes the request to the provider's c.M and
 * returns the result. Both fields are cast there, so the string defaults must be replaced first.
 */
package app.util.misc

import q8.i_2
import u8.g_2
import w8.a_2

class DeferredQuery: a_2.a_3 {

	var provider: Any? = "RetroMusicPlayer"

	var request: Any? = "RetroMusicPlayer"

	@Suppress("unused")
	constructor()

	constructor(provider: g_2, request: i_2): this() {
		this.provider = provider
		this.request = request
	}

	override fun b(): Any? {
		return (this.provider as g_2)
			.c
			.M(this.request as i_2)
	}
	
}
