/*
 * Implements several callback interfaces in one class around an untyped payload and an integer
 * kind. Each callback method casts the payload to the type it needs, so an instance works only for
 * the callbacks that match what it was built with. The no-argument constructor sets kind 3 with a
 * string payload, and the cd_2 constructor sets kind 2.
 */
package app.ads.config;

import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.ads.r1;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzcax;
import com.google.android.gms.internal.ads.zzebn;

import f9.q_2;

import java.util.Iterator;

import org.json.JSONObject;

import pa.ap1;
import pa.cd_2;
import pa.fp1;
import pa.gy0;
import pa.h8_2;
import pa.je0;
import pa.nt;
import pa.nz;
import pa.rm1;
import pa.sy0;
import pa.ul0;
import pa.vm1;
import pa.vo0;
import pa.ym0;

public final class CallbackAdapter implements
		ap1,
		ul0,
		sy0,
		vm1,
		ym0
{

	public final int kind;
	public final Object payload;

	public CallbackAdapter() {
		this.kind = 3;
		this.payload = "ActiveViewListener.callActiveViewJs";
	}

	public CallbackAdapter(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	public CallbackAdapter(cd_2 source) {
		this.kind = 2;
		this.payload = source;
	}

	/**
	 * Payload must be a gy0; the whole state check and update runs under the lock object state.b.
	 */
	@Override
	public final fp1 c(zzbzv request) {
		gy0 state=(gy0)this.payload;
		synchronized (state.b) {
			fp1 result;
			// Only stages 1 and 2 accept a request; any other stage returns a result wrapping a
			// zzebn with code 2.
			if (state.h == 1 || state.h == 2) {
				// A repeated request finds c already set and gets the same result a, so the setup
				// below runs at most once per state.
				if (state.c) {
					result = state.a;
				} else {
					// The first request moves the stage to 2, stores the request, calls n on f and
					// registers an h8_2 follow-up on a before returning a.
					state.h = 2;
					state.c = true;
					state.e = request;
					state.f.n();
					state.a.c(new h8_2(state, 4), g_2.f);
					result = state.a;
				}
			} else {
				zzebn error = new zzebn(2);
				result = new r1(error);
			}
			return result;
		}
	}

	/**
	 * Kind 4 reads the payload as zzcax and passes it to j0; every other kind reads it as je0 and
	 * passes it to h0, so a kind that does not match the payload fails the cast.
	 */
	@Override
		public final void d(Object target) {
			switch (this.kind) {
				case 4:
				{
					zzcax adPayload = (zzcax)this.payload;
					((nt)target).j0(adPayload);
				}
					return;
				default:
					{
						je0 callbackPayload = (je0)this.payload;
						((nz)target).h0(callbackPayload);
					}
					return;
			}
		}

	/**
	 * Payload must be a JSONObject; media_type 0 gives 2, 1 gives 1, and any other value,
	 * including -1 for a missing key, gives 3.
	 */
	public final  int getMediaType() {
		int mediaType=((JSONObject)this.payload).optInt("media_type", -1);
		if(mediaType!= 0) {
			return mediaType != 1?3:1;
		} else {
			return 2;
		}
	}

	/**
	 * Payload must be a String, passed with the throwable as the second argument of f.
	 */
	@Override public final void p(Throwable th) {
	 String format = (String) this.payload;
	 q_2.B.g.f(th, format);
	}

 /**
  * Each call builds a new rm1 iterator over the text, holding this adapter and the splitter.
  */
 @Override
 public final Iterator e(vo0 splitter, CharSequence charSequence) {
  return new rm1(this, splitter, charSequence);
 }

 /**
  * Ignores the value it receives.
  */
 @Override
 public final void f(Object obj) {
 }
}
