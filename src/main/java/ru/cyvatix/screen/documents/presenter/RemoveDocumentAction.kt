/*
 * Acts as the confirm callback of the removal dialog shown by
 * DocumentCreationPresenter.onRemoveClicked. It reads the presenter's documentId when invoked. For
 * the sample document it removes the document at once; for any other id it deletes the document
 * asynchronously. On success both paths post PassengerRemoveEvent and leave the screen.
 */
package ru.cyvatix.screen.documents.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.ottoevents.PassengerRemoveEvent

import timber.log.Timber

class RemoveDocumentAction(
    private val presenter: DocumentCreationPresenter
) : () -> Unit {

    override fun invoke() {
        when (presenter.documentId) {
            // Fake (sample) document
            -2 -> {
                presenter.interactor.removeFakeDocument()
                presenter.eventBus.post(PassengerRemoveEvent(presenter.documentId, false))
                presenter.router.goBack()
            }
            else -> {
                presenter.interactor.removeDocument(presenter.documentId)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { presenter.statisticsInteractor.sendPassengerDeletedEvent(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = {
                            presenter.eventBus.post(PassengerRemoveEvent(presenter.documentId, false))
                            presenter.router.goBack()
                        },
                        onError = { Timber.e(it) }
                    )
                    .addTo(presenter.disposables)
            }
        }
    }
}
