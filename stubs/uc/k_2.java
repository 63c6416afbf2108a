// Stand-in for a Play-core internal split-install callback.
package uc;

public interface k_2 {
    void zza_3();
}
