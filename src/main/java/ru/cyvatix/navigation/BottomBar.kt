/*
 * Horizontal bar that builds one tab view per Tab and tracks which tab is selected. Each tab view
 * gets the tab's id as its view id, so selectTab and setCounter find views with
 * findViewById(tab.id). A click first updates selection state, then notifies the listener. Call
 * setUpTabs before selecting or setting counters, since those methods only look up views that are
 * already added.
 */
package ru.cyvatix.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import cyvatix.common.navigation.Tab

import com.calbelor.ui.navigation.HotelsTab

import ru.cyvatix.core.R

@Suppress("DEPRECATION")
class BottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var currentTab: Tab? = null
    private var onTabSelected: ((Tab) -> Unit)? = null

    fun selectTab(tab: Tab) {
        // Re-selecting the current tab is ignored, so its view does not re-run its selection
        // animation.
        if (currentTab == tab) return

        // The previously selected view is turned off before the new one is turned on, so at most
        // one tab shows as selected.
        currentTab?.let { findViewById<View>(it.id).isSelected = false }
        findViewById<View>(tab.id).isSelected = true

        currentTab = tab
    }

    /**
     * Shows count on the badge of the tab's view. A tab that is not in the bar is skipped.
     */
    fun setCounter(tab: Tab, count: Int) {
        findViewById<BottomBarTabView>(tab.id)?.setBadgeCounter(count)
    }

    fun setOnTabSelectedListener(listener: ((Tab) -> Unit)?) {
        onTabSelected = listener
    }

    fun setUpTabs(tabs: List<Tab>) {
        // Existing views are removed first, so calling this again replaces the tabs instead of
        // appending duplicates.
        removeAllViews()
        tabs.forEach { tab ->
            addView(when {
                tab is SearchTab -> createTabView(
                    tab,
                    R.drawable.nav_search,
                    R.string.nav_search
                )
                tab is HotelsTab -> createTabView(
                    tab,
                    R.drawable.nav_hotels,
                    R.string.nav_hotels
                )
                tab is SubscriptionsTab -> createTabView(
                    tab,
                    R.drawable.nav_subscriptions,
                    R.string.nav_subscriptions
                )
                tab is ExploreTab -> createTabView(
                    tab,
                    R.drawable.ic_explore,
                    R.string.nav_discover
                )
                tab is ExploreSearchTab -> createTabView(
                    tab,
                    if (isExploreMergedTab()) R.drawable.nav_explore_search else R.drawable.nav_explore_search,
                    if (isExploreMergedTab()) R.string.nav_explore_search else R.string.nav_explore_search
                )
                tab is ProfileTab -> createTabView(
                    tab,
                    R.drawable.nav_profile,
                    R.string.nav_profile
                )
                tab is AppInfoTab -> createTabView(
                    tab,
                    R.drawable.ic_app_info,
                    R.string.about_title
                )
                // A browser tab carries its own icon and label resources instead of fixed ones.
                tab is BrowserTab -> createTabView(tab, tab.iconRes, tab.labelRes)
                else -> throw IllegalArgumentException("Unsupported tab $tab")
            })
        }
    }

    private fun createTabView(
        tab: Tab,
        @DrawableRes iconRes: Int,
        @StringRes labelRes: Int
    ): BottomBarTabView {
        val id = tab.id
        // selectTab runs before the listener, so the listener sees the bar already showing the
        // clicked tab.
        val onClick: () -> Unit = {
            selectTab(tab)
            onTabSelected?.invoke(tab)
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with this bar as parent for layout params but not attached;
        // setUpTabs adds it.
        val tabView = inflater.inflate(
            ru.bruimafia.officialtickets.R.layout.view_bottom_bar_tab, this,
            false
        ) as BottomBarTabView
        tabView.apply {
            setIcon(iconRes)
            setLabel(labelRes)
            // Setting the view id to the tab id is what lets selectTab and setCounter locate this
            // view.
            this.id = id
            setOnClickListener { onClick() }
        }

        return tabView
    }
}
