/*
 * Shows the document types handed in through fragment arguments as a tappable list, with each row
 * labelled by the type's string resource. A tap publishes the chosen type on
 * documentTypeSelectorResult and then closes the screen through the activity's back handling.
 * Whoever opened it must already be subscribed to receive the choice.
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

internal class DocumentTypeSelectorFragment : BaseFragment() {

    /**
     * As a Set, this is indexed with elementAt. That lines up with the rows because the rows are
     * built by iterating this same set in the same order.
     */
    var items: Set<PassengerFormModel.DocumentType> by FragmentArguments.argument(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_assisted_booking_list_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the inflated layout has no recyclerView.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = ListSelectorAdapter(
            items.map { getString(it.string) },
            {
                documentTypeSelectorResult.accept(items.elementAt(it))
                // Runs after accept, so the value is emitted before the screen closes.
                baseActivity.onBackPressed()
            }
        )
    }

    companion object
}

/**
 * The document type picked in DocumentTypeSelectorFragment. Only subscribers attached at the
 * moment of accept get a value; nothing is replayed to later ones.
 */
val documentTypeSelectorResult: PublishRelay<PassengerFormModel.DocumentType> = PublishRelay.create<PassengerFormModel.DocumentType>()
