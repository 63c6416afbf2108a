// Stand-in for a Play-services ads internal request parcel.
package com.google.android.gms.internal.ads;

public class zzbzv {
}
