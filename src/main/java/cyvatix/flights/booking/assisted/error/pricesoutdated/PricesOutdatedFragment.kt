/*
 * Shows the prices-outdated error screen and hands its events to PricesOutdatedViewModel. The
 * fragment reads its PricesOutdatedModel from the arguments. It builds a Dagger component from
 * that model and from the host activity's component, then gets the view model from that
 * component's factory. The first opening of the screen and taps on the back-to-search-results
 * button both become PricesOutdatedAction values passed to onAction. The view model does all
 * tracking and navigation.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.error.pricesoutdated.di.DaggerPricesOutdatedComponent
import cyvatix.flights.booking.assisted.error.pricesoutdated.di.PricesOutdatedComponent
import cyvatix.flights.booking.assisted.error.pricesoutdated.model.PricesOutdatedModel
import com.google.android.gms.internal.ads.FragmentArguments
import kotlinx.android.synthetic.main.fragment_assisted_booking_prices_outdated_error.*
import ru.cyvatix.ui.fragment.BaseFragment
import ru.bruimafia.officialtickets.R

class PricesOutdatedFragment : BaseFragment() {

    /**
     * Must be set through create before the component is first built, because the component
     * factory reads it.
     */
    private var model: PricesOutdatedModel by FragmentArguments.argument(this)

    // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val component: PricesOutdatedComponent by NonConfigurationInstanceLazy(
        {
            // Built on first access only, and it requires the host activity to be an
            // AssistedBookingActivity, or the cast throws.
            DaggerPricesOutdatedComponent
                .factory()
                .create(model, (activity as AssistedBookingActivity).component)
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Resolving the view model forces the component to be built, so this must not be touched
     * before the fragment is attached.
     */
    private val viewModel: PricesOutdatedViewModel by viewModels { component.viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved state means the fragment is being recreated, so skipping it keeps the
        // screen-opened event from being tracked twice.
        if (savedInstanceState == null) {
            viewModel.onAction(PricesOutdatedAction.PricesOutdatedScreenOpened)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_assisted_booking_prices_outdated_error,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap only reports an action, and the view model decides what happens.
        backToSearchResultsButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.onAction(PricesOutdatedAction.BackToSearchResultsButtonClicked)
            }
        })
    }

    // Back navigation is consumed on this screen
    override fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * The model is kept in the arguments, so it survives recreation.
         */
        fun create(model: PricesOutdatedModel): PricesOutdatedFragment =
            PricesOutdatedFragment().apply { this.model = model }
    }
}
