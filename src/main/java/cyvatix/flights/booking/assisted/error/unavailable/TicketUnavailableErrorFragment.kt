/*
 * Shows the ticket-unavailable error screen and turns its lifecycle and clicks into actions for
 * the view model. The model arrives through fragment arguments and feeds a Dagger component. That
 * component is built lazily from the host activity's component and kept in a holder ViewModel, and
 * it supplies the factory for the screen's view model. The opened action is sent from onCreate and
 * the back-to-results action from the button. The system back press does nothing.
 */
package cyvatix.flights.booking.assisted.error.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.error.unavailable.di.DaggerTicketUnavailableErrorComponent
import cyvatix.flights.booking.assisted.error.unavailable.di.TicketUnavailableErrorComponent
import cyvatix.flights.booking.assisted.error.unavailable.model.TicketUnavailableErrorModel
import com.google.android.gms.internal.ads.FragmentArguments
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

internal class TicketUnavailableErrorFragment : BaseFragment() {

    /**
     * Must be set before the component is first read, because the component builder passes this
     * model on; create sets it.
     */
    internal var model: TicketUnavailableErrorModel by FragmentArguments.argument(this)

    // kept across configuration changes in a holder ViewModel
    private val component: TicketUnavailableErrorComponent by NonConfigurationInstanceLazy(
        {
            // The cast throws if the fragment is hosted by any activity other than
            // AssistedBookingActivity.
            DaggerTicketUnavailableErrorComponent
                .factory()
                .create(
                    (activity as AssistedBookingActivity).component,
                    model,
                )
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null),
    )

    /**
     * The first access, in onCreate, triggers the lazy component build, so the host activity and
     * the model must both be ready by then.
     */
    private val viewModel: TicketUnavailableErrorViewModel by viewModels { component.viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh start, so the opened event is tracked once and not again when
        // the fragment is restored after recreation.
        if (savedInstanceState == null) viewModel.onAction(TicketUnavailableErrorAction.TicketUnavailableScreenOpened)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_assisted_booking_ticket_unavailable_error, container, false)

    override fun onDestroyView() = super.onDestroyView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double-bang throws if the layout lacks this button; requireView returns the same
        // view that is passed in here.
        requireView().findViewById<Button>(R.id.backToSearchResultsButton)!!.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onAction(TicketUnavailableErrorAction.BackToSearchResultsButtonClicked)
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // back press is consumed and ignored
        return true
    }

    companion object {
        /**
         * The model is kept in the arguments, so it survives recreation.
         */
        fun create(model: TicketUnavailableErrorModel): TicketUnavailableErrorFragment =
            TicketUnavailableErrorFragment().apply { this.model = model }
    }
}
