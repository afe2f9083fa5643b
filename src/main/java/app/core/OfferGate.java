package app.core;

public final class OfferGate {

    /**
     * Lets each offer id through once per process.
     */
    public static boolean isBlocked(int offerId) {
        return !((AppController) AppHost.getApp()).offers.add(offerId);
    }
}
