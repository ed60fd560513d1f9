/*
 * Lists every gender value as a tappable row labelled by its string resource. It publishes the
 * tapped value on genderSelectorResult and then closes itself through the activity's back
 * handling. Unlike the other selectors, it takes no arguments, so its choices are fixed.
 */
package cyvatix.flights.booking.assisted.passengerform.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel
import cyvatix.flights.booking.assisted.passengerform.selector.adapter.ListSelectorAdapter
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseFragment

internal class GenderSelectorFragment : BaseFragment() {

    /**
     * Holds all enum constants in declaration order, built once per fragment instance.
     */
    val items: List<PassengerFormModel.Gender> = PassengerFormModel.Gender.values().asList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_list_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = ListSelectorAdapter(
            items.map { getString(it.string) },
            {
                // it is the tapped row's position, which is valid here because the rows were built
                // from items in the same order.
                genderSelectorResult.accept(items[it])
                baseActivity.onBackPressed()
            }
        )
    }
}

/**
 * The gender picked in GenderSelectorFragment. Only subscribers attached at the moment of accept
 * get a value; nothing is replayed to later ones.
 */
val genderSelectorResult: PublishRelay<PassengerFormModel.Gender> = PublishRelay.create<PassengerFormModel.Gender>()
