/*
 * Shows a list of documents in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one with DiffCallback. Each row shows the joined name, the birth date as
 * dd.MM.yyyy, and the document type label with its number. Tapping a row passes its Document to
 * itemClickListener.
 */
package cyvatix.flights.booking.assisted.passengerform.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.booking.assisted.passengerform.model.PassengerFormModel

import java.util.StringJoiner

import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.core.R

class DocumentsAdapter(
    val itemClickListener: (PassengerFormModel.Document) -> Unit
) : ListAdapter<PassengerFormModel.Document, RecyclerView.ViewHolder>(DiffCallback()) {

    private companion object {
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val document = getItem(position) as PassengerFormModel.Document
        // Parts are joined with single spaces in the order first, last, second; a null secondName
        // is left out, e.g. first "A", last "B", second null gives "A B".
        holder.containerView.findViewById<TextView>(R.id.nameView)!!.text = StringJoiner(" ", "", "").run {
            add(document.firstName)
            add(document.lastName)
            document.secondName?.let { add(it) }
            toString()
        }
        holder.containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.birthDateView)!!.text =
            document.birthDate?.format(dateFormatter).orEmpty()
        holder.containerView.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.documentView)!!.text = buildString {
            // documentType.string is treated as a string resource id and resolved through the
            // row's resources.
            append(holder.itemView.resources.getString(document.documentType.string))
            append(": ")
            append(document.documentNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(ru.bruimafia.officialtickets.R.layout.item_assisted_booking_document, parent, false)
        val holder = ViewHolder(itemView)
        // The listener is set once per holder rather than per bind, so it looks up the item by its
        // position at click time.
        holder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(view: View) {
                // NO_POSITION is reported, for example, while the holder's item is being removed;
                // such clicks are dropped rather than reading an invalid index.
                val position = holder.adapterPosition.takeUnless { it == RecyclerView.NO_POSITION }
                if (position != null) {
                    itemClickListener.invoke(getItem(position) as PassengerFormModel.Document)
                }
            }
        })
        return holder
    }

    class DiffCallback : DiffUtil.ItemCallback<PassengerFormModel.Document>() {
        override fun areItemsTheSame(
            oldItem: PassengerFormModel.Document,
            newItem: PassengerFormModel.Document
        ): Boolean =
            oldItem.documentNumber == newItem.documentNumber

        override fun areContentsTheSame(
            oldItem: PassengerFormModel.Document,
            newItem: PassengerFormModel.Document
        ): Boolean =
            oldItem == newItem
    }

    class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView)
}
