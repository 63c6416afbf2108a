// Stands in for a shrunk provider interface (nc.l0_2): zza_5() gives the provided object.
package nc;

public interface l0_2 {
    Object zza_5();
}
