package com.billing;

/**
 * Stand-in for the store's billing service: it always answers unpaid. Only a test's own call
 * sets it paid.
 */
public final class Billing {

    private boolean paid;

    /**
     * Asks the store for the purchase; the stand-in store takes no payment.
     */
    public boolean purchase() {
        return paid;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }
}
