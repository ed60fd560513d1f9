/*
 * Hosts the search form as a frame layout that builds its own dependency component and presenter
 * as soon as it is constructed. Construction inflates the layout, reads one styled attribute and
 * builds a component for the Multicity search source. The presenter is then created from that
 * component's router and interactor. In SDK builds the pager content is hidden and a single
 * SimpleSearchView is added instead. Otherwise the presenter calls loadViews to fill a ViewPager
 * and its sliding tabs. The selected page lives in the presenter, which onSaveInstanceState and
 * onRestoreInstanceState carry across recreation.
 */
package ru.cyvatix.screen.searchform.rootsearchform.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.ViewModule
import ru.cyvatix.screen.searchform.openjaw.view.OpenJawView
import ru.cyvatix.screen.searchform.rootsearchform.adapter.SearchFormPagerAdapter
import ru.cyvatix.screen.searchform.rootsearchform.di.DaggerSearchFormViewComponent
import ru.cyvatix.screen.searchform.rootsearchform.di.SearchFormViewComponent
import ru.cyvatix.screen.searchform.rootsearchform.interactor.CommonSearchViewInteractor
import ru.cyvatix.screen.searchform.rootsearchform.presenter.SearchFormViewPresenter
import ru.cyvatix.screen.searchform.rootsearchform.router.SearchFormRouter
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.ui.views.SlidingTabLayout
import ru.cyvatix.ui.views.fixedview.ViewPager
import ru.bruimafia.officialtickets.R
import timber.log.Timber

class SearchFormView(
    context: Context,
    attrs: AttributeSet
) : MvpFrameLayout<SearchFormMvpView, SearchFormViewPresenter>(context, attrs), SearchFormMvpView {

    /**
     * Called through onSearchStarted() when the presenter reports a search; it does nothing until
     * a caller replaces it.
     */
    var onSearchStarted: () -> Unit = {}

    private val component: SearchFormViewComponent
    private var pagerAdapter: SearchFormPagerAdapter? = null
    /**
     * Filled from the layout attribute in init and handed unchanged to every page view and to the
     * SDK SimpleSearchView.
     */
    private var centerAdapterViews = false
    /**
     * Read only inside loadViews, so setOverlay has to run before the presenter triggers loadViews
     * to change the tab styling.
     */
    private var isOverlay = false

    fun isSdk() = CyvatixDependencies.dependencies.appBuildInfo().appType == BuildInfo.AppType.SDK

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.search_form, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, ru.cyvatix.base.R.styleable.SearchFormView)
        // Index 0 is the first attribute of the SearchFormView styleable, and it falls back to
        // false when the layout omits it.
        centerAdapterViews = typedArray.getBoolean(0, false)
        typedArray.recycle()

        val appComponent: AppComponent = AppComponent.appComponent
        // Built once and shared by the pager adapter and by SimpleSearchView, so all pages draw on
        // the same dependency graph.
        component = DaggerSearchFormViewComponent.builder()
            .viewModule(ViewModule(this))
            .appComponent(appComponent)
            .searchSource(SearchSource.Multicity)
            .build()

        val router: SearchFormRouter = component.searchFormRouter()
        val interactor: CommonSearchViewInteractor = component.commonSearchViewInteractor()
        val schedulers: RxSchedulers = appComponent.rxSchedulers()
        // Assigning the presenter here means createPresenter returns this instance rather than
        // building a second one.
        presenter = SearchFormViewPresenter(router, interactor, schedulers)

        // SDK builds get a single form in place of the tabbed pager.
        if (isSdk()) {
            setUpSdkView(context)
        }
    }

    private fun setUpSdkView(context: Context) {
        // Hiding contentContainer leaves the added SimpleSearchView as the only visible form, and
        // its passenger action goes to the presenter.
        findViewById<LinearLayout>(R.id.contentContainer).visibility = View.GONE
        addView(
            SimpleSearchView(
                context,
                component,
                centerAdapterViews
            ) { (presenter as SearchFormViewPresenter).openPassengersView() }
        )
    }

    override fun createPresenter(): SearchFormViewPresenter = presenter

    override fun loadViews(pageCount: Int) {
        // Without this guard, an SDK build would also get a pager behind the SimpleSearchView.
        if (isSdk()) return
        pagerAdapter = SearchFormPagerAdapter(
            context,
            component,
            centerAdapterViews,
            pageCount,
            presenter as SearchFormPagerAdapter.Callback
        ) { (presenter as SearchFormViewPresenter).openPassengersView() }
        // The detector turns single taps on the pager into a click on this view through
        // TapGestureListener.
        val gestureDetector = GestureDetectorCompat(context, TapGestureListener())
        findViewById<ViewPager>(R.id.viewPagerSearchForm).apply {
            adapter = pagerAdapter
            // Keeps up to two pages on each side of the current one alive instead of rebuilding
            // them on every swipe.
            offscreenPageLimit = 2
            setOnTouchListener { _, event ->
                try {
                    // Any exception from the detector is logged and swallowed so that touch
                    // handling carries on.
                    gestureDetector.onTouchEvent(event)
                } catch (exception: Exception) {
                    Timber.tag("SearchFormView").e(exception)
                }
                // Returning false leaves the event unconsumed, so the pager still scrolls on
                // swipes.
                return@setOnTouchListener false
            }
            addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(selectedPage: Int) {
                    (presenter as SearchFormViewPresenter).selectedPage = selectedPage
                }
            })
        }
        val slidingTabLayout = findViewById<SlidingTabLayout>(R.id.slidingTabs)
        // Overlay mode switches both the indicator colour and the layout used for each tab view.
        val colorResId = if (isOverlay) R.color.search_form_sliding_tabs_indicator_overlay else R.color.search_form_sliding_tabs_indicator
        slidingTabLayout.mTabViewLayoutId =
            if (isOverlay) R.layout.search_form_sliding_tab_view_overlay else R.layout.search_form_sliding_tab_view
        slidingTabLayout.mTabViewTextViewId = androidx.work.R.id.text
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(slidingTabLayout.context, colorResId))
        slidingTabLayout.setDistributeEvenly(true)
        slidingTabLayout.setViewPager(findViewById<ViewPager>(R.id.viewPagerSearchForm))
        // Matches the highlighted tab to the pager's current item, which a restored state may
        // already have moved.
        slidingTabLayout.setCurrentTabPosition(slidingTabLayout.viewPager.currentItem)
        slidingTabLayout.invalidate()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that is not ours is passed to the superclass unchanged.
        if (state !is SearchViewSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // When the view is still attached, the pages are rebuilt and the pager jumps to the
        // restored page without animation. Otherwise only the page number is stored.
        presenter.apply {
            selectedPage = state.selectedPage
            if (isViewAttached) {
                loadViews()
                view.switchToPage(selectedPage, false)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val ss = SearchViewSavedState(super.onSaveInstanceState())
        ss.selectedPage = presenter.selectedPage
        return ss
    }

    override fun onSearchStarted() {
        onSearchStarted.invoke()
    }

    override fun openOpenJawCalendar() {
        // Does nothing while the adapter is null, as it is in SDK builds or before loadViews.
        // Otherwise it asks the page at index 2 for the first open-jaw date.
        pagerAdapter?.let {
            (it.pages[2] as OpenJawView).listener?.onOpenJawDateClicked(0)
        }
    }

    override fun openSimpleSearchCalendar() {
        // Uses the page at index 1 as the simple search form; it is skipped while there is no
        // adapter.
        pagerAdapter?.let {
            (it.pages[1] as SimpleSearchView).listener?.onDirectDateClicked()
        }
    }

    fun setOverlay(isOverlay: Boolean) {
        // Only affects the next loadViews call, since tabs that are already built are not
        // restyled.
        this.isOverlay = isOverlay
    }

    override fun switchToPage(page: Int, animate: Boolean) {
        findViewById<ViewPager>(R.id.viewPagerSearchForm).setCurrentItem(page, animate)
    }

    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Forwards the tap to this view's click listener. The touch listener still returns
            // false on its own.
            callOnClick()
            return false
        }
    }
}
