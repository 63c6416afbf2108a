// Stand-in for a Play-services ads internal host holding the value e handed to its listeners.
package com.google.android.gms.internal.ads;

public class n2_2 {
    public Object e;
}
