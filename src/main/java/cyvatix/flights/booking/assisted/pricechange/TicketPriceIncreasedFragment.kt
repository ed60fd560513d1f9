/*
 * Shows the user that the ticket price went up and forwards their choice to a view model. The
 * companion's create stores the price change as JSON in the fragment arguments, and the lazy
 * property decodes it on first read. The Dagger component is built from that model and the host
 * activity's component, and it supplies the view model factory. Opened, confirm and reject actions
 * go to the view model. Accepted changes are published on the top-level relay declared at the end.
 */
package cyvatix.flights.booking.assisted.pricechange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.pricechange.di.DaggerTicketPriceIncreasedComponent
import cyvatix.flights.booking.assisted.pricechange.di.TicketPriceIncreasedComponent
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel
import cyvatix.flights.booking.assisted.util.format
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseFragment
import java.util.StringJoiner

class TicketPriceIncreasedFragment : BaseFragment() {

    /**
     * Decoded once, on first access. checkNotNull throws IllegalStateException if the fragment was
     * not built through create, because the argument is then absent.
     */
    val priceChangeInfo: TicketPriceChangeModel by lazy {
        val string = checkNotNull(arguments?.getString(EXTRA_PRICE_CHANGE_INFO))
        Json.decodeFromString<TicketPriceChangeModel>(string)
    }

    // The component survives configuration changes inside a holder view model
    private val component: TicketPriceIncreasedComponent by NonConfigurationInstanceLazy(
        {
            // The cast throws ClassCastException unless the host is an AssistedBookingActivity.
            // Building the component also reads priceChangeInfo, so the arguments must already be
            // set.
            DaggerTicketPriceIncreasedComponent.factory()
                .create(
                    priceChangeInfo,
                    (activity as AssistedBookingActivity).component
                )
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Getting the view model needs the component's factory, so the first access also builds the
     * component.
     */
    private val viewModel: TicketPriceIncreasedViewModel by viewModels { component.viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_ticket_price_increased,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a rotation or a restore does not report the screen as
        // shown again.
        if (savedInstanceState == null) {
            viewModel.onAction(TicketPriceIncreaseOpened)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title fills in the increase amount and then the new total, both formatted from the
        // decoded model.
        requireView().findViewById<TextView>(R.id.titleView)!!.text = getString(
            R.string.assisted_booking_ticket_price_increased_title,
            priceChangeInfo.priceChange.format(),
            priceChangeInfo.totalPrice.format()
        )

        val confirmButton = requireView().findViewById<Button>(R.id.confirmButton)!!
        // The label has two lines: the continue text, a line break, then the formatted new total.
        confirmButton.text = StringJoiner("\n").apply {
            add(getString(R.string.assisted_booking_ticket_price_increased_continue_action))
            add(priceChangeInfo.totalPrice.format())
        }.toString()
        // Confirming lets the view model track the event, publish the change and navigate back.
        confirmButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onAction(TicketPriceIncreaseConfirmed)
            }
        })

        // Rejecting lets the view model finish the whole activity rather than go back one screen.
        requireView().findViewById<Button>(ru.bruimafia.officialtickets.R.id.rejectButton)!!
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.onAction(TicketPriceIncreaseRejected)
                }
            })
    }

    /**
     * Returns true for every back press and does nothing else here.
     */
    override fun onBackPressed() = true

    companion object {
        private const val EXTRA_PRICE_CHANGE_INFO = "price_change_info"

        /**
         * Writes the model as a JSON string under the key that priceChangeInfo later reads.
         * Arguments are restored when the fragment is recreated, so the model survives this.
         */
        fun create(model: TicketPriceChangeModel): TicketPriceIncreasedFragment {
            val result = TicketPriceIncreasedFragment()
            val serializationString = Json.encodeToString(model)
            result.arguments = bundleOf(EXTRA_PRICE_CHANGE_INFO to serializationString)
            return result
        }
    }
}

/**
 * The price increases the user accepted, for whichever booking step raised them. Only
 * subscribers attached at the moment of accept get a value; nothing is replayed to later ones.
 */
val ticketPriceChangeConfirmationResult: PublishRelay<TicketPriceChangeConfirmed> =
    PublishRelay.create<TicketPriceChangeConfirmed>()
