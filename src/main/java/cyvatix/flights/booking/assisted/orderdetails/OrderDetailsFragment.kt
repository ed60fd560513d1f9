/*
 * Shows an order summary as a RecyclerView list built from Groupie groups, and turns taps on its
 * items into actions for the presenter. The presenter comes from a Dagger component built from the
 * hosting activity's component, and that component is kept across configuration changes. The
 * presenter pushes a State into bind, which replaces the list with an itinerary section, a
 * passengers section and a price group. Tap callbacks push actions into a relay that the presenter
 * reads through observeActions. The adapter lives as long as the fragment but is attached to the
 * list only between onViewCreated and onDestroyView.
 */
package cyvatix.flights.booking.assisted.orderdetails

import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsMvpView.Action
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsMvpView.State
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.orderdetails.di.DaggerOrderDetailsComponent
import cyvatix.flights.booking.assisted.orderdetails.di.OrderDetailsComponent
import cyvatix.flights.booking.assisted.orderdetails.item.ItineraryHeaderItem
import cyvatix.flights.booking.assisted.orderdetails.item.ItineraryItem
import cyvatix.flights.booking.assisted.orderdetails.item.PassengersDataItem
import cyvatix.flights.booking.assisted.passenger.item.PassengerHeaderItem
import cyvatix.flights.booking.assisted.prices.item.PriceGroupItem
import cyvatix.flights.booking.assisted.util.OffsetsItemDecoration
import com.jakewharton.rxrelay2.PublishRelay
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_assisted_booking_order_details.recyclerView
import ru.cyvatix.ui.fragment.BaseMvpFragment

class OrderDetailsFragment : BaseMvpFragment<OrderDetailsMvpView, MvpPresenter<OrderDetailsMvpView>>(), OrderDetailsMvpView {

    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * Has no terminal events and only delivers to current subscribers, so taps made while nothing
     * is subscribed are dropped.
     */
    private val actionsRelay = PublishRelay.create<Action>()

    // The component survives configuration changes inside a view model holder
    private val component: OrderDetailsComponent by NonConfigurationInstanceLazy({
        // Runs lazily on first access, such as from createPresenter; the cast fails unless the
        // host is an AssistedBookingActivity.
        DaggerOrderDetailsComponent
            .builder()
            .assistedBookingComponent((activity as AssistedBookingActivity).component)
            .build()
    }, createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }))

    override fun createPresenter(): MvpPresenter<OrderDetailsMvpView> = component.presenter

    /**
     * hide() exposes the relay only as an Observable, so callers cannot push actions into it.
     */
    override fun observeActions(): Observable<Action> = actionsRelay.hide()

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop its link to the destroyed
        // RecyclerView.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattaching the same adapter after the view is recreated keeps the groups from the last
        // bind.
        recyclerView.adapter = groupAdapter
        // Adds offset spacing based on the standard margin dimension, converted to whole pixels.
        recyclerView.addItemDecoration(
            OffsetsItemDecoration(
                recyclerView.resources.getDimensionPixelOffset(ru.cyvatix.core.R.dimen.guides_standard_margin),
                null,
                longArrayOf(1856835860973L)
            )
        )
    }

    /**
     * Each call rebuilds the full list from the state. The itinerary and passengers sections each
     * hold one header and one item, and the price group follows as a top-level group.
     */
    override fun bind(state: State) {
        val model = state.model
        // Groupie diffs the new groups against the current ones; true turns on move detection.
        groupAdapter.update(
            listOf<Group>(
                Section().apply {
                    setHeader(ItineraryHeaderItem())
                    add(
                        ItineraryItem(model.itinerary) {
                            actionsRelay.accept(Action.ItineraryItemClicked)
                        }
                    )
                },
                Section().apply {
                    // The header receives the passenger list size, so two passengers give
                    // PassengerHeaderItem(2).
                    setHeader(PassengerHeaderItem(state.model.passengers.size))
                    add(
                        PassengersDataItem(
                            model.contacts,
                            model.passengers,
                        ) { actionsRelay.accept(Action.PassengersDataEditItemClicked) }
                    )
                },
                PriceGroupItem(model.prices)
            ),
            true
        )
    }

    /**
     * Inflated without attaching to the container; the fragment manager adds the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_order_details, container, false)
}
