// Stand-in for a Play-services ads internal payload parcel.
package com.google.android.gms.internal.ads;

public class zzcax {
}
