/*
 * Shows the screen after an assisted booking is paid for: a message with the buyer's e-mail in
 * bold, a ticket summary and an optional hotels promo. The presenter is built when the layout
 * finishes inflating, using the hosting activity's component. The presenter then calls back
 * through the view interface to show or hide the promo, its progress and a search error. setUpView
 * hands the order id to the presenter before asking it to fill the promo.
 */
package cyvatix.flights.booking.assisted.success.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import cyvatix.common.ui.text.style.TypefaceSpan
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.success.model.PaymentSuccessModel
import cyvatix.hotels.hotelspromo.HotelsPromoView
import com.ixdelia.maps.model.LatLng
import ru.cyvatix.mvp.view.MvpScrollView
import ru.cyvatix.screen.common.activityprovider.ViewBaseActivityProvider
import ru.cyvatix.utils.AndroidUtils
import ru.bruimafia.officialtickets.R

class AssistedPaymentSuccessfulView(
	context: Context,
	attrs: AttributeSet,
) : MvpScrollView<AssistedPaymentViewInterface, AssistedPaymentSuccessfulPresenter>(context, attrs),
	AssistedPaymentViewInterface {

	/**
	 * Returns the presenter assigned in onFinishInflate, so this relies on inflation having
	 * already run.
	 */
	override fun createPresenter(): AssistedPaymentSuccessfulPresenter {
		return presenter
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// The cast requires the view to be hosted by AssistedBookingActivity, and fails with an
		// exception otherwise.
		presenter = DaggerAssistedPaymentSuccessfulComponent.factory().create(
			ViewBaseActivityProvider(this),
			(context as AssistedBookingActivity).component
		).presenter
		if (AndroidUtils.isTablet(context)) {
			findViewById<AppCompatImageView>(R.id.ivPlane)!!.visibility = View.VISIBLE
		}
		findViewById<HotelsPromoView>(R.id.vHotelsPromo)!!.onSearchButtonClick {
			presenter.onHotelsSearchClick()
		}
	}

	override fun setUpHotelsView(location: LatLng?, orderSign: String?) {
		// The promo needs both a location and an order sign, so if either is null it is hidden and
		// takes no space.
		if (location != null && orderSign != null) {
			findViewById<HotelsPromoView>(R.id.vHotelsPromo)!!.visibility = View.VISIBLE
			findViewById<HotelsPromoView>(R.id.vHotelsPromo)!!.setUp(location, orderSign)
		} else {
			findViewById<HotelsPromoView>(R.id.vHotelsPromo)!!.visibility = View.GONE
		}
	}

	fun setUpView(viewModel: PaymentSuccessModel) {
		val emailString = getString(ru.cyvatix.core.R.string.payment_success_email, viewModel.email)
		val tvEmail = findViewById<TextView>(R.id.tvEmail)!!
		// The e-mail address inside the message is shown in bold
		val email = viewModel.email
		val spannable = SpannableString(emailString)
		val robotoBold = Typeface.create(
			ResourcesCompat.getFont(context, ru.cyvatix.core.R.font.roboto_bold),
			Typeface.NORMAL
		)
		val start = emailString.indexOf(email)
		val end = email.length + start
		spannable.setSpan(TypefaceSpan(robotoBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		tvEmail.text = spannable

		presenter.proposalSign = viewModel.orderId
		// While the view is not yet attached, the call is posted to run later on the view's
		// message queue.
		if (presenter.isViewAttached) {
			presenter.setUpHotelsPromoView()
		} else {
			post { presenter.setUpHotelsPromoView() }
		}

		findViewById<PaymentSuccessTicketView>(ru.cyvatix.core.R.id.ticketView)!!.setData(viewModel)
	}

	override fun showHotelsSearchError() {
		// The application context shows the toast, and if the view's context is null no toast
		// appears.
		context?.applicationContext?.let {
			Toast.makeText(
				it,
				it.getString(ru.cyvatix.core.R.string.hotels_search_start_error),
				Toast.LENGTH_SHORT
			).show()
		}
	}

	override fun showHotelsSearchProgress(show: Boolean) {
		findViewById<HotelsPromoView>(R.id.vHotelsPromo)!!.showProgress(show)
	}
}
