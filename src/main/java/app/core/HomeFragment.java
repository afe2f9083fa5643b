/*
 * Runs the home screen: a grid of site entries fed by a FeedPresenter, a search box, title and
 * header bars, and a side drawer with subscription, feedback, rating and cache-clearing entries.
 * onCreateView swaps placeholder views for widgets built in code and calls initViews, which
 * creates the grid adapter and presenter; onViewCreated then wires the drawer, opens any URI
 * carried by the launching intent, and starts the presenter. Later work arrives as Messages in
 * handleMessage, keyed by resource ids, and as task results in handleResult. Ad slots named by
 * FunctionType are requested, attached into AdManager containers, and released in onDestroy.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deerbrowser.incognito.fast.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home fragment whose MvpFragment type argument is AppController; it is its own click listener for
 * every drawer entry and receives task results and state changes through ContentListener.
 */
public class HomeFragment extends MvpFragment<AppController>
        implements ContentListener, View.OnClickListener {

    /**
     * Built in onCreateView; focus is cleared on pause, on the search button and whenever
     * CacheCleaner.reset is handed it.
     */
    public SearchEditText searchBox;
    public TitleBar titleView;
    public SideMenuView sideMenu;
    public TextView rateView;

    /**
     * Looked up in onCreateView before initViews runs, because setupList sets its layout manager
     * and adapter.
     */
    public RecyclerView recyclerView;
    /**
     * Created by setupList and started at the end of onViewCreated; notifyChanged(R.id.kq) is the
     * refresh request used throughout the fragment.
     */
    public FeedPresenter feedPresenter;
    /**
     * Created lazily on message m7, moved through stages by k_, kb and ka, and cancelled in
     * onDestroy.
     */
    public TaskProgressDialog progressDialog;
    /**
     * Created on first use by showSubscribeDialog and closed by message m5.
     */
    public SubscribeHelper subscribeHelper;
    public HeaderBar headerView;
    /**
     * Reset to 0 in onViewCreated and logged on exit as SOURCE_PREFIX + sourceId, so a value of 0
     * is appended to that prefix.
     */
    public int sourceId;
    /**
     * Set by message ka; onResume consumes it only once a view exists, otherwise it stays set for
     * a later resume.
     */
    public boolean needsRefresh;
    /**
     * Set by message lz; cleared inside onStateChanged(0), which onResume calls while it is still
     * set, so a reload that arrived while hidden runs on the next resume.
     */
    public boolean pendingReload = false;
    /**
     * Taken from app in onCreate, before any view or ad work needs it.
     */
    public AdManager adManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = app.getAdManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, as the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.a8, container, false);

        // Each widget built here gets the id of the placeholder it replaces, so later lookups by
        // that id, such as the R.id.tt visibility check below, still find a view.
        titleView = new TitleBar(getActivity());
        titleView.setId(R.id.title);
        ViewBinder.replace(view.findViewById(R.id.title), titleView);

        headerView = new HeaderBar(getActivity());
        headerView.setId(R.id.tt);
        ViewBinder.replace(view.findViewById(R.id.tt), headerView);
        // The header stays in the layout but is hidden when the feature flag is off.
        if (!app.isFeatureEnabled()) {
            view.findViewById(R.id.tt).setVisibility(View.GONE);
        }

        searchBox = new SearchEditText(getActivity());
        searchBox.setId(R.id.fy);
        searchBox.setSingleLine(true);
        searchBox.setTextColor(app.getResources().getColor(R.color.bu));
        searchBox.setHintTextColor(app.getResources().getColor(R.color.bv));
        searchBox.setTextSize(13);
        searchBox.setBackgroundResource(R.drawable.b0);
        searchBox.setCompoundDrawablesWithIntrinsicBounds(
                app.getResources().getDrawable(R.drawable.k9), null, null, null);
        // Padding and drawable gap are given in dp and converted to pixels for the current screen
        // density.
        searchBox.setCompoundDrawablePadding(DimenUtil.dp2px(app, 8));
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        searchBox.setHint(Strings.get(getContext(), R.string.ld));
        searchBox.setPadding(DimenUtil.dp2px(app, 15), DimenUtil.dp2px(app, 8),
                DimenUtil.dp2px(app, 10), DimenUtil.dp2px(app, 8));
        ViewBinder.replace(view.findViewById(R.id.fy), searchBox);

        // Must be assigned before initViews, since setupList configures this exact view.
        recyclerView = view.findViewById(R.id.x3);

        // initViews builds feedPresenter here; onViewCreated relies on it when it calls start().
        initViews(view);
        return view;
    }


    @Override
    public void onDestroy() {
        // Empties all four AdManager containers and releases the matching slots so no ad view
        // outlives this fragment.
        super.onDestroy();
            adManager.setVideoSitesAd(null);
            adManager.setVideoSites2Ad(null);
            adManager.setRouletteAd(null);
            adManager.setMovieAd(null);
            FunctionType.VIDEO_BROWSER_SITES.release();
            FunctionType.VIDEO_BROWSER_SITES_2.release();
            FunctionType.ROULETTE_BOX.release();
            FunctionType.MOVIE_BOX.release();
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        // The unlock ad is destroyed only when a slot object exists and the fragment still has an
        // activity to pass in.
        UnlockAd unlockAd = (UnlockAd) FunctionType.UNLOCK_WEBSITE.getSlot();
        if(unlockAd != null && getActivity() != null){
            unlockAd.destroy(getActivity());
        }
            // Drops a pending delayed lc message, posted by openUrl or message mk, so no
            // video-sites reload fires after destruction.
            app.removeMessages(R.id.lc);
            ActivityTracker.log(app, PrefKeys.HOME_CATEGORY, PrefKeys.HOME_EXIT, PrefKeys.SOURCE_PREFIX + sourceId);

    }

    @Override
    public void onPause() {
        super.onPause();

        // Hiding the keyboard and clearing focus stop the search box from reopening the keyboard
        // when the screen returns.
        if (getActivity() != null) {
            KeyboardUtil.hide(getActivity());
        }
        if (searchBox != null) {
            searchBox.clearFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        app.sendEmptyMessage(R.id.lb);
        try {

            // Focusability is restored on every resume so the search box can take input again
            // after a pause.
            searchBox.setFocusable(true);
            searchBox.setFocusableInTouchMode(true);


            // Same check and event as collapseSideMenu.
            if (sideMenu != null && sideMenu.getVisibility() == View.VISIBLE) {
                sideMenu.onEvent(3);
            }

            // showSubscribeDialog clears this flag only when it actually shows the dialog, so a
            // detached fragment retries on the next resume.
            if (app.shouldShowSubscribe()) {
                showSubscribeDialog();
            }
            if (headerView != null) {
                headerView.onEvent(0);
            }
            // The flag is cleared only inside the view check, keeping the refresh for a later
            // resume if the view is gone.
            if (needsRefresh) {
                if (getView() != null) {
                    needsRefresh = false;
                    ScrollableView scrollableView = getView().findViewById(R.id.qj);
                    if (scrollableView != null) {
                        scrollableView.onEvent(R.id.kq);
                    }
                }
            }

            // Same rule as in onViewCreated: the rate entry is clickable only below Android 10 and
            // with the feature flag on, checked again on every resume.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && app.isFeatureEnabled()) {
                rateView.setOnClickListener(this);
            } else {
                rateView.setVisibility(View.GONE);
            }

            // May start the remove-ads activity; its own guards decide.
            showFunctionOffer();
            if(pendingReload){
                onStateChanged(0);
            }
            feedPresenter.notifyChanged(R.id.kq);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the drawer panel itself hides the keyboard and closes the drawer.
        final View drawer = view.findViewById(R.id.oc);
        drawer.setOnClickListener(v -> {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                KeyboardUtil.hide(fragmentActivity);
            }
            View rootView = getView();
            if (rootView != null) {
                ((DrawerLayout) rootView.findViewById(R.id.fm)).closeDrawer(Gravity.START);
            }
        });

        final DrawerLayout drawerLayout = view.findViewById(R.id.fm);
        // The premium icon is refreshed on every opening because premium status can change while
        // the drawer is closed; message mg does the same refresh.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawer) {
                ImageView imageView = drawer.findViewById(R.id.x0);
                if (imageView != null) {
                    imageView.setImageResource(app.isPremium() ? R.drawable.lz : R.drawable.m0);
                }
            }
        });

        TextView menuTitle = drawer.findViewById(R.id.o_);
        menuTitle.setText(R.string.bd);

        // Each drawer entry routes to onClick, which dispatches on the view id.
        TextView subscribe = drawer.findViewById(R.id.o5);
        subscribe.setText(Strings.get(app, R.string.lh));
        subscribe.setOnClickListener(this);
        TextView removeAd = drawer.findViewById(R.id.oa);
        removeAd.setText(Strings.get(app, R.string.lm));
        removeAd.setOnClickListener(this);

        TextView feedback = drawer.findViewById(R.id.o7);
        feedback.setText(Strings.get(app, R.string.lj));
        feedback.setOnClickListener(this);

        // Kept as a field so onResume can apply the visibility rule again.
        rateView = drawer.findViewById(R.id.o9);
        rateView.setText(Strings.get(app, R.string.ll));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && app.isFeatureEnabled()) {
            rateView.setOnClickListener(this);
        } else {
            rateView.setVisibility(View.GONE);
        }
        final TextView toggleMode = drawer.findViewById(R.id.o8);
        toggleMode.setText(Strings.get(app, R.string.lk));
        toggleMode.setOnClickListener(this);

        ImageView imageView = drawer.findViewById(R.id.x0);
        imageView.setImageResource(app.isPremium() ? R.drawable.lz : R.drawable.m0);


        TextView clearCache = drawer.findViewById(R.id.o6);
        // The clear-cache entry is shown and clickable only when the settings enable it.
        if (app.getSettings().isClearCacheEnabled()) {
            clearCache.setOnClickListener(this);
            clearCache.setVisibility(View.VISIBLE);
        } else {
            clearCache.setVisibility(View.GONE);
        }

        final Intent intent = getActivity().getIntent();
        if (intent != null) {
            final Uri uri = intent.getData();
            if (uri != null) {
                // An empty data URI is removed from the intent. https URIs are opened as
                // originUrl, and so is authority plus path of keyword URIs.
                if ("".equals(uri.toString())) {
                    // Later reads of this intent's data see null instead of an empty URI.
                    intent.setData(null);
                } else if ("https".equals(uri.getScheme())) {
                    openUrl(null, uri.toString(), false);
                } else if ("keyword".equals(uri.getScheme())) {
                    openUrl(null, uri.getAuthority() + uri.getPath(), false);
                }
            }
        }

        // Created only here, after initViews, so setupList's sideMenu null check skips on first
        // creation and visibility is applied just below.
        sideMenu = new SideMenuView(getActivity(), 1);
        ViewBinder.replace(view.findViewById(R.id.r0), sideMenu);
        if (!app.isFeatureEnabled()) {
            sideMenu.setVisibility(View.GONE);
        }


        // The status bar is made transparent and the root padded for it, with a fallback colour
        // from Lollipop on devices that need it.
        StatusBarUtil.setColor(getActivity(), Color.TRANSPARENT);
        StatusBarUtil.addStatusBarPadding(view);
        if (StatusBarUtil.needsDarkFallback() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setFallbackColor(getActivity(), getResources().getColor(R.color.aq));
        }

        // Ads are requested only on a fresh creation, not on a restore; failures are printed and
        // swallowed.
        if (savedInstanceState == null) {
            try {
                // When load() reports true, the video-sites container already held by AdManager is
                // marked to show its ad.
                if (FunctionType.VIDEO_BROWSER_SITES.load()) {
                    adManager.getVideoSitesAd().setShowAd(true);
                }
                FunctionType.ROULETTE_BOX.request(false, false);
                FunctionType.MOVIE_BOX.request(false, false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        sourceId = 0;
        // feedPresenter was created by setupList during onCreateView, so it exists by this point.
        feedPresenter.start();
    }

    /**
     * Starts a SuggestionTask with empty strings and this fragment as listener; message kd
     * triggers it.
     */
    public final void showSuggestions() {
        new SuggestionTask(context, "", "", null, this).start();
    }

    /**
     * Sends event 3 to the side menu only while it is visible.
     */
    public final void collapseSideMenu() {
        if (sideMenu != null && sideMenu.getVisibility() == View.VISIBLE) {
            sideMenu.onEvent(3);
        }
    }

    /**
     * Three guards return early: the R.id.el offer gate, an active subscription, and an
     * unavailable FUNC_OFFER slot.
     */
    public final void showFunctionOffer() {
        if(OfferGate.isBlocked(R.id.el)){
            return;
        }
        if (app.isSubscribed()) {
            return;
        }
        if (!FunctionType.FUNC_OFFER.getSlot().isAvailable()) {
            return;
        }
        // Started through app with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from a context that is not an Activity.
        Intent intent = new Intent(app, SubscribeActivityResolver.getRemoveAdsActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        // The show is recorded on the slot after the activity is launched.
        FunctionType.FUNC_OFFER.getSlot().getShowRecord().record();
    }

    /**
     * The helper is created once and reused by later calls.
     */
    public final void showSubscribeDialog() {
        if (subscribeHelper == null) {
            subscribeHelper = new SubscribeHelper();
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            subscribeHelper.showOn(fragmentActivity);
            app.setShouldShowSubscribe(false);
        }
    }

    /**
     * Order matters: setupList creates feedPresenter, then the home data is prepared, then the
     * web-site-page slot is reset and loaded only if it holds nothing.
     */
    public final void initViews(View view) {
        onSetupHook();
        setupList(view);

        app.prepareHome();

        FunctionType functionType = FunctionType.WEB_SITE_PAGE;
        functionType.getSlot().reset();
        if (!functionType.getSlot().isLoaded()) {
            functionType.load();
        }
    }

    public final void onSetupHook() {

    }

    /**
     * Seven GridItem implementations are keyed by integer in the map handed to GridAdapter; the
     * same SiteCategory instance is shared by adapter and presenter.
     */
    public final void setupList(View view) {
        SiteCategory siteCategory = new SiteCategory();
        Map<Integer, GridItem> map = new HashMap<>();
        map.put(3, new GridItemOne());
        map.put(5, new GridItemTwo());
        map.put(4, new GridItemThree());
        map.put(2, new GridItemFour());
        map.put(6, new GridItemFive());
        map.put(8, new GridItemSix());
        map.put(10, new GridItemSeven());
        GridAdapter gridAdapter = new GridAdapter(map, siteCategory);
        // GridSpanLookup decides how many of the 4 spans each adapter position takes.
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(app, spanCount);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(spanCount, gridAdapter));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(gridAdapter);
        // The presenter drives the adapter through a SiteRequest that loads sites with SiteLoader
        // and is bound to this recyclerView.
        feedPresenter = new FeedPresenter(gridAdapter, new SiteRequest(new SiteLoader(app), recyclerView), siteCategory);
        // Null during the first onCreateView, since sideMenu is built later in onViewCreated.
        if (sideMenu != null) {
            sideMenu.setVisibility(app.isFeatureEnabled() ? View.VISIBLE : View.GONE);
        }
        // The search button hides the keyboard, clears search focus and sends m3 to the host
        // activity, the same id that opens the drawer in this fragment's handleMessage.
        view.findViewById(R.id.jh).setOnClickListener(v -> {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity == null) {
                return;
            }
            KeyboardUtil.hide(activity);
            if (searchBox != null) {
                searchBox.clearFocus();
            }
            Message msg = Message.obtain();
            msg.what = R.id.m3;
            activity.handleMessage(msg);
        });

    }

    /**
     * fromKey maps the url key to a FunctionType; a null result is ignored by attachAd.
     */
    public final void openSite(String url){
        if (getActivity() == null) {
            return;
        }
        attachAd(FunctionType.fromKey(url));
    }

    /**
     * Matches by authority only and returns the first stored entry whose authority equals the
     * url's, or null for an empty url or no match.
     */
    public final SiteEntry findSiteByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        SiteEntry outSite = null;
        List<SiteEntry> siteEntries = app.getSiteStore().getSites();
        for (SiteEntry item : siteEntries) {
            Uri itemUri = Uri.parse(item.getUrl());
            String itemAuthority = itemUri.getAuthority();
            if (itemAuthority == null || itemAuthority.length() == 0) {
                continue;
            }
            // A url without an authority, such as "abc/def", has a null authority, equals never
            // succeeds, and null is returned.
            if (itemAuthority.equals(uri.getAuthority())) {
                outSite = item;
                break;
            }
        }
        return outSite;
    }

    /**
     * Dispatches drawer entries by view id; every path ends by hiding the keyboard and closing the
     * drawer.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if (v.getId() == R.id.oa) {
            Intent intent = new Intent(app, SubscribeActivityResolver.getRemoveAdsActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else if (v.getId() == R.id.o5) {
            Intent intent = new Intent(getActivity(), SubscribeActivityResolver.getSubscribeActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } else if (v.getId() == R.id.o6) {
            Intent intent = new Intent(app, SubscribeActivityResolver.getClearCacheActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else if (v.getId() == R.id.o7) {
            // ACTION_SENDTO with mailto data limits the chooser to mail apps; the subject is the
            // feedback label.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:support@browser.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    Strings.get(app, R.string.lj));
            try {
                // If no app can handle the intent the exception is printed; setLeavingApp(true) is
                // set only after a successful start.
                startActivity(intent);
                LifecycleTracker.setLeavingApp(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() ==  R.id.o8) {
            // The o8 entry shows RateDialog as a child fragment.
            new RateDialog().show(getChildFragmentManager(),"tag_rate_fragment");
        } else if (v.getId() ==  R.id.o9) {
            // The o9 entry, kept as rateView, starts the rate activity.
            final Intent intent = new Intent(getActivity(), SubscribeActivityResolver.getRateActivity());
            getActivity().startActivity(intent);
        }

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            KeyboardUtil.hide(fragmentActivity);
        }
        ((DrawerLayout) getView().findViewById(R.id.fm)).closeDrawer(Gravity.START);
    }

    /**
     * Acts only on statuses 0 and 2; others fall through. Success also posts messages to app,
     * failure only refreshes and toasts.
     */
    @Override
    public void handleResult(TaskEvent event, TaskInfo taskInfo, Object result) {
        if (event instanceof SuccessEvent) {
            Message msg = Message.obtain();
            switch (event.getStatus()) {
                case 0:
                    // Status 0 refreshes the feed, posts kf, which handleMessage answers by
                    // refreshing the adapter, and resets the search box through CacheCleaner.
                    feedPresenter.notifyChanged(R.id.kq);
                    msg.what = R.id.kf;
                    app.sendMessage(msg);
                    CacheCleaner.reset(app, searchBox);
                    ToastUtil.showText(app, Strings.get(app, R.string.eb));
                    break;
                case 2:
                    // Status 2 posts ke, which handleMessage accepts without action.
                    msg.what = R.id.ke;
                    app.sendMessage(msg);
                    ToastUtil.showText(app, Strings.get(app, R.string.dt));
                    break;
            }
        } else if (event instanceof FailureEvent) {
            switch (event.getStatus()) {
                case 0:
                    feedPresenter.notifyChanged(R.id.kq);
                    CacheCleaner.reset(app, searchBox);
                    ToastUtil.showText(app, Strings.get(app, R.string.eb));
                    break;
                case 2:
                    ToastUtil.showText(app, Strings.get(app, R.string.dt));
                    break;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The superclass sees every message first; this fragment then ignores messages while not
        // added, so no view lookups run without a host.
        super.handleMessage(msg);
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            case R.id.jz:
            case R.id.k0:
            case R.id.k1:
                collapseSideMenu();
                break;
            // Accepted and deliberately left without action.
            case R.id.ke:
                break;
            case R.id.kf:
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                CacheCleaner.reset(app, searchBox);
                break;
            // kb and ka move the progress dialog to stages 8 and 7; ka also marks the grid for a
            // refresh on the next resume.
            case R.id.kb: {
                if (progressDialog != null) {
                    progressDialog.setStage(8);
                }
            }
            break;
            case R.id.ka: {
                if (progressDialog != null) {
                    progressDialog.setStage(7);
                }
                needsRefresh = true;
            }
            break;
            // Target of the delayed reload posted by openUrl and mk.
            case R.id.lc:
                FunctionType.VIDEO_BROWSER_SITES.load();
                break;
            // Same reload rule as openUrl: shown at time t and checked at t+3500 ms gives 3500 >
            // 3000, so the slot is released and reloaded 2000 ms later via lc; at exactly t+3000
            // the expiry check runs instead.
            case R.id.mk:
                if (FunctionType.VIDEO_BROWSER_SITES.getSlot().isLoaded()
                        &&FunctionType.VIDEO_BROWSER_SITES.getSlot().isShown()
                        && (System.currentTimeMillis() - FunctionType.VIDEO_BROWSER_SITES.getSlot().getShownTime()) > 3000) {
                    FunctionType.VIDEO_BROWSER_SITES.release();
                    app.sendEmptyMessageDelayed(R.id.lc,2000);
                } else if (FunctionType.VIDEO_BROWSER_SITES.getSlot().isExpired()) {
                    FunctionType.VIDEO_BROWSER_SITES.load();
                }
                break;
            case R.id.l5: {
                feedPresenter.notifyChanged(R.id.kq);
            }
            break;
            case R.id.pz: {

                // Only the four ad keys are handled; openSite attaches the ad for that key, then
                // the feed refreshes and the side menu collapses.
                if (msg.obj.equals(FunctionType.MOVIE_BOX.getKey())
                        || msg.obj.equals(FunctionType.ROULETTE_BOX.getKey())
                        || msg.obj.equals(FunctionType.VIDEO_BROWSER_SITES.getKey())
                        || msg.obj.equals(FunctionType.VIDEO_BROWSER_SITES_2.getKey())
                       ) {
                    try {
                        String url = (String) msg.obj;
                        if (!TextUtils.isEmpty(url)) {
                            openSite(url);
                            feedPresenter.notifyChanged(R.id.kq);
                        }
                        if (sideMenu != null && sideMenu.getVisibility() == View.VISIBLE) {
                            sideMenu.onEvent(3);
                        }
                    } catch (Exception ignored) {

                    }
                    // R.id.lf is written into arg1 for whatever reads the message after this
                    // handler.
                    msg.arg1 = R.id.lf;
                }

            }
            break;
            // A placeholder container is created when none exists, so attachAd for
            // VIDEO_BROWSER_SITES_2 finds a container to fill.
            case R.id.l6: {
                if (feedPresenter != null) {
                    if (adManager.getVideoSites2Ad() == null) {
                        AdContainer adContainer = new AdContainer();
                        adContainer.setPlaceholder(true);
                        adManager.setVideoSites2Ad(adContainer);
                    }
                    feedPresenter.notifyChanged(R.id.kq);
                }

            }
            break;
            case R.id.m3:
                if (getView() != null) {
                    ((DrawerLayout) getView().findViewById(R.id.fm)).openDrawer(Gravity.START);
                }
                break;
            // pendingReload is set first; if the fragment is visible onStateChanged(0) runs now
            // and clears it, otherwise onResume runs it later.
            case R.id.lz:
                pendingReload = true;
                if(isAdded() && isVisible()){
                    onStateChanged(0);
                    feedPresenter.notifyChanged(R.id.kq);
                }
                msg.arg1 = R.id.lf;
                break;
            case R.id.lu:
                FunctionType.VIDEO_BROWSER_SITES_2.load();
                break;
            case R.id.kd:
                showSuggestions();
                break;
            // The subscribe dialog is closed before the remove-ads activity opens with "from" set
            // to "subscribe_success".
            case R.id.m5: {
                if (subscribeHelper != null) {
                    subscribeHelper.close();
                }
                final Intent intent = new Intent(app, SubscribeActivityResolver.getRemoveAdsActivity());
                intent.putExtra("from", "subscribe_success");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
            break;
            case R.id.m6:
                new RouletteRulesFragment().show(getChildFragmentManager(), "RouletteRulesFragment");
                break;
            // Opens obj as originUrl without the site-page follow-up.
            case R.id.l8:
                openUrl("", (String) msg.obj, false);
                break;
            case R.id.m8:
                showSubscribeDialog();
                break;
            case R.id.kz:
                showSiteOptions((SiteEntry) msg.obj);
                break;
            case R.id.mg:
                View view = getView();
                if (view != null) {
                    ((ImageView) view.findViewById(R.id.x0)).setImageResource(app.isPremium() ? R.drawable.lz : R.drawable.m0);
                }
                break;
            // Only while visible; ClickThrottle drops a repeat open within 2000 ms, but
            // onSiteOpened is still called.
            case R.id.m9:
                if (isVisible()) {
                    if (!ClickThrottle.isDoubleClick(recyclerView, 2000)) {
                        openUrl("", (String) msg.obj, true);
                    }
                    feedPresenter.onSiteOpened();
                }
                break;
            // The dialog is created once, receives the new data on every message, and is shown
            // only if not already showing.
            case R.id.m7: {
                if (progressDialog == null) {
                    progressDialog = new TaskProgressDialog(getActivity(), R.style.s9);
                }
                progressDialog.setData(msg.obj);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
            break;
            // Stage 6 is applied only to a dialog already on screen.
            case R.id.k_: {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.setStage(6);
                    }
                }
            }
            break;
            case R.id.mr:
            case R.id.mq:
            case R.id.mt:
            case R.id.mu:
            case R.id.mv:
            case R.id.mw:
            case R.id.mx:
                collapseSideMenu();
                break;
            // Collapses the menu and toasts the string resource id carried in arg1.
            case R.id.ms:
                collapseSideMenu();
                ToastUtil.showRes(app, msg.arg1);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built on the top activity from AppHost, not necessarily this fragment's
     * activity.
     */
    public final void showSiteOptions(SiteEntry site) {
        final SiteOptionsDialog dialog = new SiteOptionsDialog(AppHost.getInstance().getTopActivity());
        dialog.setHeader(Strings.get(getActivity(), R.string.es));
        dialog.setContent(Strings.get(getActivity(), R.string.er));
        dialog.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries of TYPE_DEFAULT are refused with a toast and the dialog closes.
                if(site.getType() == SiteEntry.TYPE_DEFAULT){
                    ToastUtil.showText(v.getContext(), Strings.get(v.getContext(), R.string.b));
                    dialog.dismiss();
                    return;
                }
                // Other entries are handed to the task runner with this fragment, a FailureEvent
                // from the task factory, and the site.
                AppController application = (AppController) AppHost.getInstance();
                FailureEvent result = application.getTaskFactory().createFailureEvent();
                application.getTaskRunner().run(HomeFragment.this, result, site);
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only id 0 acts: it clears pendingReload, updates the title, reloads an expired video-sites
     * slot, reapplies the side menu's visibility and re-attaches the roulette and movie ads.
     */
    @Override
    public void onStateChanged(int msgId) {
        if(msgId == 0){
            pendingReload = false;
            titleView.onEvent(R.id.lz);
            if(FunctionType.VIDEO_BROWSER_SITES.getSlot().isExpired()){
                FunctionType.VIDEO_BROWSER_SITES.release();
                FunctionType.VIDEO_BROWSER_SITES.load();
            }
            if(sideMenu != null){
                sideMenu.setVisibility(app.isFeatureEnabled() ? View.VISIBLE : View.GONE);
                sideMenu.onEvent(3);
            }
            attachAd(FunctionType.ROULETTE_BOX);
            attachAd(FunctionType.MOVIE_BOX);
        }
    }

    /**
     * VIDEO_BROWSER_SITES gets a fresh container each call, VIDEO_BROWSER_SITES_2 fills
     * AdManager's existing container, and ROULETTE_BOX and MOVIE_BOX get a WebView; other types
     * and slots with no view change nothing.
     */
    public final void attachAd(FunctionType item){
        if(item == null){
            return;
        }
        if(item == FunctionType.VIDEO_BROWSER_SITES){
            View adView = item.getSlot().getAdView();
            if(adView != null){
                AdContainer adContainer = new AdContainer(adView);
                adContainer.setShowAd(true);
                adManager.setVideoSitesAd(adContainer);
            }
        } else if (item == FunctionType.VIDEO_BROWSER_SITES_2) {
            View adView = item.getSlot().getAdView();
            if(adView != null){
                AdContainer adContainer = adManager.getVideoSites2Ad();
                adContainer.setAdView(adView);
                adContainer.setShowAd(true);
            }
        } else if (item == FunctionType.ROULETTE_BOX || item == FunctionType.MOVIE_BOX) {
            WebView webView = null;
            AdSlotImpl adSlot = (AdSlotImpl) item.getSlot();
            AdNative adNative = adSlot.getNativeAd();
            // Only web-type native ads produce a WebView, loaded from the ad's url; other native
            // types leave nothing attached.
            if(adNative instanceof AdWebNative){
                AdWebNative adWebNative = (AdWebNative) adNative;
                webView = AdWebViewFactory.create(getActivity(), adWebNative.getContent(),
                        item.getKey(),true);
                webView.loadUrl(adWebNative.getUrl());
            }
            if(webView != null){
                // Not focusable in touch mode and, from Lollipop, without nested scrolling, so the
                // embedded WebView does not take focus or scrolling from the grid.
                webView.setTag("ad_container");
                webView.setFocusableInTouchMode(false);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    webView.setNestedScrollingEnabled(false);
                }
                if(item == FunctionType.ROULETTE_BOX){
                    adManager.getRouletteAd().setAdView(webView);
                }
                if(item == FunctionType.MOVIE_BOX){
                    adManager.getMovieAd().setAdView(webView);
                }
            }
        }
    }
    /**
     * Runs the video-sites reload check on every call, even when originUrl is empty and nothing is
     * opened.
     */
    public final void openUrl(String url, String originUrl, boolean isSiteOpen) {
        if (getActivity() == null) {
            return;
        }
        // Reload the video sites ad once it has been shown for more than 3 seconds
        if(FunctionType.VIDEO_BROWSER_SITES.getSlot().isLoaded()
                &&FunctionType.VIDEO_BROWSER_SITES.getSlot().isShown()
                && (System.currentTimeMillis() - FunctionType.VIDEO_BROWSER_SITES.getSlot().getShownTime()) > 3000){
            FunctionType.VIDEO_BROWSER_SITES.release();
            app.sendEmptyMessageDelayed(R.id.lc,2000);
        } else if (FunctionType.VIDEO_BROWSER_SITES.getSlot().isExpired()) {
            FunctionType.VIDEO_BROWSER_SITES.load();
        }
        if (TextUtils.isEmpty(originUrl)) {
            return;
        }
        // Only an AppCompatActivity host can open a url.
        if (!(AppCompatActivity.class.isAssignableFrom(getActivity().getClass()))) {
            return;
        }
        // A stored site whose open mode is "out" is opened outside; unknown urls and all other
        // modes go to ExternalLinker.openInBrowser with mode 1.
        SiteEntry site = findSiteByUrl(originUrl);
        if (site == null || !"out".equals(site.getOpenMode())) {
            ExternalLinker.openInBrowser(getActivity(), originUrl, 1);
        } else {
            ExternalLinker.openOutside(originUrl);
        }
        // When the web-site-page type is enabled, a not-ready slot is prepared and a ready one is
        // released.
        if(isSiteOpen){
            FunctionType functionType = FunctionType.WEB_SITE_PAGE;
            if (functionType.isEnabled()) {
                if (!functionType.isReady()) {
                    functionType.prepare();
                } else {
                    functionType.release();
                }
            }
        }

    }

    /**
     * An open drawer consumes the back press by closing; otherwise the superclass decides.
     */
    @Override
    public boolean onBackPressed() {
        DrawerLayout drawerLayout = getView().findViewById(R.id.fm);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        return super.onBackPressed();
    }

}
