/*
 * Application subclass that owns the app-wide services and routes messages to live fragments. A
 * message posted to its main-looper handler, or passed to dispatch, goes to each registered
 * MvpFragment in turn until one of them sets arg1 to R.id.lf. MvpFragment adds itself to the
 * fragments list in onCreate and removes itself in onDestroy. prepareHome installs the placeholder
 * ad containers that grid items read when they bind.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.billing.Billing;
import com.deerbrowser.incognito.fast.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppController extends AppHost {

    public final List<MvpFragment<?>> fragments = new ArrayList<>();
    /**
     * Handler messages run on the main thread, so delivery and the fragment callbacks share that
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        deliver(msg);
        return true;
    });
    public final Billing billing = new Billing();
    public final Set<Integer> offers = new HashSet<>();
    public final AppRuntime runtime = new AppRuntime(this);
    private final Settings settings = new Settings();
    private final Services services = new Services();
    private final AdManager adManager = new AdManager();
    private final SiteStore siteStore = new SiteStore();
    private final TaskFactory taskFactory = new TaskFactory();
    private final TaskRunner taskRunner = new TaskRunner();
    private final Map<String, Object> modules = Collections.singletonMap("deerll_mod", new ModuleSwitch("deerll_mod"));

    public Settings getSettings() {
        return settings;
    }

    public Services getServices() {
        return services;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public SiteStore getSiteStore() {
        return siteStore;
    }

    public TaskFactory getTaskFactory() {
        return taskFactory;
    }

    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    public Object getModule(String name) {
        return modules.get(name);
    }

    public boolean isPremium() {
        return billing.isPaid();
    }

    public boolean isSubscribed() {
        return billing.isPaid();
    }

    public boolean isFeatureEnabled() {
        return FeatureFlagHolder.isEnabled();
    }

    public boolean shouldShowSubscribe() {
        // Returns true until setShouldShowSubscribe stores a value.
        return prefs().getBoolean("show_subscribe", true);
    }

    public void setShouldShowSubscribe(boolean show) {
        prefs().edit().putBoolean("show_subscribe", show).apply();
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void dispatch(int what) {
        // Delivers at once on the calling thread and skips the handler queue and its delays.
        deliver(Message.obtain(null, what));
    }

    private void deliver(Message msg) {
        // Looping over a copy lets a fragment register or unregister during delivery without a
        // ConcurrentModificationException.
        for (MvpFragment<?> fragment : new ArrayList<>(fragments)) {
            fragment.handleMessage(msg);
            // A fragment stops delivery by setting msg.arg1 to R.id.lf, and the fragments after it
            // in the list never see the message.
            if (msg.arg1 == R.id.lf) {
                return;
            }
        }
    }

    public void prepareHome() {
        // The video-sites placeholder has showAd false. The roulette and movie placeholders have
        // showAd true but no view. In all three cases GridItemThree falls back to a text label
        // until a view is set.
        adManager.setVideoSitesAd(placeholder(false));
        adManager.setRouletteAd(placeholder(true));
        adManager.setMovieAd(placeholder(true));
    }

    private static AdContainer placeholder(boolean showAd) {
        AdContainer container = new AdContainer();
        container.setPlaceholder(true);
        container.setShowAd(showAd);
        return container;
    }
}
