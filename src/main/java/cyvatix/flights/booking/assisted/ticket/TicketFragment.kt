/*
 * Shows the ticket summary list for assisted booking. The presenter comes from a component that
 * lives in this fragment's view-model store, so a recreated fragment reuses it. Each bind call
 * replaces the adapter's whole list. The adapter is a field, so bind can run before onViewCreated
 * attaches it to the RecyclerView.
 */
package cyvatix.flights.booking.assisted.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.ticket.adapter.TicketAdapter
import cyvatix.flights.booking.assisted.ticket.di.DaggerTicketComponent
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class TicketFragment : BaseMvpFragment<TicketMvpView, MvpPresenter<TicketMvpView>>(), TicketMvpView {

    private val ticketAdapter = TicketAdapter()

    /**
     * Built on first access from the host activity's component, so the fragment must be attached
     * to an AssistedBookingActivity by then or the cast fails. The holder is a view model scoped
     * to this fragment's viewModelStore, so the component outlives configuration changes.
     */
    private val componentLazy = NonConfigurationInstanceLazy(
        initializer = {
            DaggerTicketComponent(
                (activity as AssistedBookingActivity).component
            )
        },
        holder = createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )

    override fun bind(state: TicketMvpView.State) {
        ticketAdapter.items = state.items
        // The whole list is swapped, so every row is redrawn rather than diffed.
        ticketAdapter.notifyDataSetChanged()
    }

    override fun createPresenter(): MvpPresenter<TicketMvpView> =
        componentLazy.value.presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_assisted_booking_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RecyclerView id comes from the core module's resources, and the !! throws if the
        // inflated layout lacks it.
        with(requireView().findViewById<RecyclerView>(ru.cyvatix.core.R.id.recyclerView)!!) {
            adapter = ticketAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
