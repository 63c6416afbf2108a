// Stand-in for a Play-services ads internal runnable (owner and kind); it does nothing when run.
package pa;

public final class h8_2 implements Runnable {
    public h8_2(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
