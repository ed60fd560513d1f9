/*
 * Entry screen for assisted booking that only hosts the presenter making the routing decision.
 * Callers pass the booking parameters through create, which stores them as a JSON string in the
 * arguments. They are decoded lazily when the presenter is built, together with the use case and
 * router drawn from the app dependencies.
 */
package ru.cyvatix.screen.assisted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams

import com.hannesdorfmann.mosby.mvp.MvpPresenter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.screen.assisted.usecase.GetMobileTypeUseCase
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class AssistedBookingLaunchFragment : BaseMvpFragment<AssistedBookingLaunchMvpView, AssistedBookingLaunchPresenter>(), AssistedBookingLaunchMvpView {

	/**
	 * Decoded on first access, which is createPresenter. checkNotNull throws IllegalStateException
	 * when the arguments or the key are missing, and malformed JSON makes decoding throw.
	 */
	private val initParams: AssistedBookingInitParams by lazy {
		checkNotNull(arguments?.getString(ARG_BOOKING_INIT_PARAMS))
			.let { Json.decodeFromString<AssistedBookingInitParams>(it) }
	}

	override fun createPresenter(): AssistedBookingLaunchPresenter {
		val dependencies: CyvatixDependencies = appComponent()

		return AssistedBookingLaunchPresenter(
			initParams = initParams,
			getMobileType = GetMobileTypeUseCase(
				flagrRepository = dependencies.flagrRepository(),
				devSettings = dependencies.devSettings()
			),
			router = AssistedBookingLaunchRouter(dependencies.appRouter())
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_assisted_booking_launch, container, false)

	companion object {
		private const val ARG_BOOKING_INIT_PARAMS = "init_params"

		@JvmStatic
		fun create(params: AssistedBookingInitParams): AssistedBookingLaunchFragment =
			AssistedBookingLaunchFragment().apply {
				arguments = bundleOf(ARG_BOOKING_INIT_PARAMS to Json.encodeToString(params))
			}
	}
}
