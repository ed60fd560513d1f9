/*
 * Hosts the currency list screen. The presenter pushes a loading, error or content state through
 * bindTo, and the screen sends item selections and retry clicks back through observeViewActions.
 * The adapter is created once in onCreate and reattached each time the view is created, so its
 * data outlives view recreation. The search field feeds its text into the adapter's filter, and
 * the list is padded so it stays centred on wide screens.
 */
package com.calbelor.feature.profile.currency

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewAction
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewModel
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewModel.Content
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewModel.Error
import com.calbelor.feature.profile.currency.CurrencyMvpView.ViewModel.Loading
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.utils.AndroidUtils
import com.ixdelia.ui.recycler.GridSpaceItemDecoration

import io.reactivex.Observable

import kotlinx.android.synthetic.main.hl_fragment_currencies.*

import ru.cyvatix.core.R

class CurrencyFragment : BaseMvpFragment(), CurrencyMvpView {
    override fun getLayoutId(): Int =
        R.layout.hl_fragment_currencies

    lateinit var adapter: CurrencyAdapter

    lateinit var initialComponent: CurrencyComponent
    /**
     * The component is kept in a holder in the fragment's view model store, which survives
     * configuration changes. initialComponent must be set before the component is first read,
     * which happens in createPresenter, because the lambda returns it.
     */
    val component: CurrencyComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CurrencyAdapter()
    }

    override fun onDestroyView() {
        appBarSearchView.setCallback(null)
        // This undoes onViewCreated: index 0 is the only decoration added there. The adapter is
        // then detached so the RecyclerView no longer holds it.
        currencies.removeItemDecorationAt(0)
        currencies.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = currencies.context
        val wideContentWidth = context.resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
        val display = AndroidUtils.activityFrom(context).windowManager.defaultDisplay
        val size = Point().apply { display.getSize(this) }
        val screenWidth = size.x
        // On a wide screen the extra width is split over both sides. For example, a 1200 px screen
        // with 800 px of content width gets 200 px added on the left and on the right.
        val padding = if (screenWidth > wideContentWidth) {
            (screenWidth - wideContentWidth) / 2
        } else {
            0
        }
        currencies.setPadding(
            currencies.paddingLeft + padding,
            currencies.paddingTop + 0,
            currencies.paddingRight + padding,
            currencies.paddingBottom + 0
        )

        currencies.layoutManager = LinearLayoutManager(this.context)
        currencies.addItemDecoration(GridSpaceItemDecoration(requireContext()))
        currencies.adapter = adapter
        appBarSearchView.setHint(R.string.hl_search_currency)
        appBarSearchView.setCallback { filter ->
            adapter.updateFilter(filter)
        }
        // Touching outside the search field hides the keyboard
        keyboardOverlay.setOnTouchListener { overlay, _ ->
            val inputMethodManager =
                overlay.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(overlay.windowToken, 0)
            // Returning false leaves the touch unconsumed, so it is still handled as usual.
            false
        }
    }

    override fun observeViewActions(): Observable<ViewAction> {
        return Observable.merge<ViewAction>(
            adapter.selectionStream.map { ViewAction.ItemSelected(it) },
            retry.singleClicks().map { ViewAction.RetryClicked }
        )
    }

    override fun createPresenter(): MvpPresenter<out MvpView> = component.presenter()

    override fun bindTo(model: ViewModel) {
        when (model) {
            is Loading -> {
                // Only one of the progress bar, the list and the error view is visible at a time,
                // and search is shown only together with content.
                progressbar.isVisible = true
                currencies.isVisible = false
                appBarSearchView.isVisible = false
                errorCurrenciesLoading.isVisible = false
            }
            is Error -> {
                progressbar.isVisible = false
                currencies.isVisible = false
                appBarSearchView.isVisible = false
                errorCurrenciesLoading.isVisible = true
            }
            is Content -> {
                progressbar.isVisible = false
                currencies.isVisible = true
                appBarSearchView.isVisible = true
                errorCurrenciesLoading.isVisible = false
                adapter.data = model.data
                adapter.highlightsCount = model.highlightCount
                // This clears any filter and rebuilds filteredData from the new data. Without this
                // call, the list would keep showing the old items.
                adapter.updateFilter("")
            }
        }
    }

}
