/*
 * Checks three pieces. CachedIdLookup fills a SignalData builder from a static Long method named
 * by string, FeatureFlagHolder follows the deerll_mod switch, and ProviderFactory calls its
 * providers on every get().
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Reached only by name through lookup; renaming one makes it the missing-method case.
     */
    static Long first() {
        return 7L;
    }

    static Long second() {
        return 9L;
    }

    static Long none() {
        return null;
    }

    private static Long lookup(String method, SignalData.Builder builder) throws Exception {
        new CachedIdLookup(new TaskContext(), LibraryTest.class.getName(), method, builder, 0, 0).call();
        return builder.build().value;
    }

    @Test
    public void cachedIdLookupKeepsTheFirstValueRetriesNullAndSkipsMissingMethods() throws Exception {
        // The static cache outlives a test, so it is cleared first. Reads then give null (not
        // kept), then 7, then 7 again rather than 9, and a missing method leaves the preset 5.
        CachedIdLookup.cachedValue = null;
        assertNull(lookup("none", new SignalData.Builder()));
        assertEquals(Long.valueOf(7), lookup("first", new SignalData.Builder()));
        assertEquals(Long.valueOf(7), lookup("second", new SignalData.Builder()));
        assertEquals(Long.valueOf(5), lookup("missing", new SignalData.Builder().setValue(5L)));
    }

    @Test
    public void featureFlagFollowsTheModuleSwitch() {
        assertFalse(FeatureFlagHolder.isEnabled());
        ((ModuleSwitch) Screens.app().getModule("deerll_mod")).setEnabled(true);
        assertTrue(FeatureFlagHolder.isEnabled());
    }

    @Test
    public void providerFactoryBuildsANewDispatcherFromTheProvidersEachTime() {
        // The one-slot array lets the lambda see the swap made before the second get().
        Executor[] executor = {Runnable::run};
        ProviderFactory factory = ProviderFactory.create(() -> null, Collections::emptySet, () -> executor[0]);
        ConfigDispatcher first = factory.get();
        executor[0] = task -> { };
        ConfigDispatcher second = factory.get();
        assertNotSame(first, second);
        assertSame(executor[0], second.executor);
        assertNotSame(first.executor, second.executor);
    }
}
