/*
 * Routes the app's navigation requests to the layers of a Navigator: tabs, overlays, a search
 * form, a modal bottom sheet and two persistent bottom sheets. All of this goes through one
 * FragmentActivity that the router holds weakly. Callers attach the activity and set navigator,
 * then call the open, close and launch methods; methods that need the activity return null when
 * none is attached. Back, launch and backToRoot work through the layers from the topmost down, so
 * the order of their calls decides what closes first. Setting navigator resubscribes an event
 * logger, and saveState and restoreState pass fragment snapshots through navigator.savedSnapshots.
 */
package cyvatix.common.navigation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlin.reflect.KClass
import ru.cyvatix.core.R

@Suppress("TooManyFunctions")
open class AppRouter(
    internal val logger: (String) -> Unit = {}
) {
    // Every assignment, null included, runs onNavigatorChanged after the new value is stored. That
    // call drops the previous logging subscription and subscribes to the new navigator's events.
    var navigator: Navigator? by Delegates.observable<Navigator?>(null) { _, _, newValue ->
        onNavigatorChanged(newValue)
    }

    // Held weakly so the router does not keep a finished activity in memory; activity reads null
    // once the activity is collected or detached.
    private var activityRef: WeakReference<FragmentActivity>? = null
    val activity: FragmentActivity? get() = activityRef?.get()

    private var logNavigationEventsDisposable: Disposable? = null

    init {
        // Logs a start marker once per router instance, through the logger passed in, which does
        // nothing by default.
        logger("▶")
    }

    // Replaces any earlier activity. It must be called before the navigation methods, which
    // otherwise return null and do nothing.
    fun attachActivity(activity: FragmentActivity) {
        this.activityRef = WeakReference(activity)
    }

    fun detachActivity(activity: FragmentActivity) {
        // Clears the reference only when the given activity is the attached one. A detach from an
        // old activity that arrives after a newer one was attached therefore leaves the newer one
        // in place.
        if (this.activity == activity) {
            activityRef?.clear()
            activityRef = null
        }
    }

    // Returns null only when no activity is attached; otherwise Unit, whether a layer closed or
    // the activity finished.
    fun back(): Unit? {
        val activity = activity ?: return null

        // Only the topmost open layer is closed. Elvis binds tighter than ||, so each absent layer
        // counts as false, and the chain stops at the first close that returns true. The order is
        // modal sheet, overlay sheet, overlay, search form, persistent sheet, tab back stack. For
        // example, with an overlay and the search form both open, only the overlay goes back.
        val closed =
            navigator?.modalBottomSheetNavigation?.closeBottomSheet(activity) ?: false ||
                navigator?.overlayPersistentBottomSheetNavigation?.close(activity) ?: false ||
                navigator?.overlayNavigation?.back(activity) ?: false ||
                navigator?.searchFormNavigation?.close(activity, ignoreLocked = true) ?: false ||
                navigator?.persistentBottomSheetNavigation?.close(activity) ?: false ||
                navigator?.tabsNavigation?.back(activity) ?: false

        if (!closed) {
            // No layer had anything to close, so back leaves by finishing the activity.
            activity.finish()
            logger("✕")
        }
        return Unit
    }

    // Resets to a fresh tab. It closes the overlays, the search form without animation, and the
    // modal and persistent sheets, then clears the tab back stack, and only after that switches
    // tab. Returns null without an activity, otherwise the result of switchTab.
    fun launch(tab: Tab, args: Bundle? = null): Unit? {
        fun launchWithActivity(): Unit? {
            closeAllOverlays()
            closeSearchForm(animated = false)
            closeModalBottomSheet()
            closePersistentBottomSheet()
            clearTabBackStack()
            return switchTab(tab, args)
        }

        // run serves only as a null check on activity; each method called inside reads activity
        // again for itself.
        return activity?.run { launchWithActivity() }
    }

    // Same reset as the tab launch above, but it ends by opening the fragment in the given tab
    // without animation.
    fun launch(tab: Tab, fragment: Fragment): Unit? {
        fun launchWithActivity(): Unit? {
            closeAllOverlays()
            closeSearchForm(false)
            closeModalBottomSheet()
            closePersistentBottomSheet()
            clearTabBackStack()
            return openScreen(fragment, tab, animate = false)
        }

        return activity?.run { launchWithActivity() }
    }

    fun currentTab(): Tab? {
        return navigator?.tabsNavigation?.currentTab()
    }

    fun switchTab(tab: Tab, args: Bundle? = null): Unit? {
        fun FragmentActivity.switchTabWithActivity(): Unit? {
            return navigator?.tabsNavigation?.switchTab(this, tab, args)
        }

        return activity?.run { switchTabWithActivity() }
    }

    fun currentScreen(): Fragment? {
        return activity?.run {
            navigator?.tabsNavigation?.currentScreen(this)
        }
    }

    // The topmost overlay is the last entry of currentOverlays. Null when there is none, or when
    // the activity or overlay layer is missing.
    fun currentOverlay(): Fragment? {
        return activity?.run {
            navigator?.overlayNavigation?.currentOverlays(this)?.lastOrNull()
        }
    }

    // Does nothing but still returns Unit when the form is already open. Returns null when there
    // is no activity or no search form layer.
    fun openSearchForm(fragment: Fragment, animate: Boolean = false): Unit? {
        fun FragmentActivity.openSearchFormWithActivity(): Unit? {
            val searchFormNavigation = navigator?.searchFormNavigation ?: return null
            if (!searchFormNavigation.isOpen(this)) {
                val bottomSheet = searchFormNavigation.bottomSheetView(this)
                // The fragment goes into the fixed search form container. commitAllowingStateLoss
                // lets this run even after the activity saved its state, but then the transaction
                // is not part of that saved state.
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.searchFormContainer, fragment)
                    .commitAllowingStateLoss()

                bottomSheet.show(animate)
                // Set on each opening, this listener removes the form's fragment and reports a
                // close carrying this fragment's class. restoreState installs a different listener
                // that looks the fragment up instead.
                bottomSheet.setOnClosed {
                    searchFormNavigation.removeFragment(this)
                    searchFormNavigation.navigationEvents.accept(CloseBottomSheetEvent(fragment.javaClass))
                }

                // Sent only when this call actually opened the form.
                searchFormNavigation.navigationEvents.accept(OpenBottomSheetEvent(fragment.javaClass))
            }
            return Unit
        }

        return activity?.run { openSearchFormWithActivity() }
    }

    fun closeSearchForm(animated: Boolean): Boolean? {
        return activity?.run {
            navigator?.searchFormNavigation?.close(this, animated)
        }
    }

    fun isSearchFormOpen(): Boolean? {
        return activity?.run {
            navigator?.searchFormNavigation?.isOpen(this)
        }
    }

    // replace decides whether the new overlay swaps out the container's contents or is stacked on
    // top of them.
    open fun openOverlay(fragment: Fragment, animate: Boolean = true, replace: Boolean = false): Unit? {
        return if (replace) {
            replaceOverlay(fragment, animate)
        } else {
            addOverlay(fragment, animate)
        }
    }

    open fun addOverlay(fragment: Fragment, animate: Boolean): Unit? {
        fun FragmentActivity.addOverlayWithActivity(): Unit? {
            val overlayNavigation = navigator?.overlayNavigation ?: return null
            // The topmost overlay before adding, or null when there is none. It decides which
            // animations are used and whether a back stack entry is made.
            val prevOverlay = overlayNavigation
                .currentOverlays(this)
                .lastOrNull()

            supportFragmentManager
                .beginTransaction()
                .apply {
                    // An animator duration scale of 0 means system animations are off, so no
                    // custom animations are set. A missing setting reads as 1 and keeps them.
                    if (Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f) {
                        if (prevOverlay != null) {
                            setCustomAnimations(
                                R.animator.fragment_open_enter,
                                R.animator.fragment_open_exit
                            )
                        } else {
                            // Первый создаваемый колбек должен анимироваться
                            setCustomAnimations(
                                R.anim.overlay_open_enter,
                                R.anim.overlay_open_exit
                            )
                        }
                    }

                    // Added, not replaced, so the earlier overlay stays beneath the new one in the
                    // container.
                    add(overlayNavigation.containerId, fragment)

                    // Если был открыт overlay, то возвращаться на него же
                    if (animate && prevOverlay != null) {
                        // The first overlay, and any overlay added with animate false, gets no
                        // back stack entry.
                        addToBackStack(null)
                    }
                }.commitAllowingStateLoss()

            overlayNavigation.navigationEvents.accept(OpenOverlayEvent(fragment.javaClass))
            return Unit
        }

        return activity?.run { addOverlayWithActivity() }
    }

    // Like addOverlay, but it swaps out the container's contents, which it expects to hold at most
    // one overlay.
    private fun replaceOverlay(fragment: Fragment, animate: Boolean): Unit? {
        fun FragmentActivity.replaceOverlayWithActivity(): Unit? {
            val overlayNavigation = navigator?.overlayNavigation ?: return null

            // check throws when two or more overlays are present, and runCatching turns that into
            // null. Such a replace then animates and skips the back stack just as for a first
            // overlay. Example: 0 overlays gives null, 1 gives that overlay, 3 gives null.
            val prevOverlay: Fragment? = overlayNavigation
                .currentOverlays(this)
                .runCatching {
                    check(size <= 1) {
                        "Failed to replace overlay, because container contains more than one overlays"
                    }
                    lastOrNull()
                }
                .getOrNull()

            supportFragmentManager
                .beginTransaction()
                .apply {
                    if (Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f) {
                        if (prevOverlay != null) {
                            setCustomAnimations(
                                R.animator.fragment_open_enter,
                                R.animator.fragment_open_exit
                            )
                        } else {
                            // Первый создаваемый колбек должен анимироваться
                            setCustomAnimations(
                                R.anim.overlay_open_enter,
                                R.anim.overlay_open_exit
                            )
                        }
                    }
                    // replace removes every fragment the container holds before adding the new
                    // one.
                    replace(overlayNavigation.containerId, fragment)
                    if (animate && prevOverlay != null) {
                        addToBackStack(null)
                    }
                }.commitAllowingStateLoss()

            overlayNavigation.navigationEvents.accept(OpenOverlayEvent(fragment.javaClass))
            return Unit
        }

        return activity?.run { replaceOverlayWithActivity() }
    }

    // Returns Unit whenever an activity is attached, even without a navigator. The overlay sheet
    // closes first, then overlays are popped one at a time.
    fun closeAllOverlays(): Unit? {
        fun FragmentActivity.closeAllOverlaysWithActivity() {
            navigator?.overlayPersistentBottomSheetNavigation?.close(this)
            // Loops until back reports false. The loop also ends at once when the navigator or
            // overlay layer is null, since null == true is false.
            while (navigator?.overlayNavigation?.back(this) == true) Unit
        }

        return activity?.run { closeAllOverlaysWithActivity() }
    }

    // Skips the one-by-one popping and closes all overlays in one call. Returns that call's
    // result, or null when the activity, navigator or overlay layer is missing.
    fun closeAllOverlaysImmediately(): Boolean? {
        return activity?.run {
            navigator?.overlayPersistentBottomSheetNavigation?.close(this)
            navigator?.overlayNavigation?.closeAll(this)
        }
    }

    // Closes every layer above the tabs, then returns the tab layer's backToRoot result; animate
    // affects only that last step.
    fun backToRoot(animate: Boolean = false): Unit? {
        fun FragmentActivity.backToRootWithActivity(): Unit? {
            navigator?.modalBottomSheetNavigation?.closeBottomSheet(this)
            navigator?.searchFormNavigation?.close(this)
            navigator?.persistentBottomSheetNavigation?.close(this)
            navigator?.overlayPersistentBottomSheetNavigation?.close(this)
            navigator?.overlayNavigation?.closeAll(this)
            return navigator?.tabsNavigation?.backToRoot(this, animate)
        }

        return activity?.run { backToRootWithActivity() }
    }

    fun openScreen(fragment: Fragment, animate: Boolean = true): Unit? {
        fun FragmentActivity.openWithActivity(): Unit? {
            // checkNotNull throws IllegalStateException when the tab layer exists but reports no
            // current tab. It is not evaluated at all when the tab layer is null, because the safe
            // call skips the arguments.
            return navigator?.tabsNavigation?.open(
                this,
                fragment,
                checkNotNull(navigator?.tabsNavigation?.currentTab()),
                animate
            )
        }

        return activity?.run { openWithActivity() }
    }

    fun openScreen(fragment: Fragment, tab: Tab, animate: Boolean = true): Unit? {
        fun FragmentActivity.openWithActivity(): Unit? {
            return navigator?.tabsNavigation?.open(this, fragment, tab, animate)
        }

        return activity?.run { openWithActivity() }
    }

    fun clearTabBackStack(tab: Tab): Unit? {
        fun FragmentActivity.clearWithActivity(): Unit? {
            return navigator?.tabsNavigation?.clear(this, tab)
        }

        return activity?.run { clearWithActivity() }
    }

    // This no-tab form is the one both launch methods use.
    fun clearTabBackStack(): Unit? {
        fun FragmentActivity.clearWithActivity(): Unit? {
            return navigator?.tabsNavigation?.clear(this)
        }

        return activity?.run { clearWithActivity() }
    }

    fun openModalBottomSheet(
        fragment: Fragment,
        tag: String? = null,
        title: String? = null,
        isCancellable: Boolean = true,
        expanded: Boolean = true
    ): Unit? {
        // Wraps the fragment instance in a ModalBottomSheetOpener together with the sheet
        // settings. Returns null when the activity or modal layer is missing.
        fun FragmentActivity.openModalBottomSheetWithActivity(): Unit? {
            val modalBottomSheetNavigation = navigator?.modalBottomSheetNavigation ?: return null
            modalBottomSheetNavigation.openBottomSheet(
                this,
                tag = tag,
                title = title,
                isCancellable = isCancellable,
                opener = ModalBottomSheetOpener(
                    modalBottomSheetNavigation,
                    this,
                    fragment
                ),
                expanded = expanded
            )
            return Unit
        }

        return activity?.run { openModalBottomSheetWithActivity() }
    }

    fun openModalBottomSheet(
        fragmentClass: KClass<out Fragment>,
        args: Bundle? = null,
        tag: String? = null,
        title: String? = null,
        isCancellable: Boolean = true
    ): Unit? {
        // Hands over the class and args instead of an instance. No expanded value is passed, so
        // openBottomSheet's own default for it applies.
        fun FragmentActivity.openModalBottomSheetWithActivity(): Unit? {
            val modalBottomSheetNavigation = navigator?.modalBottomSheetNavigation ?: return null
            modalBottomSheetNavigation.openBottomSheet(
                this,
                tag = tag,
                title = title,
                isCancellable = isCancellable,
                opener = ModalBottomSheetClassOpener(
                    modalBottomSheetNavigation,
                    this,
                    fragmentClass,
                    args
                )
            )
            return Unit
        }

        return activity?.run { openModalBottomSheetWithActivity() }
    }

    /** The form the find-a-ticket screens call it in. */
    fun openModalBottomSheet(fragment: Fragment, isCancelable: Boolean): Unit? =
        openModalBottomSheet(fragment, isCancellable = isCancelable)

    /** Hands the intent (e.g. a link to view) to another app, through the attached activity. */
    fun startExternalNavigation(intent: Intent): Unit? = activity?.startActivity(intent)

    // The return type is inferred from closeBottomSheet and made nullable for a missing activity
    // or layer.
    fun closeModalBottomSheet() = activity?.run {
        navigator?.modalBottomSheetNavigation?.closeBottomSheet(this)
    }

    fun currentModalBottomSheet(): Fragment? = activity?.run {
        navigator?.modalBottomSheetNavigation?.currentFragment(this)
    }

    fun closePersistentBottomSheet(): Boolean? = activity?.run {
        navigator?.persistentBottomSheetNavigation?.close(this)
    }

    fun isModalBottomSheetOpen(): Boolean? = activity?.run {
        navigator?.modalBottomSheetNavigation?.isBottomSheetOpened(this)
    }

    fun closeOverlayPersistentBottomSheet(): Boolean? = activity?.run {
        navigator?.overlayPersistentBottomSheetNavigation?.close(this)
    }

    fun observeNavigationEvents(): Observable<NavigationEvent> {
        // The stream comes from the navigator set at call time. Without a navigator an empty
        // Observable is returned, which completes at once, and a navigator set later does not feed
        // it.
        return navigator?.observeNavigationEvents() ?: Observable.empty()
    }

    fun saveState(): Unit? {
        // Does nothing and returns null when the activity or navigator is missing.
        val activity = activity ?: return null
        val navigator = navigator ?: return null

        // Snapshots are keyed by fragment class name, and a key written twice keeps the later
        // value. If the same class sits in an overlay and in the modal sheet, the modal sheet's
        // snapshot wins.
        val snapshots = LinkedHashMap<String, Any?>()
        navigator.tabsNavigation?.saveSnapshots(activity, snapshots)
        navigator.overlayNavigation?.let { overlayNavigation ->
            for (fragment in overlayNavigation.currentOverlays(activity)) {
                // Only fragments implementing SavableFragment add a snapshot; others are skipped.
                if (fragment is SavableFragment) {
                    snapshots[fragment.javaClass.name] = fragment.takeSnapshot()
                }
            }
        }
        navigator.searchFormNavigation?.let { searchFormNavigation ->
            val fragment = searchFormNavigation.currentFragment(activity)
            if (fragment is SavableFragment) {
                snapshots[fragment.javaClass.name] = fragment.takeSnapshot()
            }
        }
        navigator.modalBottomSheetNavigation?.let { modalBottomSheetNavigation ->
            val fragment = modalBottomSheetNavigation.currentFragment(activity)
            if (fragment is SavableFragment) {
                snapshots[fragment.javaClass.name] = fragment.takeSnapshot()
            }
        }
        navigator.persistentBottomSheetNavigation?.saveSnapshots(activity, snapshots)
        navigator.overlayPersistentBottomSheetNavigation?.saveSnapshots(activity, snapshots)
        // Replaces, rather than merges into, whatever was saved before.
        navigator.savedSnapshots = snapshots
        return Unit
    }

    fun restoreState(): Unit? {
        val activity = activity ?: return null
        val navigator = navigator ?: return null

        // Layers are restored in the same order saveState wrote them. Each savable fragment
        // receives the value stored under its own class name.
        navigator.tabsNavigation?.restoreSnapshots(activity, navigator.savedSnapshots)
        navigator.overlayNavigation?.let { overlayNavigation ->
            val savedSnapshots = navigator.savedSnapshots
            for (fragment in overlayNavigation.currentOverlays(activity)) {
                if (fragment is SavableFragment) {
                    fragment.setInitialSnapshot(savedSnapshots[fragment.javaClass.name])
                }
            }
        }
        navigator.searchFormNavigation?.let { searchFormNavigation ->
            val savedSnapshots = navigator.savedSnapshots
            val fragment = searchFormNavigation.currentFragment(activity)
            if (fragment is SavableFragment) {
                fragment.setInitialSnapshot(savedSnapshots[fragment.javaClass.name])
            }
            // The listener looks the fragment up when the sheet closes rather than holding one,
            // sends the close event only if a fragment is still there, and removes it.
            searchFormNavigation.bottomSheetView(activity).setOnClosed {
                searchFormNavigation.currentFragment(activity)?.let { current ->
                    searchFormNavigation.navigationEvents.accept(CloseBottomSheetEvent(current.javaClass))
                }
                searchFormNavigation.removeFragment(activity)
            }
        }
        navigator.modalBottomSheetNavigation?.let { modalBottomSheetNavigation ->
            val savedSnapshots = navigator.savedSnapshots
            val fragment = modalBottomSheetNavigation.currentFragment(activity)
            if (fragment is SavableFragment) {
                fragment.setInitialSnapshot(savedSnapshots[fragment.javaClass.name])
            }
            // Re-binds the modal sheet's close listener for this activity. When the sheet closes,
            // the fragment still in it is removed with a state-loss-tolerant commit; no close
            // event is sent from here.
            modalBottomSheetNavigation.getBottomSheetView(activity).setOnClosed {
                modalBottomSheetNavigation.currentFragment(activity)?.let { current ->
                    activity.supportFragmentManager
                        .beginTransaction()
                        .remove(current)
                        .commitAllowingStateLoss()
                }
            }
        }
        navigator.persistentBottomSheetNavigation?.restoreSnapshots(activity, navigator.savedSnapshots)
        navigator.overlayPersistentBottomSheetNavigation?.restoreSnapshots(activity, navigator.savedSnapshots)
        return Unit
    }

    private fun onNavigatorChanged(naigator: Navigator?) {
        // Disposes the old subscription first so a replaced navigator's events stop being logged.
        // this.navigator already holds the new value, because the observable delegate calls back
        // after storing it.
        logNavigationEventsDisposable?.dispose()

        if (naigator != null) {
            logNavigationEventsDisposable = this.navigator
                ?.observeNavigationEvents()
                ?.subscribe(NavigationEventLogger(this))
        }
    }
}
