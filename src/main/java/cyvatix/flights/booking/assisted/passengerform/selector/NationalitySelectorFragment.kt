/*
 * Shows the nationalities passed in through fragment arguments as a list of names. It publishes
 * the tapped one on nationalitySelectorResult and then closes itself through the activity's back
 * handling.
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
import com.google.android.gms.internal.ads.FragmentArguments
import ru.cyvatix.core.R
import ru.cyvatix.ui.fragment.BaseFragment

internal class NationalitySelectorFragment : BaseFragment() {

    /**
     * onViewCreated reads this to build the rows, so it has to be set before the view is created.
     */
    var items: List<PassengerFormModel.Nationality> by FragmentArguments.argument(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_list_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = ListSelectorAdapter(
            items.map { it.name },
            {
                // Emits the whole Nationality, name and country code, for the tapped position.
                nationalitySelectorResult.accept(items[it])
                baseActivity.onBackPressed()
            }
        )
    }

    companion object
}

/**
 * Like the other selector relays, this is a PublishRelay: only subscribers present when a value is
 * accepted receive it, and nothing is replayed.
 */
val nationalitySelectorResult: PublishRelay<PassengerFormModel.Nationality> = PublishRelay.create<PassengerFormModel.Nationality>()
