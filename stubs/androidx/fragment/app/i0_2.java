// Stands in for the shrunk name of androidx.fragment.app.FragmentPagerAdapter.
package androidx.fragment.app;

public abstract class i0_2 extends FragmentPagerAdapter {

    public i0_2(FragmentManager manager) {
        super(manager);
    }
}
