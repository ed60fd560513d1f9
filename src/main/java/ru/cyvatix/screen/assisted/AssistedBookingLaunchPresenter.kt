/*
 * On attach, picks whether assisted booking opens natively or as a web page, then routes there. A
 * dev-settings override is checked first. Without one, a remote flag is requested for the
 * booking's gate id. The result is delivered on the main thread to the router, and the
 * subscription is tied to the presenter's disposables.
 */
package ru.cyvatix.screen.assisted

import cyvatix.common.flagr.domain.model.Flag
import cyvatix.common.preferences.value.AssistedTypeDevValue
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.NoWhenBranchMatchedException

import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.assisted.usecase.AssistedMobileType
import ru.cyvatix.screen.assisted.usecase.GetMobileTypeUseCase

import timber.log.Timber

class AssistedBookingLaunchPresenter(
	val initParams: AssistedBookingInitParams,
	val getMobileType: GetMobileTypeUseCase,
	val router: AssistedBookingLaunchRouter
) : BasePresenter<AssistedBookingLaunchMvpView>() {

	override fun attachView(view: AssistedBookingLaunchMvpView) {
		super.attachView(view)

		// gateKey must be a decimal integer string, or toInt throws before any request is made.
		val gateId = initParams.buyInfo.gateKey.toInt()

		// A type overridden in dev settings wins over the remote flag
		val devValue = try {
			// getOrNull gives null for an out-of-range stored ordinal, and the catch covers a
			// failing read; both fall back to NOT_OVERRIDDEN.
			AssistedTypeDevValue.values().getOrNull(getMobileType.devSettings.assistedOverriddenTypeOrdinal.get())
		} catch (e: Exception) {
			null
		} ?: AssistedTypeDevValue.NOT_OVERRIDDEN

		// Ordinal 0 asks the remote flag, 1 forces WEB, 2 forces NATIVE, and any other ordinal
		// throws.
		val assistedMobileType: Single<AssistedMobileType> = when (devValue.ordinal) {
			// The variant key is uppercased and matched to an enum name, so "native" becomes
			// NATIVE. An unknown key makes valueOf throw, which onErrorReturnItem turns into WEB,
			// and an empty result becomes WEB through toSingle.
			0 -> getMobileType.flagrRepository
				.requestSingle(Flag("asb-feat-mobileType", mapOf("assistedGateId" to gateId)))
				.map { variant -> AssistedMobileType.valueOf(variant.key.uppercase()) }
				.onErrorReturnItem(AssistedMobileType.WEB)
				.toSingle(AssistedMobileType.WEB)
			1 -> SingleJust(AssistedMobileType.WEB)
			2 -> SingleJust(AssistedMobileType.NATIVE)
			else -> throw NoWhenBranchMatchedException()
		}

		// Observing on the main thread is needed because the router starts activities and
		// navigates.
		assistedMobileType
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onSuccess = { mobileType ->
					when (mobileType) {
						AssistedMobileType.WEB -> router.redirectToWebAssistedBookingPage(initParams)
						// If the native screen cannot be opened, the error is logged and the user
						// is sent to the web page instead.
						AssistedMobileType.NATIVE -> router.openAssistedBooking(
							initParams = initParams,
							onError = { error ->
								Timber.e(error, "Failed to open assisted booking screen")
								router.redirectToWebAssistedBookingPage(initParams)
							}
						)
					}
				}
			).addTo(disposables)
	}
}
