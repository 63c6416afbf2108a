/*
 * Wraps a single untyped target and casts it to whatever type each method needs, so one instance
 * serves only the methods that match its target. When the target is a Random, which the
 * no-argument constructor supplies with a time seed, the class produces bounded Gaussian and
 * uniform numbers. Other targets receive elapsed-time callbacks, an error-handler registration, a
 * banner request, or a one-way binder call that sends optional TelemetryData and then completes a
 * task.
 */
package app.util.misc

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.TaskCompletionSource
import ea.m_2
import f9.h_2
import ha.d_2
import pa.fp1
import pa.jl1
import pa.to1
import pd.c_2
import uc.k_2
import uc.l_2
import java.util.Random
import kotlin.math.absoluteValue

class TelemetryRandomAdapter(val target: Any?): jl1, to1, m_2, k_2 {

	/* ************************************************************************ *
	 * *                          CONSTRUCTOR + RANDOM                        * *
	 * ************************************************************************ */

	constructor(): this(Random(System.currentTimeMillis()))

	/**
	 * Scales a standard Gaussian by 1/3 and retries until the result is strictly inside (-1, 1).
	 * For example, 2.4 becomes 0.8 and is kept, while 3.6 becomes 1.2 and triggers another draw.
	 * Each retry recurses.
	 */
	fun nextGaussianInRange(): Double {
		val gaussianRand = ((target as Random).nextGaussian()) / 3
		if (gaussianRand > -1 && gaussianRand < 1) {
			return gaussianRand
		}
		return nextGaussianInRange()
	}

	
	/**
	 * Both modes return a value from min to max inclusive. For min 2 and max 5, range is 3: the
	 * Gaussian mode maps |0.5| to 2 + (0.5 * 4).toInt() = 4, and the uniform mode maps nextInt(4),
	 * which is 0..3, to 2..5. Gaussian values cluster near min.
	 */
	inline fun randomInt(min: Int, max: Int, gauss: Boolean): Int {
		val range = max - min
		if (gauss) {
			return min + (nextGaussianInRange().absoluteValue * (range + 1)).toInt()
		} else {
			val randomInt = (target as Random).nextInt(range + 1)
			return min + randomInt
		}
	}
	
	/**
	 * Returns a value in [0, max + 1), not capped at max.
	 */
	inline fun randomDouble(max: Int): Double {
		return (target as Random).nextDouble() * (max + 1)
	}


	/* ************************************************************************ *
	 * *                               CALLBACKS                              * *
	 * ************************************************************************ */

	override fun a(key: Int, start: Long): Unit {
		val adapted = (target as h_2)
		// Reports the milliseconds elapsed since start, measured with the wall clock.
		adapted.C.d(key, System.currentTimeMillis() - start)
	}

	override fun b(event: Int, start: Long, crash: String?): Unit {
		val adapted = (target as h_2)
		adapted.C.f(event, System.currentTimeMillis() - start, null, null, crash)
	}

	override fun zza_3(): Unit {
		val adapted = (target as l_2)
		// Registers a handler built around the target under the fixed key "split-install-errors".
		adapted.a("split-install-errors", c_2(adapted))
	}


	/* ************************************************************************ *
	 * *                                 ADS                                  * *
	 * ************************************************************************ */

	override fun zza_4(): fp1 {
		val adapted = (target as o9.c_2)
		// Requests a banner-format result using the target's own x value, with the other arguments
		// left null.
		val banner = adapted.M5(adapted.x, null, AdFormat.BANNER.name, null, null)
		return banner.b()
	}


	/* ************************************************************************ *
	 * *                               TELEMETRY                              * *
	 * ************************************************************************ */

	override fun h(request: Any, future: Any) {
		val ttl = (target as TelemetryData?)
		val call = (request as d_2)
		val future = (future as TaskCompletionSource<Any?>)

		val service = (call.w() as ha.a_2)
		val input = Parcel.obtain()
		// The token comes first, then a 0/1 presence flag, and the TelemetryData follows only when
		// the flag is 1.
		input.writeInterfaceToken(service.x)
		// Presence flag followed by the optional payload
		if (ttl == null) {
			input.writeInt(0)
		} else {
			input.writeInt(1)
			ttl.writeToParcel(input, 0)
		}
		try {
			// One-way transaction, no reply parcel
			service.w.transact(1, input, null, IBinder.FLAG_ONEWAY)
		} finally {
			// The parcel is recycled even if transact throws; in that case the exception
			// propagates and the future is never completed.
			input.recycle()
		}
		// The future completes with null right after sending, because a one-way call returns no
		// reply.
		future.setResult(null)
	}
}
