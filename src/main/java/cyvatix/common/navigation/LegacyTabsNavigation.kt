/*
 * Keeps one fragment visible in a single container and emulates per-tab history with one shared
 * deque of (tab, entry) pairs held by TabBackStackManager, newest first. open replaces the screen
 * with forward animations and can push the outgoing fragment's class, arguments, saved state and
 * snapshot. back, backToRoot and switchTab rebuild screens from that deque or from tab roots. The
 * first two use backTo with reverse animations, while switchTab goes through open. Every change of
 * currentTab to a different non-null tab emits a SwitchTabEvent on the relay returned by
 * getNavigationEvents. Snapshots are saved and restored only for the visible screen, keyed by its
 * class name.
 */
package cyvatix.common.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.backstack.BackStackEntry
import cyvatix.common.navigation.backstack.TabBackStackManager
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.EmptyStackException
import kotlin.properties.Delegates
import ru.cyvatix.core.R

class LegacyTabsNavigation(
    private val mainTab: Tab?,
    @IdRes private val containerViewId: Int
) : AbstractTabsNavigation {

    /**
     * The observer runs on every assignment but emits only when the value is non-null and differs
     * from the old one, so reopening within the same tab stays silent.
     */
    private var currentTab: Tab? by Delegates.observable<Tab?>(null) { _, old, new ->
        if (new != null && new != old) {
            navigationEvents.accept(
                SwitchTabEvent(new)
            )
        }
    }

    private val tabBackStackManager: TabBackStackManager = TabBackStackManager()

    private val navigationEvents: PublishRelay<NavigationEvent> = PublishRelay.create()

    override fun getNavigationEvents(): Observable<NavigationEvent> {
        return navigationEvents
    }

    override fun open(activity: FragmentActivity, fragment: Fragment, tab: Tab, saveToBackStack: Boolean) {
        // Both are read before the transaction. An entry is saved only when both exist, so the
        // first open into an empty container records nothing.
        val previousTab = currentTab
        val previousFragment = currentScreen(activity)
        activity.supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.animator.fragment_open_enter,
                R.animator.fragment_open_exit
            )
            replace(containerViewId, fragment)
            commitAllowingStateLoss()
        }
        if (saveToBackStack && previousFragment != null && previousTab != null) {
            val supportFragmentManager = activity.supportFragmentManager
            val entry = BackStackEntry(
                previousFragment.javaClass,
                previousFragment.arguments,
                supportFragmentManager.saveFragmentInstanceState(previousFragment),
                (previousFragment as? SavableFragment)?.takeSnapshot()
            )
            // addFirst keeps the newest entry at the head, which back relies on when its
            // removeFirst returns to the latest screen of any tab.
            tabBackStackManager.backStack.addFirst(Pair(previousTab, entry))
        }
        currentTab = tab
    }

    override fun clear(activity: FragmentActivity) {
        // Only recorded history is dropped; the visible fragment and currentTab are left
        // unchanged.
        tabBackStackManager.backStack.clear()
    }

    override fun clear(activity: FragmentActivity, tab: Tab) {
        // Removes every pair belonging to this tab and keeps the other tabs' entries in their
        // order.
        tabBackStackManager.backStack.removeAll(tabBackStackManager.tabBackStack(tab))
    }

    override fun currentTab(): Tab? = currentTab

    override fun switchTab(activity: FragmentActivity, tab: Tab, state: Bundle?) {
        // Selecting the active tab does nothing here; reselectTab handles that case.
        if (tab == currentTab) return

        // Resumes the tab's last saved screen if it has one, otherwise its root. open then saves
        // the screen being left, so switching back later resumes it in turn.
        val nextFragment = tabBackStackManager.pop(tab)?.let {
            it.recreateFragment(activity)
        } ?: tab.createRootFragment(activity)

        open(activity, nextFragment, tab, true)
    }

    override fun reselectTab(activity: FragmentActivity) {
        val screen = currentScreen(activity) ?: return
        if (!isRoot(screen, currentTab)) {
            backToRoot(activity, false)
        } else {
            if (screen is OnRootReselectHandler) {
                screen.onReselect()
            }
        }
    }

    /**
     * Tries in order: the screen's own handler, this tab's history, this tab's root, the newest
     * entry of any tab, then the main tab's root. False comes only with no tab or screen, or from
     * a root screen with empty history when mainTab is null or already current.
     */
    override fun back(activity: FragmentActivity): Boolean {
        val tab = currentTab ?: return false
        val screen = currentScreen(activity) ?: return false
        if (screen is OnBackPressHandler && screen.onBackPressedHandled()) {
            return true
        }
        if (tabBackStackManager.tabBackStack(tab).isNotEmpty()) {
            backTo(
                activity,
                checkNotNull(tabBackStackManager.pop(tab)).recreateFragment(activity)
            )

            return true
        }
        return if (!isRoot(screen, tab)) {
            backTo(
                activity,
                tab.createRootFragment(activity)
            )

            return true
        } else if (tabBackStackManager.backStack.isNotEmpty()) {
            // Reached only when this tab has no history left, so the entry belongs to another tab
            // and passing previousTab makes backTo switch to it.
            val (previousTab, entry) = tabBackStackManager.backStack.removeFirst()
            backTo(
                activity,
                entry.recreateFragment(activity),
                previousTab
            )

            return true
        } else if (mainTab != null && tab != mainTab) {
            backTo(
                activity,
                mainTab.createRootFragment(activity),
                tab = mainTab
            )

            return true
        } else {
            return false
        }
    }

    override fun backToRoot(activity: FragmentActivity, ignoreHandlers: Boolean) {
        val tab = checkNotNull(currentTab)
        val screen = checkNotNull(currentScreen(activity))
        if (!ignoreHandlers && isRoot(screen, tab)) {
            // do nothing because it currently stays on root fragment
            return
        } else {
            // With more than one entry for the tab, all but the last element of its list are
            // removed. The pop below can then only return that one. Example: three entries leave
            // only the third.
            if (tabBackStackManager.tabBackStack(tab).size > 1) {
                val tabStack = tabBackStackManager.tabBackStack(tab)
                if (tabStack.isEmpty()) throw EmptyStackException()
                val toDrop = tabStack.dropLast(1).toSet()
                tabBackStackManager.backStack.removeAll(toDrop)
            }
            // The popped entry is reused only when handlers are honoured and its class is one of
            // the tab's roots. Otherwise, and always when ignoreHandlers is true, a fresh root
            // fragment is created.
            val fragment = tabBackStackManager.pop(tab)?.takeIf {
                !ignoreHandlers && it.fragmentClass.name in tab.rootFragments
            }?.recreateFragment(activity) ?: tab.createRootFragment(activity)
            backTo(
                activity,
                fragment
            )
        }
    }

    private fun backTo(
        activity: FragmentActivity,
        fragment: Fragment,
        tab: Tab = checkNotNull(currentTab),
    ) {
        activity.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_close_enter,
                R.animator.fragment_close_exit
            )
            replace(containerViewId, fragment)
            commitAllowingStateLoss()
        }
        currentTab = tab
    }

    override fun currentScreen(activity: FragmentActivity): Fragment? {
        return activity.supportFragmentManager.findFragmentById(containerViewId)
    }

    private fun isRoot(fragment: Fragment, tab: Tab?): Boolean {
        // A null tab or a null root list counts as not root.
        return tab?.rootFragments?.contains(fragment.javaClass.name) == true
    }

    override fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, *>) {
        val currentScreen = currentScreen(activity)
        if (currentScreen != null && currentScreen is SavableFragment) {
            // The key is the screen's class name, the same key saveSnapshots writes; a missing key
            // passes null.
            currentScreen.setInitialSnapshot(savedSnapshots[currentScreen.javaClass.name])
        }
    }

    override fun saveSnapshots(
        activity: FragmentActivity,
        snapshots: MutableMap<String, Any?>
    ) {
        val currentScreen = currentScreen(activity)
        if (currentScreen != null && currentScreen is SavableFragment) {
            snapshots[currentScreen.javaClass.name] = currentScreen.takeSnapshot()
        }
    }
}
