package com.billing;

/**
 * Stand-in for the billing service: it always answers unpaid; only a test's own call sets it paid.
 */
public final class Billing {

    private boolean paid;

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
