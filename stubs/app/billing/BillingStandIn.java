// Stand-in for the app store's billing service: nothing is ever bought, so it answers unpaid unless a test sets it.
package app.billing;

public final class BillingStandIn {

    private static boolean paid;

    private BillingStandIn() {
    }

    public static boolean isPaid() {
        return paid;
    }

    /** Only a test's own call may mark the app paid. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
