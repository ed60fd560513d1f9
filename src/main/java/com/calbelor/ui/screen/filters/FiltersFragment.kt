/*
 * Presents the filter screen as the view side of an MVP pair and changes its layout for phones and
 * larger screens. A FiltersComponent kept across configuration changes supplies both the presenter
 * and the adapter's dependencies. The presenter pushes FiltersViewModel values into bindTo, which
 * fills the list, updates the reset button or writes the hotel count. Button and navigation clicks
 * go back to the presenter as Observables. On a phone the show-hotels button and the combined
 * filters-and-sort reset are active, while on other devices the count appears in the app bar
 * subtitle and reset affects filters only.
 */
package com.calbelor.ui.screen.filters

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.utils.kotlin.addBottomPadding
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.utils.AndroidUtils
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.text.NumberFormat
import ru.cyvatix.core.R
import timber.log.Timber

internal class FiltersFragment : BaseMvpFragment(), FiltersContract.View {

    override fun getLayoutId() = R.layout.hl_fragment_filters

    // Component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val filtersComponentLazy = NonConfigurationInstanceLazy(
        { FiltersComponent.create() },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { this.viewModelStore }, null)
    )

    private lateinit var filtersAdapter: FiltersAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for every view, but it uses the same component that survives
        // recreation.
        filtersAdapter = FiltersAdapter(filtersComponentLazy.value)

        // On a phone the show-hotels button is shown here, so the padding step below always runs
        // on phones.
        if (AndroidUtils.isPhone(context)) {
            requireView().findViewById<AppCompatButton>(R.id.showHotelsButton).visibility = View.VISIBLE
            appBar?.run { setNavigationMode(2) }
        } else {
            // Without a phone-style bar, insets and padding are cleared so the toolbar content
            // starts at the edge.
            appBar?.run {
                setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }

        // The button's height is 0 until it is measured, so the padding is applied only after the
        // measurement completes.
        if (requireView().findViewById<AppCompatButton>(R.id.showHotelsButton).visibility == View.VISIBLE) {
            disposables.add(
                requireView().findViewById<AppCompatButton>(R.id.showHotelsButton)
                    .afterMeasured()
                    .subscribeBy(
                        onError = Timber::w,
                        onComplete = {
                            requireView().findViewById<AppCompatButton>(R.id.showHotelsButton).run {
                                // The padding equals the button's height plus its bottom margin,
                                // so the last row can scroll clear of the floating button; for
                                // example, 48 px of height and 16 px of margin give 64 px.
                                requireView().findViewById<RecyclerView>(R.id.filterList).addBottomPadding(height + (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
                            }
                        }
                    )
            )
        }
        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filterList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.filterList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.filterList).adapter = filtersAdapter

        if (savedInstanceState != null) {
            // This key has to match the one written in onSaveInstanceState.
            val savedState: Parcelable? = savedInstanceState.getParcelable("saved_scroll_state")
            if (savedState != null) {
                // Restore the scroll position once the list has laid out its items
                requireView().findViewById<RecyclerView>(R.id.filterList).postDelayed(
                    { layoutManager.onRestoreInstanceState(savedState) }, 10L
                )
            }
        }
    }

    override fun hasSupportActionBar() = AndroidUtils.isPhone(context)

    override fun createPresenter(): MvpPresenter<*> {
        // The presenter comes from the same component as the adapter, so both work from one set of
        // dependencies.
        return filtersComponentLazy.value.presenter()
    }

    /**
     * The relay turns the navigation callback into a stream that never ends; it keeps no past
     * events, so clicks made before anyone subscribes are lost.
     */
    private val navigationIconClicksStream = PublishRelay.create<Unit>()

    override fun navigationIconClicks(): Observable<Unit> = navigationIconClicksStream

    override fun onNavigationIconClicked() {
        // Subscribers are told about the click before the base class handles navigation.
        navigationIconClicksStream.accept(Unit)
        super.onNavigationIconClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check avoids a crash when state is saved before onViewCreated has created the layout
        // manager.
        if (::layoutManager.isInitialized) {
            outState.putParcelable("saved_scroll_state", layoutManager.onSaveInstanceState())
        }
    }

    override fun bindTo(model: FiltersViewModel) {
        when (model) {
            is FiltersViewModel.Content -> {
                // The whole list is rebound each time, because positions double as stable ids and
                // no per-item changes are worked out.
                filtersAdapter.items = model.items
                filtersAdapter.notifyDataSetChanged()
            }
            is FiltersViewModel.FiltersState -> {
                // On a phone, a changed sort also enables reset, to match
                // resetFiltersAndSortClicks; elsewhere only changed filters do. For example, with
                // only the sort changed the button is enabled on a phone and disabled on other
                // devices.
                requireView().findViewById<TextView>(R.id.resetFiltersButton).isEnabled = !model.isFiltersInInitialState ||
                    AndroidUtils.isPhone(context) && !model.isSortInInitialState
            }
            is FiltersViewModel.FiltersResult -> {
                when (model) {
                    is FiltersViewModel.FiltersResult.FiltersNotAvailable -> {
                        // The safe call skips the update when no view is attached.
                        view?.findViewById<TextView>(R.id.appBarSubtitleView)?.text = getString(R.string.hl_filters_unavailable_message)
                    }
                    is FiltersViewModel.FiltersResult.FilteredHotelsCount -> {
                        if (AndroidUtils.isPhone(context)) {
                            requireView().findViewById<AppCompatButton>(R.id.showHotelsButton).text =
                                numFilteredHotelsText(model.numFilteredHotels, model.numHotels)
                        } else {
                            view?.findViewById<TextView>(R.id.appBarSubtitleView)?.text =
                                numFilteredHotelsText(model.numFilteredHotels, model.numHotels)
                        }
                        // The button is disabled when the filters leave no hotels, so
                        // showHotelsClicks cannot fire for an empty result.
                        requireView().findViewById<AppCompatButton>(R.id.showHotelsButton).isEnabled = model.numFilteredHotels > 0
                    }
                }
            }
        }
    }

    /**
     * Zero always gives the no-hotels text; otherwise the plural form is chosen by
     * numFilteredHotels. On a phone only that count is shown, inside the show-hotels wording.
     * Elsewhere both counts are formatted for the locale, so in a US locale 1234 of 5000 becomes
     * "1,234" and "5,000".
     */
    private fun numFilteredHotelsText(numFilteredHotels: Int, numHotels: Int): String =
        when {
            numFilteredHotels == 0 ->
                resources.getString(R.string.hl_no_hotels)
            AndroidUtils.isPhone(context) -> {
                val resultsString: String = resources.getQuantityString(
                    R.plurals.hl_hotel_num,
                    numFilteredHotels,
                    numFilteredHotels
                )
                resources.getString(R.string.hl_show_hotels_format, resultsString)
            }
            else -> {
                resources.getQuantityString(
                    R.plurals.hl_filters_hotels,
                    numFilteredHotels,
                    NumberFormat.getNumberInstance().format(numFilteredHotels.toLong()),
                    NumberFormat.getNumberInstance().format(numHotels.toLong())
                )
            }
        }

    /**
     * The same reset button feeds this stream or resetFiltersClicks depending on the device; the
     * other stream stays empty, so a click reaches only one reset action.
     */
    override fun resetFiltersAndSortClicks(): Observable<Unit> =
        if (AndroidUtils.isPhone(context)) {
            requireView().findViewById<TextView>(R.id.resetFiltersButton).singleClicks()
        } else {
            Observable.empty()
        }

    override fun resetFiltersClicks(): Observable<Unit> =
        if (AndroidUtils.isPhone(context)) {
            Observable.empty()
        } else {
            requireView().findViewById<TextView>(R.id.resetFiltersButton).singleClicks()
        }

    /**
     * singleClicks is applied so the presenter receives the button's clicks through its wrapper.
     */
    override fun showHotelsClicks(): Observable<Unit> =
        requireView().findViewById<AppCompatButton>(R.id.showHotelsButton).singleClicks()
}
