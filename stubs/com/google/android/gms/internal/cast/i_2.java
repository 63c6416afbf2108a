// Stands in for the cast SDK's internal a built client-event message (i_2), as m_2.i() gives it.
package com.google.android.gms.internal.cast;

public final class i_2 extends l1_2 {
}
