/*
 * testCrash always throws a RuntimeException with a fixed message.
 */
package app.core;

public final class CrashReporter {

    public static void testCrash() {
        throw new RuntimeException("Test crash");
    }
}
