package ru.cyvatix.screen.documents.view.documents.viewholderdelegate

import android.view.View
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.BusProvider
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.ottoevents.DocumentClickedEvent
import ru.cyvatix.ottoevents.FakeDocumentClickedEvent
import ru.cyvatix.ottoevents.NewDocumentCreateEvent
import ru.cyvatix.screen.documents.view.DocumentsItem

/**
 * A tap on a row of the documents list, told to the documents presenter over the bus: a saved
 * document opens, the sample document opens its form, and without a document (the "add"
 * button) the form for a new one opens.
 */
class SafeClickListener(private val document: DocumentsItem.Document? = null) : MonkeySafeClickListener() {

    override fun onSafeClick(v: View) {
        val event: Any = when {
            document == null -> NewDocumentCreateEvent()
            document.documentType == PersonalInfo.DocumentType.FAKE_DOCUMENT -> FakeDocumentClickedEvent()
            else -> DocumentClickedEvent(document.id)
        }
        BusProvider.getInstance().post(event)
    }
}
