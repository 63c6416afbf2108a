// Stand-in for the Play-core internal split-install task registry; the stand-in runs nothing.
package uc;

public class l_2 {
    public void a(String name, Object task) {
    }
}
