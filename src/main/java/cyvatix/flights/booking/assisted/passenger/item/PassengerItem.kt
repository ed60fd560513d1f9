/*
 * Renders one passenger row in a Groupie list from a PassengerModel. When the passenger has a
 * document, bind fills the name, the birth date with nationality, and the document line from it.
 * Without one, each line falls back to a placeholder label, and the name line names the passenger
 * type. An optional click listener is attached through MonkeySafeClickListener. createViewHolder
 * registers the name and document views with Smartlook as blacklisted views.
 */
package cyvatix.flights.booking.assisted.passenger.item

import android.view.View

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.flights.booking.assisted.passenger.model.PassengerModel

import com.smartlook.sdk.smartlook.Smartlook
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import java.util.StringJoiner

import kotlin.NoWhenBranchMatchedException

import kotlinx.android.synthetic.main.item_assisted_booking_passenger.*

import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.core.R

internal class PassengerItem(
        val model: PassengerModel,
        private val itemClickListener: (() -> Unit)? = null
) : Item() {

    private companion object {
        /**
         * The pattern gives day, month and four-digit year separated by dots, and is shared by
         * birth and expiration dates.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    override fun getLayout(): Int {
        return ru.bruimafia.officialtickets.R.layout.item_assisted_booking_passenger
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    itemClickListener?.invoke()
                }
            })
        }

        viewHolder.nameView.text = model.document?.let {
            // Joins first name, last name, then second name when present, with single spaces and
            // nothing around them; first "A", last "B", second "C" gives "A B C".
            StringJoiner(" ", "", "")
                    .add(it.firstName)
                    .add(it.lastName)
                    .apply {
                        it.secondName?.let(this::add)
                    }.toString()
        } ?: viewHolder.nameView.getString(when (model.type.ordinal) {
            // Passenger type by ordinal: adult, child, infant
            0 -> ru.cyvatix.abtests.R.string.assisted_booking_passenger_type_adult
            // Labels follow the enum's ordinal, so reordering the enum changes which label shows;
            // an ordinal above 2 throws NoWhenBranchMatchedException.
            1 -> ru.cyvatix.abtests.R.string.assisted_booking_passenger_type_children
            2 -> ru.cyvatix.abtests.R.string.assisted_booking_passenger_type_infants
            else -> throw NoWhenBranchMatchedException()
        })

        // Birth date is formatted with dd.MM.yyyy and followed by a comma and the nationality's
        // name.
        viewHolder.birthDateView.text = model.document?.let {
            "${it.birthDate.format(dateFormatter)}, ${it.nationality.name}"
        } ?: viewHolder.birthDateView.getString(R.string.assisted_booking_passenger_label_birth_date)

        viewHolder.documentView.text = model.document?.let {
            // The line is the type label, a colon and the number, then the expiration text when
            // present, all space-joined. Ordinals 0 and 3 share the passport label, and any
            // ordinal above 4 throws.
            StringJoiner(" ", "", "")
                    .add("${viewHolder.documentView.getString(when (it.type.ordinal) {
                        // Document type by ordinal
                        0 -> ru.cyvatix.abtests.R.string.assisted_booking_document_type_passport
                        1 -> ru.cyvatix.abtests.R.string.assisted_booking_document_type_russian_internal_passport
                        2 -> ru.cyvatix.abtests.R.string.assisted_booking_document_type_birth_certificate
                        3 -> ru.cyvatix.abtests.R.string.assisted_booking_document_type_passport
                        4 -> ru.cyvatix.abtests.R.string.assisted_booking_document_type_unknown
                        else -> throw NoWhenBranchMatchedException()
                    })}: ${it.number}")
                    .apply {
                        it.expirationDate?.let {
                            // The formatted expiration date fills the resource string's
                            // placeholder.
                            add(viewHolder.documentView.getString(R.string.assisted_booking_document_expiration_date_format,
                                    it.format(dateFormatter)))
                        }
                    }.toString()
        } ?: viewHolder.documentView.getString(R.string.assisted_booking_passenger_label_document_number)
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val viewHolder = super.createViewHolder(itemView)
        // This runs once per view holder creation rather than per bind, so each inflated row's
        // views are registered a single time.
        Smartlook.registerBlacklistedViews(listOf(viewHolder.nameView, viewHolder.documentView))
        return viewHolder
    }
}
