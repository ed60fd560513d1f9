/*
 * A custom frame layout that shows the saved search history as a list and switches to an
 * empty-state view when the list has no items. Its init inflates the layout, connects the
 * adapter's tap, remove and clear actions to the presenter, and builds that presenter by hand from
 * the app-wide component; createPresenter then returns the same instance. The presenter drives the
 * view through setData, removeHistoryItem and showEmptyView. Each of these replaces the adapter's
 * list, notifies the adapter and then checks again whether the empty view should show.
 */
package ru.cyvatix.screen.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.HistoryStatistics
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.screen.history.SizeChangedRecyclerView
import ru.cyvatix.screen.history.factory.HistoryViewModelFactory
import ru.cyvatix.screen.history.interactor.HistoryInteractor
import ru.cyvatix.screen.history.model.HistoryViewModel
import ru.cyvatix.screen.history.presenter.HistoryPresenter
import ru.cyvatix.screen.history.router.HistoryRouter
import ru.cyvatix.screen.history.view.list.HistoryAdapter
import ru.cyvatix.utils.AnimationUtils

class HistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MvpFrameLayout<HistoryMvpView, HistoryPresenter>(context, attrs),
    HistoryMvpView {

    /**
     * Stays null until a host sets it; while it is null, outdated-item selections go nowhere.
     */
    var callback: Callback? = null

    /**
     * The lambdas read presenter only when the user taps, by which time init has assigned it.
     */
    private val adapter: HistoryAdapter = HistoryAdapter(
        { itemId: Long -> presenter.itemSelected(itemId) },
        { itemId: Long, historyId: Long, position: Int -> presenter.removeItem(itemId, historyId, position) },
        { presenter.clearHistory() },
    )

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(ru.bruimafia.officialtickets.R.layout.history_view, this, true) as HistoryView

        // With a default LinearLayoutManager the rows are laid out as a vertical list.
        findViewById<SizeChangedRecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SizeChangedRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(getContext())

        val appComponent = AppComponent.appComponent
        val interactor = HistoryInteractor(
            appComponent.appPreferences(),
            appComponent.deviceDataProvider(),
            appComponent.searchHistoryRepository(),
            appComponent.sharedPreferences(),
            appComponent.searchDashboard(),
            appComponent.searchParamsStorage(),
            HistoryViewModelFactory(appComponent.placesRepository()),
            appComponent.profileStorage(),
        )
        // createPresenter returns this field, so it must be assigned here before anything asks for
        // the presenter.
        presenter = HistoryPresenter(
            interactor = interactor,
            router = HistoryRouter(ViewBaseActivityProvider(this), appComponent.appRouter()),
            statistics = HistoryStatistics(appComponent.asAppStatistics()),
            rxSchedulers = appComponent.rxSchedulers(),
        )
    }

    override fun createPresenter(): HistoryPresenter = presenter

    override fun onOutdatedItemSelected(selectedItem: Int) {
        callback?.onOutdatedHistoryItemSelected(selectedItem)
    }

    /**
     * The new list must already lack the removed row so that position matches it: removing
     * position 2 from 5 items leaves 4 and animates only that row out.
     */
    override fun removeHistoryItem(viewModel: HistoryViewModel, position: Int) {
        adapter.historyItems = viewModel.historyItems
        adapter.notifyItemRemoved(position)

        showEmptyViewIfNeeded()
    }

    override fun setData(historyViewModel: HistoryViewModel) {
        adapter.historyItems = historyViewModel.historyItems
        adapter.notifyDataSetChanged()

        showEmptyViewIfNeeded()
    }

    override fun showEmptyView() {
        // The history was cleared: its rows go too, so the empty view shows.
        adapter.historyItems = emptyList()
        adapter.notifyDataSetChanged()
        showEmptyViewIfNeeded()
    }

    /**
     * Runs after every list change so that the visible pane matches the adapter's current items.
     * The empty and non-empty branches pass the same two views in swapped order.
     */
    fun showEmptyViewIfNeeded() {
        if (adapter.historyItems.isEmpty()) {
            AnimationUtils.crossfadeViews(
                findViewById<SizeChangedRecyclerView>(R.id.recyclerView),
                findViewById<HistoryEmptyView>(R.id.emptyView)
            )
        } else {
            AnimationUtils.crossfadeViews(
                findViewById<HistoryEmptyView>(R.id.emptyView),
                findViewById<SizeChangedRecyclerView>(R.id.recyclerView)
            )
        }
    }

    /**
     * Uses the application context, and shows nothing if the view has no context.
     */
    override fun showNoInternetMessage() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showHistoryRemoveError() {
        context?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.history_remove_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lets the hosting screen handle outdated items, which this view does not open itself.
     */
    interface Callback {
        fun onOutdatedHistoryItemSelected(selectedItem: Int)
    }
}
