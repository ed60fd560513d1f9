/*
 * A swipeable card for one saved traveler document, showing the name, a document-type label with
 * the number, and a type icon. On inflate it configures the SwipeLayout so the front content stops
 * taking clicks while the card is swiped open. setData fills the views and wires the revealed
 * remove button, which calls the optional remove listener and then posts a remove event on the
 * shared bus. Click listeners set on the card are redirected to the inner content frame.
 */
package ru.cyvatix.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.daimajia.swipe.SwipeLayout
import ru.cyvatix.BusProvider
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.ottoevents.FakePassengerRemoveEvent
import ru.cyvatix.ottoevents.PassengerRemoveEvent
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.ui.views.listener.SwipeListenerAdapter
import ru.bruimafia.officialtickets.R

class DocumentCardView(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs) {

    /**
     * Called with the bound document before the bus event is posted; it stays null until
     * setOnRemoveClickListener is called.
     */
    private var onRemoveClickListener: ((DocumentsItem.Document) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // LayDown keeps the view behind in place while the front content slides over it.
        findViewById<SwipeLayout>(R.id.swipeLayout).showMode = SwipeLayout.ShowMode.LayDown
        findViewById<SwipeLayout>(R.id.swipeLayout).addSwipeListener(object : SwipeListenerAdapter() {

            // While the card is open, the front content does not react to taps; closing the card
            // restores its clickability.
            override fun onOpen(layout: SwipeLayout?) {
                findViewById<FrameLayout>(R.id.content).isClickable = false
            }

            override fun onClose(layout: SwipeLayout?) {
                findViewById<FrameLayout>(R.id.content).isClickable = true
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun setData(documentData: DocumentsItem.Document) {
        findViewById<TextView>(R.id.tvName).text = "${documentData.surname} ${documentData.name}"
        // The label is built by type, for example a passport gives "<passport> <dot> <number>". An
        // unmapped type gives an empty name, so only the number is shown, with no separator. A
        // fake document shows its title and no number.
        findViewById<TextView>(R.id.tvDocument).text = with(documentData) {
            var documentTypeName = when (documentType) {
                PersonalInfo.DocumentType.PASSPORT -> context.getString(R.string.passport)
                PersonalInfo.DocumentType.TRAVEL_PASSPORT -> context.getString(R.string.travel_passport)
                PersonalInfo.DocumentType.BIRTH_CERTIFICATE -> context.getString(R.string.birth_cert)
                PersonalInfo.DocumentType.FAKE_DOCUMENT -> context.getString(R.string.fake_doc_title)
                else -> ""
            }

            if (documentType != PersonalInfo.DocumentType.FAKE_DOCUMENT) {
                documentTypeName =
                    documentTypeName + "${if (documentTypeName.isNotEmpty()) " ${context.getString(R.string.symbol_big_dot)} " else ""}"
                documentTypeName + documentData.documentNumber
            } else {
                documentTypeName
            }
        }

        // Fake documents and unmapped types both get the travel passport icon.
        val icRes = when (documentData.documentType) {
            PersonalInfo.DocumentType.PASSPORT -> R.drawable.ic_doc_passport
            PersonalInfo.DocumentType.TRAVEL_PASSPORT -> R.drawable.ic_doc_travel_passport
            PersonalInfo.DocumentType.BIRTH_CERTIFICATE -> R.drawable.ic_doc_birth_cert
            else -> R.drawable.ic_doc_travel_passport
        }

        findViewById<ImageView>(R.id.ivIcon).setImageResource(icRes)
        // The listener is replaced on each setData so it acts on the document bound last.
        findViewById<FrameLayout>(R.id.removeView).setOnClickListener(object : MonkeySafeClickListener() {
            public override fun onSafeClick(v: View) {
                onRemoveClickListener?.invoke(documentData)

                // Fake documents post an event with no id; every other type posts the document id
                // together with true.
                when (documentData.documentType) {
                    PersonalInfo.DocumentType.FAKE_DOCUMENT -> {
                        BusProvider.BUS.post(FakePassengerRemoveEvent())
                    }
                    else -> {
                        BusProvider.BUS.post(PassengerRemoveEvent(documentData.id, true))
                    }
                }
            }
        })
    }

    /**
     * Any click listener set on the card goes to the content frame, so the card root itself gets
     * none.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        findViewById<FrameLayout>(R.id.content).setOnClickListener(l)
    }

    fun setOnRemoveClickListener(listener: (DocumentsItem.Document) -> Unit) {
        onRemoveClickListener = listener
    }
}
