/*
 * Shows the additional-services step of assisted booking as a list of a header, one switch item
 * per service, a price group and a proceed button. The presenter comes from a Dagger component
 * built on the hosting activity's component. Switch toggles and proceed clicks are pushed into a
 * relay that the presenter reads through observeActions. bind builds the adapter from the first
 * state and afterwards only patches changed switch states and prices in place.
 */
package cyvatix.flights.booking.assisted.services

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.prices.item.PriceGroupItem
import cyvatix.flights.booking.assisted.services.ServicesMvpView.Action
import cyvatix.flights.booking.assisted.services.ServicesMvpView.State
import cyvatix.flights.booking.assisted.services.adapter.ServicesGroupAdapter
import cyvatix.flights.booking.assisted.services.di.DaggerServicesComponent
import cyvatix.flights.booking.assisted.services.di.ServicesComponent
import cyvatix.flights.booking.assisted.services.item.AdditionalServiceItem
import cyvatix.flights.booking.assisted.services.item.AdditionalServicesHeaderItem
import cyvatix.flights.booking.assisted.services.item.ProceedButtonItem
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_assisted_booking_services.*
import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseMvpFragment

internal class ServicesFragment :
    BaseMvpFragment<ServicesMvpView, MvpPresenter<ServicesMvpView>>(),
    ServicesMvpView {

    /**
     * A publish relay drops actions emitted while nothing subscribes; hide keeps callers from
     * casting it back and pushing into it.
     */
    private val actionsRelay = PublishRelay.create<Action>()

    // Kept in a view-model-backed holder so the component survives configuration changes
    private val component: ServicesComponent by NonConfigurationInstanceLazy(
        {
            // Casts the host activity, so a fragment not hosted by AssistedBookingActivity throws
            // ClassCastException here.
            DaggerServicesComponent.builder()
                .assistedBookingComponent((activity as AssistedBookingActivity).component)
                .build()
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    override fun createPresenter(): MvpPresenter<ServicesMvpView> = component.presenter

    override fun observeActions(): Observable<Action> = actionsRelay.hide()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds vertical spacing between items and skips horizontal offset for the one listed item
        // id.
        recyclerView.addItemDecoration(
            OffsetsItemDecoration(
                verticalOffsetPx = resources.getDimensionPixelOffset(R.dimen.guides_standard_margin),
                ignoreHorizontalOffsetItemIds = longArrayOf(1856835860973L)
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_services,
            container,
            false
        )
    }

    /**
     * The first call, or an adapter of another type, creates the whole adapter; later calls keep
     * the items, so the set of services shown is fixed by the first state.
     */
    override fun bind(state: State) {
        val data = state.data
        val adapter = recyclerView.adapter
        if (adapter == null || adapter !is ServicesGroupAdapter) {
            recyclerView.adapter = ServicesGroupAdapter(
                additionalServicesHeaderItem = AdditionalServicesHeaderItem(),
                additionalServiceItems = data.additionalServiceItemModels.map { additionalServiceItemModel ->
                    AdditionalServiceItem(additionalServiceItemModel) { isChecked ->
                        actionsRelay.accept(
                            Action.AdditionalServiceSwitchCheckedChanged(
                                additionalService = additionalServiceItemModel.additionalService,
                                isChecked = isChecked
                            )
                        )
                    }
                },
                priceGroupItem = PriceGroupItem(data.prices),
                proceedButtonItem = ProceedButtonItem {
                    actionsRelay.accept(Action.ProceedButtonClicked)
                }
            )
        } else {
            // Each shown item is matched by service id in the new data; first throws
            // NoSuchElementException if a later state lacks a service the adapter shows.
            adapter.additionalServiceItems.forEach { additionalServiceItem ->
                data.additionalServiceItemModels
                    .first { it.additionalService.id == additionalServiceItem.model.additionalService.id }
                    .also { newAdditionalServiceItem ->
                        if (additionalServiceItem.model.isChecked != newAdditionalServiceItem.isChecked) {
                            // Only a changed checked flag updates the model and notifies with the
                            // checked_state payload rather than a plain change.
                            additionalServiceItem.model = additionalServiceItem.model.copy(isChecked = newAdditionalServiceItem.isChecked)
                            additionalServiceItem.notifyChanged("checked_state")
                        }
                    }
            }
            // Prices are replaced on every call, whether or not they changed.
            adapter.priceGroupItem.prices = data.prices
        }
    }
}
