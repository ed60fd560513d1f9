/*
 * Fragment for the hotel offers filter screen, shown inside the activity's bottom sheet. Its
 * presenter comes from an OffersFilterComponent held across configuration changes. The presenter
 * pushes one of three model variants into bindTo: availability toggles the global-filters
 * container, data fills the sort, filter and bed-type widgets, and result updates the offers count
 * and the done button. After any model it waits for layout, then expands the sheet. User input
 * from the done button, each toggle group and the global-filters checkbox is merged into one
 * OffersFilterUiAction stream by screenActions.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getQuantityString

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.widget.toggle.ToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.screen.hotel.offers.filters.view.SegmentRadioGroup
import com.calbelor.ui.utils.kotlin.afterMeasured
import com.calbelor.ui.view.CheckableTextView
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.hl_fragment_offers_filter.*

import ru.cyvatix.core.R

import timber.log.Timber

class OffersFilterFragment : BaseMvpFragment(), OffersFilterContract.View {

    /**
     * The component is resolved through a NonConfigurationInstanceHolder from viewModels(), which
     * is scoped to this fragment, with initialComponent as the supplier of the instance.
     */
    private val component: OffersFilterComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Carries actions that no widget stream provides; a PublishRelay replays nothing and never
     * terminates, so subscribers only see clicks made after they subscribe.
     */
    private val viewActions: PublishRelay<OffersFilterUiAction> = PublishRelay.create()

    /**
     * Read by the component supplier, so it must be assigned before the component is first
     * created, or lateinit access throws.
     */
    lateinit var initialComponent: OffersFilterComponent

    override fun createPresenter(): MvpPresenter<*> {
        // This is the latest point at which the component gets resolved.
        return component.presenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done clicks are not handled here; they only reach the presenter as OnDoneClick through
        // screenActions.
        doneButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(OffersFilterUiAction.OnDoneClick)
            }
        })
    }

    override fun bindTo(model: OffersFilterViewModel) {
        when (model) {
            is OffersFilterViewModel.OffersFiltersAvailability -> {
                // GONE also removes the container from layout, so the sheet's measured height
                // changes with this flag.
                disableGlobalFiltersContainer.visibility =
                    if (model.isDisableGlobalFiltersAvailable) View.VISIBLE else View.GONE
            }
            is OffersFilterViewModel.OffersFilterData -> {
                toggles.setItems(model.filtersViewModel.items.map { item ->
                    ToggleItemModel.TextItem(item.key, item.checked, enabled = true, text = item.title)
                })
                segmentRadioGroup.setItems(
                    model.groupSortViewModel.items.map { item ->
                        SegmentRadioGroup.Segment(
                            key = item.key,
                            title = item.title,
                            checked = item.checked
                        )
                    }
                )
                disableGlobalFilters.isChecked = model.disableGlobalFiltersEnabled
                // The whole bed-type section, divider and title included, is hidden when there are
                // no items; the toggles still receive the empty list.
                model.bedTypeFilterViewModel.let { bedTypeFilterViewModel ->
                    val hasBedTypes = bedTypeFilterViewModel.items.isNotEmpty()
                    val bedTypeVisibility = if (hasBedTypes) View.VISIBLE else View.GONE
                    bedTypeFilterDivider.visibility = bedTypeVisibility
                    bedTypeFilterTitle.visibility = bedTypeVisibility
                    bedTypeFilterToggles.visibility = bedTypeVisibility
                    bedTypeFilterToggles.setItems(bedTypeFilterViewModel.items.map {
                        ToggleItemModel.TextItem(
                            key = it.key,
                            checked = it.checked,
                            text = it.title,
                            enabled = true
                        )
                    })
                }
            }
            is OffersFilterViewModel.OffersFilterResult -> {
                with(offersCountSubtitle) {
                    // The filtered count picks the plural form and fills the first argument, the
                    // total fills the second, for example 3 and 10 for 3 of 10 offers.
                    text = getQuantityString(
                        R.plurals.hl_filtered_offers_count,
                        model.numFilteredOffers,
                        model.numFilteredOffers,
                        model.numOffers
                    )
                    // Zero matches turn the subtitle red; any positive count keeps it gray.
                    setTextColor(getColor(if (model.numFilteredOffers > 0) R.color.gray_797A7C else R.color.red_DB2412))
                }
                // With zero matches the filters cannot be confirmed.
                doneButton.isEnabled = model.numFilteredOffers > 0
            }
        }
        // Runs after every model variant, so each update can re-expand the sheet.
        val bottomSheetBehavior = BottomSheetBehavior.from(
            requireActivity().findViewById<View>(R.id.bottomSheetLayout)
        )
        // Once the content has been measured, let the bottom sheet adapt to it
        view?.let {
            // Expansion happens only when afterMeasured completes; errors are just logged, and the
            // subscription is kept in disposables with the fragment's others.
            disposables.add(
                it.afterMeasured().subscribeBy(
                    onError = Timber::w,
                    onComplete = { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
                )
            )
        }
    }

    override fun screenActions(): Observable<OffersFilterUiAction> {
        // The widget streams are taken from the current views, so this must be called while the
        // view exists. Sort segments report only their key, while filter and bed-type toggles pass
        // the toggled item itself.
        return Observable.merge<OffersFilterUiAction>(listOf(
            viewActions,
            segmentRadioGroup.togglesStream.map { OffersFilterUiAction.OnToggleGroupItem(it.key) },
            toggles.togglesStream.map { OffersFilterUiAction.OnToggleFilterItem(it) },
            bedTypeFilterToggles.togglesStream.map { OffersFilterUiAction.OnToggleBedTypeFilterItem(it) },
            disableGlobalFilters.checkedChanges().map { OffersFilterUiAction.OnCheckedGlobalFiltersDisable(it) }
        ))
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_offers_filter
}
