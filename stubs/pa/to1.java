// Stand-in for a Play-services ads internal supplier of a future.
package pa;

public interface to1 {
    fp1 zza_4();
}
