package ru.cyvatix.screen.searchform.rootsearchform.presenter

import com.ixdelia.utils.rx.RxSchedulers
import com.squareup.otto.Subscribe
import ru.cyvatix.BusProvider
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.search.SearchStartedSuccessfullyEvent
import ru.cyvatix.screen.searchform.rootsearchform.adapter.SearchFormPagerAdapter
import ru.cyvatix.screen.searchform.rootsearchform.interactor.CommonSearchViewInteractor
import ru.cyvatix.screen.searchform.rootsearchform.router.SearchFormRouter
import ru.cyvatix.screen.searchform.rootsearchform.view.SearchFormMvpView
import timber.log.Timber

/**
 * The search form: which page it shows, the passengers sheet, and an outdated search picked from
 * the history, which opens its form with the calendar to choose new dates.
 */
class SearchFormViewPresenter(
    private val router: SearchFormRouter,
    private val interactor: CommonSearchViewInteractor,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<SearchFormMvpView>(), SearchFormPagerAdapter.Callback {

    var selectedPage: Int = SearchFormPagerAdapter.TAB_POS_SIMPLE

    override fun attachView(view: SearchFormMvpView) {
        super.attachView(view)
        BusProvider.BUS.register(this)
        loadViews()
        view.switchToPage(selectedPage, false)
    }

    override fun detachView(retainInstance: Boolean) {
        BusProvider.BUS.unregister(this)
        super.detachView(retainInstance)
    }

    /**
     * Builds the pages, with as many multi-city segments as were entered last time.
     */
    fun loadViews() {
        view.loadViews(interactor.openJawSegmentsCount())
    }

    fun openPassengersView() {
        interactor.getPassengersAndTripClass()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribe({ router.showPassengersAndTripClassView(it) }, Timber::e)
            .let(disposables::add)
    }

    /**
     * The params of the outdated search are already stored as the form's; its form opens with
     * the calendar.
     */
    override fun onOutdatedHistoryItemSelected(selectedItem: Int) {
        if (selectedItem == SearchParams.TYPE_COMPLEX) {
            selectedPage = SearchFormPagerAdapter.TAB_POS_SIMPLE + 1
            view.switchToPage(selectedPage, true)
            view.openOpenJawCalendar()
        } else {
            selectedPage = SearchFormPagerAdapter.TAB_POS_SIMPLE
            view.switchToPage(selectedPage, true)
            view.openSimpleSearchCalendar()
        }
    }

    @Subscribe
    fun onSearchStarted(event: SearchStartedSuccessfullyEvent) {
        view.onSearchStarted()
    }
}
