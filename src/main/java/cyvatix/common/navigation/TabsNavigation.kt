/*
 * Tracks which tab fragment is shown in the activity's container and keeps a history stack of tabs
 * left by forward switches. switchTabInternal is the central path. It updates currentTab and the
 * stack, emits a SwitchTabEvent, then attaches or creates the target fragment by tag and detaches
 * the previous one in a single transaction. back tries the visible screen first, then the tab
 * host, then the history, and finally mainTab. The other operations find tab fragments by tag and
 * delegate to the handler interfaces those fragments implement.
 */
package cyvatix.common.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Stack
import ru.cyvatix.core.R

class TabsNavigation(
    private val mainTab: Tab?,
    @IdRes private val containerId: Int,
) : AbstractTabsNavigation {

    /**
     * Each tab appears here at most once, because switchTabInternal removes a tab before pushing
     * it.
     */
    private val tabStack: Stack<Tab> = Stack()
    private var currentTab: Tab? = null
    private val navigationEvents: PublishRelay<NavigationEvent> = PublishRelay.create<NavigationEvent>()

    /**
     * Returns false when no tab has been shown yet, or when the user is on mainTab with an empty
     * history and no fragment consumed the press.
     */
    override fun back(activity: FragmentActivity): Boolean {
        currentTab ?: return false

        val screen = currentScreen(activity)
        if (screen is OnBackPressHandler && screen.onBackPressedHandled()) {
            return true
        }

        currentTabFragment(activity.supportFragmentManager).let {
            if (it is OnBackPressHandler && it.onBackPressedHandled()) {
                return true
            }
        }

        if (tabStack.isNotEmpty()) {
            // With isOpen false, the tab being left is not pushed, so the history shrinks by one
            // and close animations play.
            switchTabInternal(activity, tabStack.pop(), false, null)
            return true
        } else {
            mainTab?.also {
                if (it != currentTab) {
                    switchTabInternal(activity, it, false, null)
                    return true
                }
            }
        }
        return false
    }

    override fun backToRoot(activity: FragmentActivity, hard: Boolean) {
        currentTabFragment(activity.supportFragmentManager).apply {
            if (this is OnBackToRootHandler) {
                this.backToRoot(hard)
            }
        }
    }

    /**
     * toSet drops the duplicate when currentTab is also in the stack. currentTab stays selected
     * and only the history is emptied.
     */
    override fun clear(activity: FragmentActivity) {
        (tabStack + listOfNotNull(currentTab)).toSet().forEach { tab ->
            (activity.supportFragmentManager.findFragmentByTag(tab.tag) as? Clearable)?.clear()
        }
        tabStack.clear()
    }

    override fun currentScreen(activity: FragmentActivity): Fragment? {
        val fragment = activity.supportFragmentManager.findFragmentById(containerId)
        if (fragment != null) {
            // Unwraps a tab host to the fragment it currently shows, and otherwise returns the
            // container fragment itself.
            return (fragment as? CurrentFragmentProvider)?.currentFragment() ?: fragment
        }
        return null
    }

    override fun currentTab(): Tab? {
        return currentTab
    }

    private fun currentTabFragment(fragmentManager: FragmentManager): Fragment? {
        return currentTab?.let { fragmentManager.findFragmentByTag(it.tag) }
    }

    override fun getNavigationEvents(): Observable<NavigationEvent> {
        return navigationEvents
    }

    /**
     * The fragment is passed on only when the tab fragment implements FragmentOpener. Otherwise
     * the tab switch still happens and the fragment is not opened.
     */
    override fun open(activity: FragmentActivity, fragment: Fragment, tab: Tab, addToBackStack: Boolean) {
        (switchTabInternal(activity, tab, true, null) as? FragmentOpener)
            ?.open(fragment, addToBackStack)
    }

    /**
     * args2 is applied after args, so on a shared key args2 wins. If both are null or empty, the
     * fragment's arguments are left as they were.
     */
    private fun putArgs(fragment: Fragment?, args: Bundle?, args2: Bundle?) {
        fragment ?: return
        val bundle = Bundle()
        args?.also { bundle.putAll(it) }
        args2?.also { bundle.putAll(it) }
        if (bundle.isEmpty) return else fragment.arguments = bundle
    }

    override fun reselectTab(activity: FragmentActivity) {
        currentTabFragment(activity.supportFragmentManager).apply {
            if (this is OnRootReselectHandler) {
                onReselect()
            }
        }
    }

    /**
     * Entries are keyed by class name, so two tabs showing the same class read the same saved
     * entry.
     */
    override fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
        val queue = (tabStack + listOfNotNull(currentTab)).toSet()

        queue.forEach {
            val fragment = (activity.supportFragmentManager.findFragmentByTag(it.tag) as? CurrentFragmentProvider)
                ?.currentFragment()
            if (fragment is SavableFragment) {
                fragment.setInitialSnapshot(savedSnapshots.get(fragment::class.java.name))
            }
        }
    }

    /**
     * The set keeps stack order then currentTab, so for duplicate class names the later tab's
     * snapshot overwrites the earlier one.
     */
    override fun saveSnapshots(activity: FragmentActivity, map: MutableMap<String, Any?>) {
        val queue = (tabStack + listOfNotNull(currentTab)).toSet()

        queue.forEach {
            val fragment = (activity.supportFragmentManager.findFragmentByTag(it.tag) as? CurrentFragmentProvider)
                ?.currentFragment()
            if (fragment is SavableFragment) {
                map.set(fragment::class.java.name, fragment.takeSnapshot())
            }
        }
    }

    override fun switchTab(activity: FragmentActivity, tab: Tab, bundle: Bundle?) {
        switchTabInternal(activity, tab, true, bundle)
    }

    /**
     * isOpen true moves the previous tab to the top of the history and uses open animations.
     * isOpen false uses close animations and records nothing. The returned fragment is the tab's
     * host.
     */
    private fun switchTabInternal(activity: FragmentActivity, tab: Tab, isOpen: Boolean, bundle: Bundle?): Fragment {
        val current = currentTab
        val factory = {
            activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, tab.fragment)
                .apply {
                    putArgs(this, tab.args, bundle)
                }
        }
        val currentFragment = current?.let {
            activity.supportFragmentManager.findFragmentByTag(it.tag)
        }
        // If the tab is already current and its fragment exists, that fragment is returned with no
        // transaction and no event.
        if (current == tab && currentFragment != null) {
            return currentFragment
        }

        if (current != tab) {
            if (isOpen) {
                current?.also {
                    tabStack.remove(it)
                    tabStack.push(it)
                }
            }
            currentTab = tab
            navigationEvents.accept(SwitchTabEvent(tab))
        }

        // A tab's fragment survives detach, so an earlier visit is found here by tag and
        // re-attached rather than created.
        var newFragment = activity.supportFragmentManager.findFragmentByTag(tab.tag)
        val transaction = activity.supportFragmentManager.beginTransaction().apply {
            if (isOpen) {
                setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit)
            } else {
                setCustomAnimations(R.animator.fragment_close_enter, R.animator.fragment_close_exit)
            }
        }
        if (newFragment == null) {
            newFragment = factory()
            transaction.add(containerId, newFragment, tab.tag)
        } else {
            // The existing arguments are merged with the new bundle, so bundle keys override
            // earlier ones.
            putArgs(newFragment, newFragment.arguments, bundle)
            transaction.attach(newFragment)
        }

        // This is the previous tab's fragment. It is null when no tab was current, and then
        // nothing is detached.
        currentFragment?.also {
            transaction.detach(it)
        }
        // Allowing state loss lets a switch run after the activity saved its state, but that
        // transaction may be missing after restoration.
        transaction.commitAllowingStateLoss()
        return checkNotNull(newFragment)
    }

    /**
     * Removes just this tab from the history and leaves currentTab unchanged, even when it is this
     * tab.
     */
    override fun clear(activity: FragmentActivity, tab: Tab) {
        tabStack.remove(tab)
        (activity.supportFragmentManager.findFragmentByTag(tab.tag) as? Clearable)
            ?.clear()
    }
}
