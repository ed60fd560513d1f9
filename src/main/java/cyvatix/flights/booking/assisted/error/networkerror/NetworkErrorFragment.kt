/*
 * Shows the assisted-booking network error screen and turns its first creation and its button
 * clicks into actions for NetworkErrorViewModel. The error model is stored in the fragment
 * arguments. It is passed, together with the host activity's component, to a DI factory, and the
 * resulting component supplies the view model factory. Navigation and the Retry result on
 * networkErrorResult are handled in the view model, not here.
 */
package cyvatix.flights.booking.assisted.error.networkerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.nonConfigurationInstance
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.error.networkerror.di.DaggerNetworkErrorComponent
import cyvatix.flights.booking.assisted.error.networkerror.di.NetworkErrorComponent
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel
import com.google.android.gms.internal.ads.FragmentArguments
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class NetworkErrorFragment : BaseFragment() {

    /**
     * Must be set through create, because component reads it when it is first built.
     */
    internal var model: NetworkErrorModel by FragmentArguments.argument(this)

    /**
     * Built on first access from the host activity's component and model. The cast throws if any
     * other activity hosts the fragment.
     */
    private val component: NetworkErrorComponent by nonConfigurationInstance {
        DaggerNetworkErrorComponent.factory().create((activity as AssistedBookingActivity).component, model)
    }

    /**
     * The first access goes through component, so it also causes the DI component to be built.
     */
    private val viewModel: NetworkErrorViewModel by viewModels { component.viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation and not after recreation from saved state, so the
        // screen-shown event is tracked once.
        if (savedInstanceState == null) {
            viewModel.onAction(NetworkErrorAction.NetworkErrorScreenOpened)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_assisted_booking_network_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.backButton)!!.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onAction(NetworkErrorAction.BackButtonClicked)
            }
        })
        // The retry id comes from the core module's resources, not from this app's R. Both lookups
        // throw if the layout lacks the view.
        requireView().findViewById<Button>(ru.cyvatix.core.R.id.retryButton)!!.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onAction(NetworkErrorAction.RetryButtonClicked)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The model is kept in the arguments, so it survives recreation.
         */
        fun create(model: NetworkErrorModel): NetworkErrorFragment =
            NetworkErrorFragment().apply { this.model = model }
    }
}

/**
 * What the user chose on the network error screen. Only subscribers attached at the moment of
 * accept get a value; nothing is replayed to later ones.
 */
val networkErrorResult: PublishRelay<NetworkErrorResult> = PublishRelay.create<NetworkErrorResult>()
