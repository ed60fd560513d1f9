/*
 * Shows the insurance step of a booking as a RecyclerView list and turns user taps into actions
 * for an MVP presenter. A Dagger component built from the hosting activity's component supplies
 * the presenter and is kept across configuration changes. The presenter renders through bind: the
 * first call builds the adapter with header, insurance rows, price group and proceed button, whose
 * listeners push actions into actionsRelay, while later calls update those same items in place.
 * The presenter reads those actions through observeActions.
 */
package cyvatix.flights.booking.assisted.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.insurance.adapter.InsurancesGroupAdapter
import cyvatix.flights.booking.assisted.insurance.di.DaggerInsurancesComponent
import cyvatix.flights.booking.assisted.insurance.di.InsurancesComponent
import cyvatix.flights.booking.assisted.insurance.item.InsuranceHeaderItem
import cyvatix.flights.booking.assisted.insurance.item.InsuranceItem
import cyvatix.flights.booking.assisted.insurance.item.ProceedButtonItem
import cyvatix.flights.booking.assisted.prices.item.PriceGroupItem
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_assisted_booking_insurances.*
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class InsurancesFragment : BaseMvpFragment<InsurancesMvpView, MvpPresenter<InsurancesMvpView>>(), InsurancesMvpView {

    // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val component: InsurancesComponent
        by NonConfigurationInstanceLazy(
            {
                // Runs only on first access of component, and the fragment must then be attached
                // to an AssistedBookingActivity, because the cast throws otherwise.
                DaggerInsurancesComponent.builder()
                    .assistedBookingComponent((activity as AssistedBookingActivity).component)
                    .build()
            },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
        )

    /**
     * A PublishRelay does not replay, so actions emitted while nothing subscribes to
     * observeActions are lost.
     */
    val actionsRelay = PublishRelay.create<InsurancesMvpView.Action>()

    /**
     * Reading component here builds it on first use, so the presenter comes from the instance that
     * outlives configuration changes.
     */
    override fun createPresenter(): MvpPresenter<InsurancesMvpView> = component.presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_assisted_booking_insurances, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val offset = resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.guides_standard_margin)

        // The item whose stable id equals this value gets no horizontal offset.
        recyclerView.addItemDecoration(OffsetsItemDecoration(offset, ignoreHorizontalOffsetItemIds = longArrayOf(1856835860973L)))
    }

    /**
     * hide() returns a plain Observable, so subscribers cannot cast it back to the relay and push
     * actions themselves.
     */
    override fun observeActions(): Observable<InsurancesMvpView.Action> = actionsRelay.hide()

    override fun bind(state: InsurancesMvpView.State) {
        val data = state.data

        val recyclerViewAdapter = recyclerView.adapter

        // An adapter of this type means an earlier bind already built the list, so its items are
        // updated rather than the adapter being replaced.
        if (recyclerViewAdapter is InsurancesGroupAdapter) {
            val headerItem = recyclerViewAdapter.headerItem
            headerItem.isInsuranceIncluded = data.isInsuranceIncluded

            // The set of rows is fixed by the first bind; first throws NoSuchElementException if
            // the new state lacks an insurance id that a row holds, and insurances added later get
            // no row.
            recyclerViewAdapter.insuranceItems.forEach { insuranceItem ->
                val isInsuranceChecked = data.insuranceItemModels.first { it.insurance.id == insuranceItem.model.insurance.id }.isChecked
                insuranceItem.apply {
                    // Only rows whose flag differs are copied and notified with the
                    // "checked_state" payload; e.g. with A checked and B unchecked, a state
                    // checking B touches only B.
                    if (model.isChecked != isInsuranceChecked) {
                        model = model.copy(isChecked = isInsuranceChecked)
                        notifyChanged("checked_state")
                    }
                }
            }

            recyclerViewAdapter.priceGroupItem.prices = data.prices
        } else {
            // Each listener captures the insurance from the model it was built with, so actions
            // carry that insurance even after the row's model is replaced by a copy.
            recyclerView.adapter = InsurancesGroupAdapter(
                headerItem = InsuranceHeaderItem(isInsuranceIncluded = data.isInsuranceIncluded),

                insuranceItems = data.insuranceItemModels.map { insuranceItemModel ->
                    InsuranceItem(
                        model = insuranceItemModel,
                        onInfoLinkClickListener = { actionsRelay.accept(InsurancesMvpView.Action.InsuranceInfoLinkClicked(insuranceItemModel.insurance)) },
                        onSwitchCheckedChangeListener = { checked -> actionsRelay.accept(InsurancesMvpView.Action.InsuranceSwitchCheckedChanged(insuranceItemModel.insurance, checked)) }
                    )
                },

                priceGroupItem = PriceGroupItem(prices = data.prices),

                proceedButtonItem = ProceedButtonItem(
                    proceedButtonClickListener = { actionsRelay.accept(InsurancesMvpView.Action.ProceedButtonClicked) }
                )
            )
        }
    }
}
