/*
 * Offers two ways to leave the launch screen: a native assisted booking activity or a purchase
 * browser. Each one needs the router's current activity and does nothing when there is none. Each
 * opens its target and then calls back to pop the launch screen.
 */
package ru.cyvatix.screen.assisted

import android.content.Intent

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.cyvatix.core.R
import ru.cyvatix.screen.browser.BrowserActivity

class AssistedBookingLaunchRouter(val appRouter: AppRouter) {

	fun openAssistedBooking(
		initParams: AssistedBookingInitParams,
		onError: (Throwable) -> Unit
	) {
		val activity = appRouter.activity ?: return
		// Any exception from building the intent, serializing, starting the activity, applying the
		// transition or going back goes to onError. If starting fails, back is not called.
		runCatching {
			val intent = Intent(activity, AssistedBookingActivity::class.java)
			// The parameters travel as a JSON string under this extra key.
			intent.putExtra("assisted_booking_init_params", Json.encodeToString(initParams))

			activity.startActivity(intent)
			activity.overridePendingTransition(
				R.anim.overlay_open_enter,
				R.anim.overlay_open_exit
			)

			// Back runs only after the new activity starts, so the launch screen leaves the stack
			// once it has done its job.
			appRouter.back()
		}
			.onFailure(onError)
	}

	fun redirectToWebAssistedBookingPage(initParams: AssistedBookingInitParams) {
		val activity = appRouter.activity ?: return

		// Only buyInfo is passed to the browser. Nothing here catches exceptions, so a failure
		// propagates to the caller.
		BrowserActivity.createPurchaseBrowser(activity, initParams.buyInfo)

		appRouter.back()
	}
}
