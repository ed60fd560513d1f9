/*
 * Renders the profile's documents as one card per document and turns user taps into actions passed
 * to DocumentsViewModel.handleAction. The view model is built lazily from a factory found among
 * the dependency provider holder's dependencies. On attach the view subscribes to the view model's
 * state and rebuilds every card on each emission. On detach the subscription is cleared, so attach
 * and detach calls must pair up.
 */
package cyvatix.profile.home.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cyvatix.common.di.android.dependenciesProviderHolder
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.extractActivity
import cyvatix.profile.common.viewmodel.ViewModelFactoryDependency
import cyvatix.profile.home.documents.model.DocumentModel
import cyvatix.profile.home.util.viewModels
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.item_documents.view.*
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.screen.documents.view.DocumentsItem
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.dialogs.ConfirmationDialog
import ru.cyvatix.ui.views.DocumentCardView
import ru.bruimafia.officialtickets.R

class DocumentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Looks up the first ViewModelFactoryDependency registered in the holder. If none is present,
     * the first access of viewModel throws IllegalStateException naming the holder.
     */
    private val viewModel: DocumentsViewModel by viewModels {
        val holder = dependenciesProviderHolder
        val dependency = holder.dependencies.find { it is ViewModelFactoryDependency } as? ViewModelFactoryDependency
            ?: throw IllegalStateException(
                "Dependencies ${ViewModelFactoryDependency::class.java.name} not found in $holder"
            )
        dependency.factory()
    }

    /**
     * Null when the context does not lead to a BaseActivity; then remove taps show no dialog and
     * nothing is deleted.
     */
    private val dialogDelegate = (context.extractActivity() as? BaseActivity)?.dialogDelegate
    private val disposables = CompositeDisposable()

    init {
        View.inflate(context, R.layout.item_documents, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipToPadding = false

        // Taps only forward an action, so what happens next is decided by the view model.
        findViewById<View>(R.id.tvNewDocument).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(AddDocumentClicked)
            }
        })
        allDocumentsButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewModel.handleAction(AllDocumentsClicked)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each state fully replaces the list. With no documents only the help layout is visible;
        // otherwise the cards and the all-documents button are visible.
        viewModel.stateObservable.subscribe { state ->
            documentsHelpLayout.isVisible = state.documents.isEmpty()
            documentsLayout.isVisible = state.documents.isNotEmpty()
            allDocumentsButton.isVisible = state.documents.isNotEmpty()

            // Old cards are removed before new ones are inflated, so repeated emissions do not
            // stack duplicate cards.
            documentsLayout.removeAllViews()
            state.documents.map { model ->
                val inflater = documentsLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                (inflater.inflate(R.layout.item_profile_document, documentsLayout, false) as DocumentCardView).apply {
                    // Maps the model's type onto the PersonalInfo type that DocumentsItem expects.
                    // The when is exhaustive, so a new model type must be added here.
                    val convertedDocumentType = when (model.type) {
                        DocumentModel.Type.NAN -> PersonalInfo.DocumentType.NAN
                        DocumentModel.Type.PASSPORT -> PersonalInfo.DocumentType.PASSPORT
                        DocumentModel.Type.TRAVEL_PASSPORT -> PersonalInfo.DocumentType.TRAVEL_PASSPORT
                        DocumentModel.Type.BIRTH_CERTIFICATE -> PersonalInfo.DocumentType.BIRTH_CERTIFICATE
                        DocumentModel.Type.FAKE_DOCUMENT -> PersonalInfo.DocumentType.FAKE_DOCUMENT
                        DocumentModel.Type.TRAVEL_DOCUMENT -> PersonalInfo.DocumentType.TRAVEL_DOCUMENT
                    }
                    setData(with(model) {
                        DocumentsItem.Document(
                            personName,
                            personSurname,
                            convertedDocumentType,
                            id,
                            number,
                        )
                    })
                    setOnClickListener(object : MonkeySafeClickListener() {
                        override fun onSafeClick(v: View) {
                            viewModel.handleAction(DocumentClicked(model))
                        }
                    })
                    // Removal needs confirmation. The dialog opens only when no other dialog is
                    // visible, and the delete action is sent only from its confirm callback.
                    setOnRemoveClickListener {
                        dialogDelegate?.takeUnless { it.isDialogVisible() }?.createDialog(
                            ConfirmationDialog.Factory.create(ru.cyvatix.core.R.string.remove_passenger_warning) {
                                viewModel.handleAction(DeleteDocumentClicked(model))
                            }
                        )
                    }
                }
            }.forEach { view ->
                documentsLayout.addView(view)
            }
        }.addTo(disposables)
    }

    /**
     * Clearing rather than disposing keeps the CompositeDisposable usable, so a later reattach can
     * subscribe again.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
