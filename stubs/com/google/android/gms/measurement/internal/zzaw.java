// Stand-in for the measurement internal event parcel.
package com.google.android.gms.measurement.internal;

public class zzaw {
}
