/*
 * Hosts the app's main single-activity UI: it builds or restores a tab-based Navigator, hands it
 * to AppRouter, and routes back presses, activity results, permission results and bus events to
 * the fragment the router shows on top. onCreate wires dependencies, counters, deeplink and
 * analytics delegates, and many Rx subscriptions into a shared CompositeDisposable. onDestroy
 * clears that disposable and detaches everything onCreate attached. The navigator is pushed to
 * NavigatorHolder in onSaveInstanceState and popped by the same key on the next onCreate.
 * Hotel-search requests that arrive by bus or repository are held in a field and started only in
 * onResume.
 */
package ru.cyvatix.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.common.badge.domain.model.CounterType
import cyvatix.common.badge.domain.usecase.ClearHotelsCounterUseCase
import cyvatix.common.badge.domain.usecase.ClearTripsCounterUseCase
import cyvatix.common.badge.domain.usecase.GetHotelsCounterUseCase
import cyvatix.common.badge.domain.usecase.GetTripsCounterUseCase
import cyvatix.common.di.android.fragment.DaggerFragmentFactory
import cyvatix.common.di.android.snapshot.FragmentLifecycleDelegate
import cyvatix.common.di.android.snapshot.SnapshotsProvider
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.ModalBottomSheetNavigation
import cyvatix.common.navigation.Navigator
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.navigation.OverlayNavigation
import cyvatix.common.navigation.PersistentBottomSheetNavigation
import cyvatix.common.navigation.SearchFormNavigation
import cyvatix.common.navigation.Tab
import cyvatix.common.navigation.TabsNavigation
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.shared.notifications.NotificationUtils
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.calbelor.DaggerCalbelorActivityDelegateComponent
import com.calbelor.CalbelorActivityDelegate
import com.calbelor.CalbelorActivityDelegateComponent
import com.calbelor.analytics.Constants
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.di.DaggerBaseAnalyticsComponent
import com.calbelor.deeplink.DaggerDeeplinkResolverComponent
import com.calbelor.deeplink.DeeplinkResolverComponent
import com.calbelor.deeplink.DeeplinkResolverViewDelegate
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.di.DaggerCoreUtilsComponent
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.permissions.PermissionCheckResult
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionGranted
import com.ixdelia.utils.BuildInfo
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.cyvatix.BusProvider
import ru.cyvatix.api.mobiletracking.InstallConversionTracker
import ru.cyvatix.di.AppComponent
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.navigation.BottomBar
import ru.cyvatix.navigation.ExploreSearchTab
import ru.cyvatix.navigation.ExploreTab
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.ottoevents.browser.OpenHotelSearchEvent
import ru.cyvatix.ottoevents.profile.UnauthorizedEvent
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.screen.initial.InitialFragment
import ru.cyvatix.screen.restriction.AppAccessDelegate
import ru.cyvatix.statistics.NavigationStatisticsInteractor
import ru.cyvatix.ui.LaunchTypeHandlerDelegate
import ru.cyvatix.ui.SnackbarDelegate
import ru.cyvatix.ui.fragment.BaseFragment
import ru.cyvatix.ui.snackbar.AsSnackbar
import ru.cyvatix.utils.AndroidUtils
import ru.cyvatix.utils.AppInitializationTracker
import ru.cyvatix.utils.BackPressable
import ru.cyvatix.utils.extentions.invoke
import ru.bruimafia.officialtickets.R
import timber.log.Timber
import ru.cyvatix.core.R as CoreR

/**
 * Top-level activity for this app.
 */
class MainActivity : BaseActivity(), StatusBarDecoratorProvider {

    @Inject
    lateinit var notificationUtils: NotificationUtils
    @Inject
    lateinit var conversionTracker: InstallConversionTracker
    @Inject
    lateinit var devSettings: DevSettings

    @Inject
    lateinit var hotelsSearchInteractor: HotelsSearchInteractor

    @Inject
    lateinit var snackbarDelegate: SnackbarDelegate

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var navigationStatisticsInteractor: NavigationStatisticsInteractor

    @Inject
    lateinit var fragmentFactory: DaggerFragmentFactory

    @Inject
    lateinit var ticketFragmentFactory: TicketFragmentFactory

    /**
     * Not injected; created in onCreate before conversionTracker's callback can use it, and its
     * disposable is disposed in onDestroy.
     */
    lateinit var launchTypeHandlerDelegate: LaunchTypeHandlerDelegate

    @Inject
    lateinit var clearTripsCounterUseCase: ClearTripsCounterUseCase

    @Inject
    lateinit var getTripsCounterUseCase: GetTripsCounterUseCase

    @Inject
    lateinit var clearHotelsCounterUseCase: ClearHotelsCounterUseCase

    @Inject
    lateinit var getHotelsCounterUseCase: GetHotelsCounterUseCase

    @Inject
    lateinit var hotelSearchEventRepository: OpenHotelSearchEventRepository

    /**
     * Either popped from navigatorHolder after recreation or built fresh in onCreate; reassigned
     * to appRouter on every onResume.
     */
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var mainTabsProvider: MainTabsProvider

    @Inject
    lateinit var authRouter: AuthRouter

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var appAccessDelegate: AppAccessDelegate

    @Inject
    lateinit var statisticsTracker: StatisticsTracker

    @Inject
    lateinit var featureFlagsRepository: FeatureFlagsRepository

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    override val snackbarHolderId: Int = R.id.activityRootLayout

    override lateinit var statusBarDecorator: StatusBarDecorator

    /**
     * Set in onCreate when saved state is discarded, so the next onRestoreInstanceState call is
     * skipped once and the flag is reset.
     */
    private var cancelRestoreState: Boolean = false

    private val eventBus: BusProvider = BusProvider.BUS

    private val disposables = CompositeDisposable()

    /**
     * Epoch millis of the last unauthorized snackbar attempt; starting at 0 lets the first event
     * pass the one-minute throttle.
     */
    private var lastAuthSnackbarShowTime = 0L
    /**
     * Latest hotel search parameters from the bus or the repository; a later event overwrites an
     * earlier one, and onResume starts at most one search and then clears it.
     */
    private var openHotelsSearchPendingParameters: SearchParams? = null

    /**
     * Priority order is modal bottom sheet, then overlay, then the current screen; null only when
     * the router reports none of them.
     */
    val visibleFragment: Fragment?
        get() = appRouter.currentModalBottomSheet()
            ?: appRouter.currentOverlay()
            ?: appRouter.currentScreen()

    /**
     * Resolved once at construction from the component singleton; the cast throws if that instance
     * is not the Dagger-generated type.
     */
    private val calbelorDeeplinkResolverViewDelegate: DeeplinkResolverViewDelegate =
        (DeeplinkResolverComponent.instance as DaggerDeeplinkResolverComponent)
            .deeplinkResolverViewDelegateProvider
            .get()

    val calbelorActivityDelegate: CalbelorActivityDelegate =
        (CalbelorActivityDelegateComponent.instance as DaggerCalbelorActivityDelegateComponent)
            .calbelorActivityDelegateProvider
            .get()

    val tooltipDelegate = TooltipDelegate()

    /**
     * Passes the result to the visible fragment, or to the activity if there is none.
     * Only the result codes -1, 0 and 3 are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK is -1 and RESULT_CANCELED is 0. Results with any other code are dropped and
        // reach neither the fragment nor the activity.
        if (arrayOf(RESULT_OK, RESULT_CANCELED, 3).contains(resultCode)) {
            // super.onActivityResult runs only when there is no visible fragment, because the
            // fragment call returns Unit, which is non-null.
            visibleFragment?.onActivityResult(requestCode, resultCode, data) ?: super.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * Dismisses an open dialog. Otherwise, unless a modal bottom sheet is open, lets the
     * visible fragment handle the back press first, and then navigates back.
     */
    override fun onBackPressed() {
        // The hardware back source is written to the analytics referrer before the press is
        // handled, even when it only dismisses a dialog.
        val searchReferrerButton = calbelorActivityDelegate.appAnalyticsData.searchReferrerButton
        searchReferrerButton.set(searchReferrerButton.serialize(Constants.SearchReferrerButton.HARDWARE))
        when {
            dialogDelegate.isDialogVisible -> dialogDelegate.dismissDialog()
            else -> {
                // A null result from the router counts as not open, so the fragment still gets the
                // press first.
                if (appRouter.isModalBottomSheetOpen() != true) {
                    (visibleFragment as? BackPressable)?.onBackPressed()?.let {
                        // A fragment returning true has consumed the press, so appRouter.back() is
                        // skipped. False or null falls through to router navigation.
                        if (it) return
                    }
                }
                appRouter.back()
            }
        }
    }

    /**
     * Device info is refreshed after the base class has applied the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (CoreUtilsComponent.instance as DaggerCoreUtilsComponent).deviceInfo().onConfigurationChanged(this)
    }

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that inflated views
        // use it.
        setTheme(CoreR.style.AppTheme)
        // Injection happens before super.onCreate because fragmentFactory and appAccessDelegate
        // are used before fragments are restored.
        AppComponent.appComponent.inject(this)

        // A failure here is only logged, so startup continues without the provider update.
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: Exception) {
            Timber.e(e, "Google Play Services SecurityException.")
        }

        // Only phones are locked to portrait; other devices keep their default orientation.
        if (AndroidUtils.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // if the app is not initialized yet, start a fresh activity without any saved instance state
        val savedInstanceStateChecked =
            if (savedInstanceState != null && !AppInitializationTracker.isAppInitialized) {
                // cancel restoring fragment states in onRestoreInstanceState method
                cancelRestoreState = true
                // Passing null to super drops the saved fragment state, and the null check further
                // down then adds a fresh InitialFragment.
                null
            } else savedInstanceState

        // Removed again in onDestroy so the observer does not outlive this activity instance.
        lifecycle.addObserver(appAccessDelegate)

        val fm = supportFragmentManager
        // The factory must be assigned before super.onCreate, which recreates saved fragments
        // through it.
        fm.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceStateChecked)
        setContentView(R.layout.activity_main)

        // Non-recursive callback: when a top-level fragment is destroyed, the fragment now on top
        // rebuilds its toolbar.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    (visibleFragment as? BaseFragment)?.setUpToolbar()
                }
            }, false
        )

        // Pops the instance pushed in onSaveInstanceState. Otherwise a new one starts on the first
        // provided tab, and first() throws if the provider returns no tabs.
        this.navigator = navigatorHolder.pop("main_navigator") ?: Navigator(
            TabsNavigation(mainTabsProvider.getTabs().first(), CoreR.id.content_frame),
            OverlayNavigation(CoreR.id.overlay_frame),
            SearchFormNavigation(CoreR.id.search_form),
            ModalBottomSheetNavigation(CoreR.id.modal_bottom_sheet),
            PersistentBottomSheetNavigation(CoreR.id.persistent_bottom_sheet_frame),
            PersistentBottomSheetNavigation(CoreR.id.overlay_persistent_bottom_sheet_frame),
        )
        // Needs the navigator, so it must follow its assignment.
        statusBarDecorator = StatusBarDecorator(this, navigator)
        // The router gets its navigator before attaching and restoring, so restoreState works on
        // the current navigator.
        appRouter.navigator = navigator
        appRouter.attachActivity(this)
        appRouter.restoreState()
        // Two separate subscriptions to the same navigation stream, one for tooltips and one for
        // NavigationEventConsumer; both are cleared in onDestroy.
        appRouter.observeNavigationEvents()
            .subscribe(
                { tooltipDelegate.showNavigationTooltip(it, appRouter.currentTab(), this) },
                { Timber.e(it) }
            )
            .addTo(disposables)
        appRouter.observeNavigationEvents().subscribe(NavigationEventConsumer(appRouter, this), ThrowableLogger).addTo(disposables)

        // The same list that chose the initial tab also builds the bottom bar, so tab identities
        // match.
        val tabs = mainTabsProvider.getTabs()
        findViewById<BottomBar>(R.id.bottomBar).setUpTabs(tabs)

        // The first explore-type tab acts as the trips tab. If there is none, no trips counter is
        // shown and selection never clears it.
        val tripsTab: Tab? = tabs.firstOrNull { it is ExploreSearchTab || it is ExploreTab }

        // Counter updates are moved to the main thread before touching the bottom bar view.
        tripsTab?.let { tab ->
            getTripsCounterUseCase.counterRepository.getCounter(CounterType.TRIPS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count ->
                    findViewById<BottomBar>(R.id.bottomBar).setCounter(tab, count)
                }
                .addTo(disposables)
        }

        // The hotels badge is subscribed unconditionally, keyed by the HotelsTab object rather
        // than a tab from the provider.
        getHotelsCounterUseCase.counterRepository.getCounter(CounterType.HOTELS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                findViewById<BottomBar>(R.id.bottomBar).setCounter(HotelsTab, count)
            }
            .addTo(disposables)

        // Every selection switches the router tab. Only selecting the trips tab clears a counter;
        // the hotels counter is left as is here.
        findViewById<BottomBar>(R.id.bottomBar).setOnTabSelectedListener { tab ->
            appRouter.switchTab(tab)
            if (tab == tripsTab) {
                clearTripsCounterUseCase.clearTripsCounter()
            }
        }

        // skip(1) drops the first emitted value, so only later changes to the setting toggle the
        // hotels tab view.
        devSettings.hotelsTabEnabled.asObservable()
            .skip(1)
            .subscribeBy {
                findViewById<BottomBar>(R.id.bottomBar).findViewById<View>(HotelsTab.id)?.isVisible = it
            }
            .addTo(disposables)

        // The permissions delegate keeps only a weak reference to this activity, which
        // onRequestPermissionsResult dereferences and onDestroy clears.
        AppComponent.appComponent.permissionsDelegate().run {
            componentRef = WeakReference(this@MainActivity)
            attachComponentStream.accept(this@MainActivity)
        }

        // Display initial screen if we launch activity for the first time
        if (savedInstanceStateChecked == null) {
            // InitialFragment is added without a container, under the tag "InitialFragment", and
            // only when there is no usable saved state.
            val initialFragment = InitialFragment()
            // The listener gets both the activity and the fragment so it can react once the
            // initial screen reports completion.
            initialFragment.listener = AppInitializedListener(this, initialFragment)
            supportFragmentManager
                .beginTransaction()
                .add(initialFragment, "InitialFragment")
                .commit()
        }

        // Must exist before the conversion callback below, which opens URLs through it.
        launchTypeHandlerDelegate = LaunchTypeHandlerDelegate(this)
        conversionTracker.trackConversion {
            launchTypeHandlerDelegate.openUrl(it)
        }
        // Registers the two @Subscribe handlers with the Otto bus; unregistered first thing in
        // onDestroy.
        eventBus.register(this)

        // A second source of pending hotel search parameters besides the Otto event; both write
        // the same field.
        hotelSearchEventRepository.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { params ->
                openHotelsSearchPendingParameters = params
            }
            .addTo(disposables)

        //If activity recreate occurred we need to restore active tab
        appRouter.currentTab()?.let { tab ->
            (findViewById<BottomBar>(R.id.bottomBar))?.selectTab(tab)
        }

        // The view delegate gets the activity and attaches to its presenter; onDestroy reverses
        // both steps in the opposite order.
        calbelorDeeplinkResolverViewDelegate.run {
            activity = this@MainActivity
            deeplinkResolverPresenter.attachView(this)
        }
        // Install tracking, default currency and search-result notifications run only for the
        // CALBELOR app type; the other calls here run for every app type.
        calbelorActivityDelegate.run {
            gatesLogosPrefetcher.prefetchMainGatesLogos()
            nearestLocationsProvider.onAppUiShown()
            // Install tracking, default currency and search-result notifications apply only to the
            // Calbelor app type.
            if (buildInfo.appType == BuildInfo.AppType.CALBELOR) {
                trackApplicationInstallIfNeeded()
            }
            trackAnalyticsEvents()
            trackNavigationEvents()
            if (buildInfo.appType == BuildInfo.AppType.CALBELOR) {
                initDefaultCurrency()
                searchResultsNotifier.initSearchListening(MainActivity::class.java)
            }
            // urlSource is reset only when the router holds no current screen after restoreState.
            if (appRouter.currentScreen() == null) {
                appPreferences.urlSource.set("")
            }
            accountDataSynchronizer.startSync()
            favoritesSynchronizer.startSync()
        }
        // Launch parameters are tracked only when the router holds no screen, so a recreation with
        // a restored screen skips them.
        if (appRouter.currentScreen() == null) {
            calbelorActivityDelegate.trackLaunchParams(this, intent, false)
        }

        // Registered recursively, so snapshot tracking also covers child fragments, unlike the
        // toolbar callback above.
        val snapshotsProvider = SnapshotsProvider.instance.snapshotsStore
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentLifecycleDelegate(snapshotsProvider), true
        )
    }

    /**
     * Teardown mirrors onCreate; super.onDestroy runs last, after all subscriptions and references
     * are released.
     */
    public override fun onDestroy() {
        eventBus.unregister(this)

        launchTypeHandlerDelegate.compositeDisposable.dispose()

        calbelorDeeplinkResolverViewDelegate.run {
            deeplinkResolverPresenter.detachView()
            activity = null
        }
        AppComponent.appComponent.permissionsDelegate().run {
            componentRef?.clear()
            componentRef = null
        }
        appRouter.detachActivity(this)
        // clear() disposes current subscriptions but leaves the container usable, unlike
        // dispose().
        disposables.clear()
        calbelorActivityDelegate.disposables.clear()
        lifecycle.removeObserver(appAccessDelegate)
        super.onDestroy()
    }

    /**
     * Reassigns the current window attributes after the multi-window mode has changed.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // Reassigning the same attributes makes the window dispatch onWindowAttributesChanged,
        // which refreshes device info below.
        window.attributes = window.attributes
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // ACTION_MAIN intents, such as a relaunch from the launcher, are ignored and leave the
        // current state untouched.
        if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
            return
        }

        val handleIntent = { launchTypeHandlerDelegate.onNewIntent(intent) }

        // When the activity is not resumed, handling is posted to the main looper so it runs after
        // the current lifecycle callbacks.
        if (isActivityResumed) {
            handleIntent.invoke()
        } else {
            Handler(mainLooper).post {
                handleIntent.invoke()
            }
        }
    }

    /**
     * Called by the Otto bus; the search itself waits for onResume.
     */
    @Subscribe
    fun onOpenHotelsSearchEvent(event: OpenHotelSearchEvent) {
        openHotelsSearchPendingParameters = event.hlSearchParams
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val permissionsDelegate = AppComponent.appComponent.permissionsDelegate()
        // Only this request code feeds the delegate's result subjects; location analytics below
        // run for any request code.
        if (requestCode == 17) {
            // i tracks the position in grantResults and advances for every permission, including
            // ones without a subject.
            var i = 0
            permissions.forEach { permission ->
                val subj = permissionsDelegate.requestPermissionResultSubjects.remove(permission)
                if (subj == null) {
                    Log.e("MrButler", "Could not find result subject for $permission")
                } else {
                    val result: PermissionCheckResult
                    // Throws if the delegate's weak reference was cleared or never set, e.g. after
                    // onDestroy.
                    val component = permissionsDelegate.componentRef?.get()
                        ?: throw  IllegalStateException("Component not attached")

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        result = PermissionGranted(permission)
                    } else {
                        // The rationale flag is passed on as showDeniedDialog, so callers can tell
                        // this denial apart from a permanent one.
                        val showDeniedDialog = ActivityCompat.shouldShowRequestPermissionRationale(
                            component, permission
                        )
                        result = PermissionDenied(permission, showDeniedDialog)
                    }
                    subj.onSuccess(result)
                }
                i++
            }
        }
        // grantResult is true if any permission in this batch was granted, and the
        // location-requested flag is set whatever the outcome.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val grantResult = grantResults.contains(PackageManager.PERMISSION_GRANTED)
            statisticsTracker.trackEvent(
                StatisticsEvent.LocationRequest,
                mapOf(StatisticsParam.LocationAllowed to grantResult)
            )
            (BaseAnalyticsComponent.instance as DaggerBaseAnalyticsComponent).analyticsPreferences().locationRequested.set(true)
        }
    }

    /**
     * Runs after onCreate, so cancelRestoreState was already decided there.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (cancelRestoreState) {
            cancelRestoreState = false
            return
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()

        // The router's navigator and activity are assigned again on every resume, not only in
        // onCreate.
        appRouter.run {
            navigator = this@MainActivity.navigator
            attachActivity(this@MainActivity)
        }
        snackbarDelegate.activity = this
        lifecycle.addObserver(snackbarDelegate.lifecycleEventObserver)
        // Pending parameters start one search with an EXTERNAL source and are then cleared, so the
        // next resume does not repeat it.
        openHotelsSearchPendingParameters?.let { searchParams ->
            hotelsSearchInteractor.searchStarter.startSearch(
                searchParams,
                Constants.SearchStartSource.EXTERNAL
            )
            openHotelsSearchPendingParameters = null
        }
        calbelorActivityDelegate.lastKnownLocationProvider.lastKnownLocationRequestTrigger.accept(false)

        // A stored id of 0 means there is no notification to cancel. In every case the value is
        // reset to 0 afterwards.
        val searchFinishedNotificationId = appPreferences.searchFinishedNotificationId
        val searchFinishedNotificationIdValue = searchFinishedNotificationId.get()
        if (searchFinishedNotificationIdValue != 0) {
            notificationUtils.notificationManager.cancel(searchFinishedNotificationIdValue)
        }
        searchFinishedNotificationId.set(0)
    }

    /**
     * The navigator is pushed under the key that onCreate pops, and the router saves its own state
     * alongside.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigatorHolder.run {
            push(navigator, "main_navigator")
        }
        appRouter.saveState()
    }

    /**
     * Called by the Otto bus whenever an unauthorized response is reported.
     */
    @Subscribe
    fun onUnauthorizedEvent(event: UnauthorizedEvent) {
        // No snackbar while an authorization screen is already visible.
        if (visibleFragment?.let(authRouter::checkIsAuthorizationScreen) == true) {
            return
        }
        val timeMillis = System.currentTimeMillis()
        // Throttle of 1*60*1000 = 60,000 ms: with the last show at 1,000,000 and an event at
        // 1,030,000, the difference of 30,000 returns early.
        if (timeMillis - lastAuthSnackbarShowTime < 1 * 60 * 1000) {
            return
        }
        // The timestamp is updated before the shown-snackbar check, so an event dropped there
        // still starts a new one-minute window.
        lastAuthSnackbarShowTime = timeMillis
        val action: () -> Unit = {
            authRouter.openAuthScreen("snackbar")
        }
        // Don't replace a snackbar that is currently shown
        if (snackbarDelegate.snackbar?.isShown == true) {
            return
        }
        // Uses whichever activity the snackbar delegate holds, and a holder id of -1 means no
        // container, so nothing is shown.
        val activity = snackbarDelegate.activity ?: return
        val containerId = activity.snackbarHolderId.takeIf { it != -1 } ?: return
        val view: View = activity.findViewById(containerId)
        val snackbar = AsSnackbar.make(
            view,
            CoreR.string.error_unauthorized,
            BaseTransientBottomBar.LENGTH_SHORT
        )
        snackbar.setAction(CoreR.string.login, action)
        // Stored on the delegate so the next event sees it and does not replace it while it is
        // shown.
        snackbarDelegate.snackbar = snackbar
        snackbar.show()
    }

    /**
     * Also reached through the attribute reassignment in onMultiWindowModeChanged, so both paths
     * refresh device info.
     */
    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        super.onWindowAttributesChanged(params)
        (CoreUtilsComponent.instance as DaggerCoreUtilsComponent).deviceInfo().onConfigurationChanged(this)
    }
}
