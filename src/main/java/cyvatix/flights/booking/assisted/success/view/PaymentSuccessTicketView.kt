/*
 * Builds the ticket card on the success screen from a PaymentSuccessModel. The constructor
 * inflates the card layout into this view. setData writes the PNR and adds one origin–destination
 * row per flight. It then turns the flights into FlightMeta entries for the carrier logo area.
 * setUpCarrierLogo clears that area and puts in either a combined logo for several flights or a
 * single logo for one.
 */
package cyvatix.flights.booking.assisted.success.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.widget.multicarrierlogo.MultiCarrierLogoView
import cyvatix.flights.booking.assisted.success.model.PaymentSuccessModel
import cyvatix.flights.search.engine.model.VehicleType
import com.ixdelia.utils.network.ImageUrlProvider
import ru.cyvatix.core.search.`object`.FlightMeta
import ru.cyvatix.screen.results.view.CarrierLogoView
import ru.cyvatix.utils.extentions.toCarrierLogoMeta
import ru.bruimafia.officialtickets.R

class PaymentSuccessTicketView(
	context: Context,
	attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

	init {
		val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
			as LayoutInflater
		// Passing attachToRoot true adds the inflated children straight into this
		// ConstraintLayout.
		inflater.inflate(R.layout.view_assisted_booking_payment_success_ticket, this, true)
	}

	fun setData(data: PaymentSuccessModel) {
		findViewById<TextView>(R.id.tvPnrNumber).text = data.pnr

		// Each call appends new rows to the container without removing earlier ones.
		for (flight in data.flights) {
			val flightsContainer = findViewById<LinearLayout>(R.id.vFlightsContainer)
			val inflater = flightsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
				as LayoutInflater
			// With attachToRoot false, the row gets its layout params from the container but is
			// added by hand below.
			val flightView = (inflater.inflate(
				R.layout.item_assisted_booking_payment_success_flight,
				flightsContainer,
				false
			) as LinearLayout).apply {
				findViewById<TextView>(R.id.tvOrigin).text = flight.origin
				findViewById<TextView>(R.id.tvDestination).text = flight.destination
			}
			findViewById<LinearLayout>(R.id.vFlightsContainer).addView(flightView)
		}
		// Each flight gets a FlightMeta with its number and operating carrier, and the vehicle
		// type is always PLANE.
		setUpCarrierLogo(flights = data.flights.map { flightModel ->
			FlightMeta(
				flightModel.number,
				flightModel.operatingCarrier,
				VehicleType.PLANE
			)
		})
	}

	private fun setUpCarrierLogo(flights: List<FlightMeta>) {
		// Clearing first means a repeated call leaves exactly one logo view.
		findViewById<FrameLayout>(R.id.carrierLogoContainer).removeAllViews()
		// With two or more flights the multi-carrier view is used; otherwise the single logo is
		// drawn from the first flight.
		if (flights.size > 1) {
			findViewById<FrameLayout>(R.id.carrierLogoContainer).addView(MultiCarrierLogoView(context).apply {
				layoutParams = FrameLayout.LayoutParams(
					resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_width),
					resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_height),
				).apply {
					gravity = Gravity.END
				}
				setData(flights.toCarrierLogoMeta())
			})
		} else {
			findViewById<FrameLayout>(R.id.carrierLogoContainer).addView(CarrierLogoView(context, null).apply {
				layoutParams = FrameLayout.LayoutParams(
					resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_width),
					resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_height),
				).apply {
					gravity = Gravity.END
				}
				// first() throws on an empty list, so this branch needs at least one flight.
				val flightMeta = flights.first()
				// A non-numeric flight number becomes null, and the night flag is true only when
				// the masked uiMode equals UI_MODE_NIGHT_YES.
				setImageURI(
					ImageUrlProvider.carrierLogoImage(
						flightMeta.carrierIata,
						flightMeta.number.toIntOrNull(),
						resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_width),
						resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.carrier_logo_height),
						(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
							Configuration.UI_MODE_NIGHT_YES,
						logoGravity,
					)
				)
			})
		}
	}
}
