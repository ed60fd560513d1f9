/*
 * Shows radio choices for how flight and hotel prices are displayed, plus a save button. Each
 * state from the view model's observable goes to bind, which checks the matching radio buttons,
 * bolds the checked option and hides the hotel card when there is no hotel choice. User selections
 * and save clicks go back to the view model as actions through handleAction. The state
 * subscription lasts from onViewCreated until onDestroyView.
 */
package cyvatix.profile.home.settings.price

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.profile.home.settings.price.PricesDisplayViewState.FlightsPrices
import cyvatix.profile.home.settings.price.PricesDisplayViewState.HotelsPrices
import com.google.android.material.card.MaterialCardView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ru.bruimafia.officialtickets.R

class PricesDisplayFragment(
    viewModelFactory: ViewModelProvider.Factory,
) : Fragment(R.layout.fragment_prices_display) {

    /**
     * The view model is built by the factory passed to the constructor and is scoped to this
     * fragment.
     */
    val viewModel: PricesDisplayViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Holds the state subscription. It is cleared in onDestroyView so that a recreated view can
     * subscribe again.
     */
    private val disposables = CompositeDisposable()

    private fun bind(state: PricesDisplayViewState) {
        with(requireView()) {
            // If the state's option differs from the current one, check() also fires the group's
            // checked-change listener, which sends a matching action back to the view model.
            when (state.flightsPrices) {
                FlightsPrices.ALL_PASSENGERS -> findViewById<RadioGroup>(R.id.flightsPricesView)
                    .check(R.id.allPassengersView)
                FlightsPrices.SINGLE_PASSENGER -> findViewById<RadioGroup>(R.id.flightsPricesView)
                    .check(R.id.singlePassengerView)
            }
            // Runs after check() so the bold style follows the button that is now checked.
            findViewById<RadioGroup>(R.id.flightsPricesView).invalidateTypeFace()

            // When hotelsPrices is null, the hotel group keeps its previous check and only the
            // card's visibility changes.
            state.hotelsPrices?.let { storedPrices ->
                when (storedPrices) {
                    HotelsPrices.ALL_NIGHTS -> findViewById<RadioGroup>(R.id.hotelsPricesView)
                        .check(R.id.allNightsView)
                    HotelsPrices.SINGLE_NIGHT -> findViewById<RadioGroup>(R.id.hotelsPricesView)
                        .check(R.id.singleNightView)
                }
            }
            findViewById<RadioGroup>(R.id.hotelsPricesView).invalidateTypeFace()

            findViewById<MaterialCardView>(R.id.hotelsPricesCardView).isVisible = state.hotelsPrices != null
        }
    }

    /**
     * Sets the checked button to bold and every other button to normal. A null typeface keeps the
     * default font family.
     */
    fun RadioGroup.invalidateTypeFace() {
        children
            .filterIsInstance<RadioButton>()
            .forEach { it.setTypeface(null, if (it.isChecked) Typeface.BOLD else Typeface.NORMAL) }
    }

    /**
     * Clears before the superclass tears down the view, so bind never runs without a view and
     * requireView() cannot fail there.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stateObservable.subscribe(::bind).addTo(disposables)

        // Ignores the listener's arguments and reads the buttons directly. If no button is
        // checked, nothing is sent.
        requireView().findViewById<RadioGroup>(R.id.flightsPricesView).setOnCheckedChangeListener { _, _ ->
            when {
                requireView().findViewById<RadioButton>(R.id.allPassengersView).isChecked -> {
                    viewModel.handleAction(FlightsPricesChanged(FlightsPrices.ALL_PASSENGERS))
                }
                requireView().findViewById<RadioButton>(R.id.singlePassengerView).isChecked -> {
                    viewModel.handleAction(FlightsPricesChanged(FlightsPrices.SINGLE_PASSENGER))
                }
            }
        }
        requireView().findViewById<RadioGroup>(R.id.hotelsPricesView).setOnCheckedChangeListener { _, _ ->
            when {
                requireView().findViewById<RadioButton>(R.id.allNightsView).isChecked -> {
                    viewModel.handleAction(HotelsPricesChanged(HotelsPrices.ALL_NIGHTS))
                }
                requireView().findViewById<RadioButton>(R.id.singleNightView).isChecked -> {
                    viewModel.handleAction(HotelsPricesChanged(HotelsPrices.SINGLE_NIGHT))
                }
            }
        }
        // Save clicks go through MonkeySafeClickListener, whose onSafeClick sends SaveClicked.
        requireView().findViewById<Button>(R.id.saveView).setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewModel.handleAction(SaveClicked)
                }
            }
        )
    }
}
