/*
 * Hosts the document-type list and hands the chosen type to a caller-supplied callback, then
 * closes itself through the activity's back handling. Both lateinit properties must be assigned
 * before the view is created. Otherwise onViewCreated throws UninitializedPropertyAccessException
 * when it builds the adapter.
 */
package ru.cyvatix.screen.documents.documenttypepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.ui.fragment.BaseFragment

class DocumentTypePickerFragment : BaseFragment() {

    lateinit var availableDocumentTypes: List<PersonalInfo.DocumentType>

    lateinit var onDocumentTypeSelected: (PersonalInfo.DocumentType) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retaining the instance keeps this same object across configuration changes. The list and
        // callback, which are not saved in a Bundle, therefore survive rotation.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(ru.cyvatix.core.R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)

            adapter = DocumentTypeAdapter(
                availableDocumentTypes,
                onItemClick = { docType ->
                    onDocumentTypeSelected.invoke(docType)
                    baseActivity.onBackPressed()
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ru.bruimafia.officialtickets.R.layout.fragment_document_type_picker, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
