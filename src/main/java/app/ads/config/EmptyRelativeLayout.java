/*
 * A RelativeLayout subclass that adds nothing; its only constructor is protected and passes null
 * as the Context.
 */
package app.ads.config;

import android.widget.RelativeLayout;

public final class EmptyRelativeLayout extends RelativeLayout {
	protected EmptyRelativeLayout() {
		super(null);
	}
}
