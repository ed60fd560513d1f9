/*
 * Shows hotel reviews as a tab bar over a view pager whose pages are summarized and detailed child
 * fragments, each given a subcomponent from this screen's component. The presenter, taken from
 * that component, calls bindTo with a ReviewsModel to install the adapter and pick the starting
 * tab. Tab switches are published on a relay that is read through tabsSwitching, and child
 * fragment state travels in snapshots.
 */
package com.calbelor.ui.screen.hotel.reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager.widget.ViewPager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.google.android.material.tabs.TabLayout
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsFragment
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsFragment
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_reviews.*
import ru.cyvatix.core.R

class ReviewsFragment : BaseMvpFragment(), ReviewsView {

    /**
     * Must be assigned before component is first read, since the lazy delegate's initializer
     * returns it.
     */
    lateinit var initialComponent: ReviewsComponent

    // Keeps the component across configuration changes in a ViewModel-held holder.
    val component: ReviewsComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null),
    )

    /**
     * Child fragment state from the last restored snapshot. It is also returned by takeSnapshot
     * while the fragment is not added.
     */
    private var childSnapshots: Map<String, Any?> = emptyMap()
    private val tabsSwitchingStream = PublishRelay.create<TabSwitchingState>()

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_reviews

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the child states stored by restoreStateFromSnapshot, so that method has to run
        // before the view is created for them to take effect.
        restoreChildSnapshots(this, childSnapshots)

        // Paired with onActivityDestroyed in onDestroyView, so the router tracks the activity only
        // while this view exists.
        component.router().onActivityCreated(activity)
        if (AndroidUtils.isPhone(context)) {
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        }

        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabsSwitchingStream.accept(TabSwitchingState(ReviewTab.values()[position], TabSwitchingCause.Tap))
            }
        })
    }

    override fun bindTo(model: ReviewsModel) {
        viewPager.adapter = PagerAdapter(model.availableTabs)

        // A single tab needs no tab bar, so the bar is hidden when there is one tab or none.
        tabLayout.visibility = if (model.availableTabs.size > 1) View.VISIBLE else View.GONE

        if (!hasInitialSnapshot()) {
            // indexOf gives -1 when initialTab is missing from the list, and getTabAt then yields
            // null, so no tab is selected.
            val initialTabIndex = model.availableTabs.indexOf(model.initialTab)
            tabLayout.getTabAt(initialTabIndex)?.select()
        }

        val currentTab = ReviewTab.values()[viewPager.currentItem]
        // Reports the tab showing after every bind, with cause Bind, so subscribers learn the
        // starting tab without waiting for a page change.
        tabsSwitchingStream.accept(TabSwitchingState(currentTab, TabSwitchingCause.Bind))
    }

    override fun onDestroyView() {
        component.router().onActivityDestroyed()
        super.onDestroyView()
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        snapshot as ReviewsSnapshot
        childSnapshots = snapshot.childSnapshots
    }

    override fun tabsSwitching(): Observable<TabSwitchingState> {
        return tabsSwitchingStream
    }

    override fun takeSnapshot(): Any {
        return ReviewsSnapshot(
            childSnapshots = if (isAdded) {
                takeChildSnapshots(this)
            } else {
                childSnapshots
            }
        )
    }

    class ReviewsSnapshot(val childSnapshots: Map<String, Any?>)

    inner class PagerAdapter(
        private val tabs: List<ReviewTab>,
    ) : FragmentStatePagerAdapter(childFragmentManager) {

        override fun getCount(): Int = tabs.size

        /**
         * Each child fragment receives its subcomponent from this screen's component before it is
         * attached.
         */
        override fun getItem(position: Int): Fragment {
            return when (tabs[position]) {
                ReviewTab.SUMMARIZED -> {
                    val summarizedComponent = component.summarizedReviewsComponent()
                    SummarizedReviewsFragment().apply { initialComponent = summarizedComponent }
                }
                ReviewTab.DETAILED -> {
                    val detailedComponent = component.detailedReviewsComponent()
                    DetailedReviewsFragment().apply { initialComponent = detailedComponent }
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (tabs[position]) {
                ReviewTab.SUMMARIZED -> getString(R.string.hl_hotel_reviews_summarized)
                ReviewTab.DETAILED -> getString(R.string.hl_hotel_reviews_detailed)
            }
        }
    }
}
