package app.core;

/**
 * The shared set accepts each id once, so the first check returns false and every later check for
 * that id returns true.
 */
public final class OfferGate {

    public static boolean isBlocked(int offerId) {
        return !((AppController) AppHost.getApp()).offers.add(offerId);
    }
}
