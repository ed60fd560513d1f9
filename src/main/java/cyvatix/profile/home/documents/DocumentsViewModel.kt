/*
 * Drives the documents block of the profile home screen. On creation it streams the stored
 * documents from the interactor on the io scheduler and turns each emission into a view state.
 * States go into a relay and are exposed on the main thread. A server sync starts at the same
 * time. handleAction sends user actions to the router or to deletion calls. Every subscription
 * goes into one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package cyvatix.profile.home.documents

import androidx.lifecycle.ViewModel
import cyvatix.profile.home.documents.model.DocumentModel
import cyvatix.profile.home.documents.model.DocumentsViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.bruimafia.officialtickets.R
import timber.log.Timber

class DocumentsViewModel(
    val router: DocumentsRouter,
    val documentsInteractor: CommonDocumentsInteractor,
    val statisticsInteractor: DocumentsStatisticsInteractor
) : ViewModel() {

    /**
     * Backed by a BehaviorRelay, so each new subscriber first gets the latest state, and states
     * are delivered on the main thread.
     */
    val stateObservable: Observable<DocumentsViewState>

    val disposables = CompositeDisposable()

    init {
        val subject = BehaviorRelay.create<DocumentsViewState>()
        stateObservable = subject.observeOn(AndroidSchedulers.mainThread())

        disposables += documentsInteractor
            .observeDocuments()
            .subscribeOn(Schedulers.io())
            .map {
                // Only the first two documents are kept. Five stored documents give a state with
                // two models, and an empty list gives an empty state.
                it
                    .take(2)
                    .map { it.toDocumentModel() }
                    .let(::DocumentsViewState)
            }
            .subscribe(subject)

        // The sync runs apart from the stream above, and its errors are only logged.
        disposables += documentsInteractor
            .syncDocumentsWithServer()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = Timber::e)
    }

    fun handleAction(action: DocumentsAction) {
        when (action) {
            is DocumentClicked -> {
                // -2 opens the fake document
                val documentId = if (action.document.type == DocumentModel.Type.FAKE_DOCUMENT) {
                    -2
                } else {
                    action.document.id
                }
                router.openDocumentDetailsScreen(documentId)
            }
            is DeleteDocumentClicked -> {
                // The fake document is removed by its own call, not by id. For real documents, the
                // removal result goes to statistics only on success.
                if (action.document.type == DocumentModel.Type.FAKE_DOCUMENT) {
                    documentsInteractor.removeFakeDocument()
                } else {
                    disposables += documentsInteractor.removeDocument(action.document.id)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess { statisticsInteractor.sendPassengerDeletedEvent(it) }
                        .subscribeBy(onError = Timber::e)
                }
            }
            AddDocumentClicked -> {
                // -1 opens a new, empty document
                router.openDocumentDetailsScreen(-1)
            }
            AllDocumentsClicked -> {
                // Nothing happens if no nav controller is found.
                router.navigationHolder.findNavController()?.navigate(R.id.action_profileHomeFragment_to_allDocumentsFragment)
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}

// Document types are matched by their declaration order
private fun PersonalInfo.toDocumentModel(): DocumentModel {
    // A null documentType, or an ordinal above 5, throws, so every stored type must appear in this
    // table. For example, ordinal 1 becomes PASSPORT.
    val type = when (documentType?.ordinal) {
        0 -> DocumentModel.Type.NAN
        1 -> DocumentModel.Type.PASSPORT
        2 -> DocumentModel.Type.TRAVEL_PASSPORT
        3 -> DocumentModel.Type.BIRTH_CERTIFICATE
        4 -> DocumentModel.Type.FAKE_DOCUMENT
        5 -> DocumentModel.Type.TRAVEL_DOCUMENT
        else -> throw NoWhenBranchMatchedException()
    }
    return DocumentModel(id, type, documentNumber, firstName.orEmpty(), lastName.orEmpty())
}
