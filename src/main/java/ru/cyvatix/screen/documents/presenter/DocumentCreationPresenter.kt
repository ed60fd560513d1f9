/*
 * Drives the screen that creates or edits a passenger document. While a view is attached the
 * presenter listens on the event bus for MRZ recognition results, and on attach it loads a sample
 * document, loads nothing, or loads a stored document, depending on documentId. A save goes
 * through checkAndSaveDocument: it builds the PersonalInfo, then either asks the view to warn
 * about a soon-expiring document or passes the info to saveDocument. saveDocument writes the
 * document and treats network failures as success after scheduling a background sync, then reports
 * statistics, leaves the screen and announces the change on the bus.
 */
package ru.cyvatix.screen.documents.presenter

import android.text.TextUtils

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import cyvatix.common.date.legacy.DateUtils

import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.cyvatix.BusProvider
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.MrzRecognitionErrorEvent
import ru.cyvatix.ottoevents.MrzRecognitionSuccessEvent
import ru.cyvatix.ottoevents.PassengerCreatedEvent
import ru.cyvatix.screen.documents.SynchronizeDocumentWorker
import ru.cyvatix.screen.documents.interactor.DocumentDetailsInteractor
import ru.cyvatix.screen.documents.router.DocumentDetailsRouter
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.cyvatix.screen.documents.view.DocumentCreationView
import ru.cyvatix.ui.dialogs.ConfirmationDialog

import timber.log.Timber

class DocumentCreationPresenter(
    val interactor: DocumentDetailsInteractor,
    val router: DocumentDetailsRouter,
    val statistics: DocumentsStatisticsInteractor,
    val eventBus: BusProvider,
    val workManager: WorkManager,
    val statisticsInteractor: DocumentsStatisticsInteractor
) : BasePresenter<DocumentCreationView>() {

    /**
     * -1 means a new document, -2 the sample document, and any other value a stored id. It is read
     * in attachView, the save methods and RemoveDocumentAction, so it must be set before
     * attachView.
     */
    var documentId = -1

    override fun attachView(view: DocumentCreationView) {
        super.attachView(view)
        // Paired with the unregister in detachView, so the @Subscribe handlers below only run
        // between attach and detach.
        eventBus.register(this)

        when (documentId) {
            // Fake (sample) document
            -2 -> {
                val documentItem = interactor.createFakeDocumentItem()
                view.update(documentItem)
            }
            // New document, nothing to load
            -1 -> {
            }
            else -> {
                val documentId = this.documentId
                interactor.documentsRepository.getDocument(documentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ personalInfo -> view.update(personalInfo) }, { Timber.e(it) })
                    .addTo(disposables)
            }
        }

        // Recognition may still be running from an earlier attach, so the spinner is shown again
        // here and is hidden later by the success or error handler.
        if (interactor.mrzRecognizer.inProgress) {
            view.showRecognitionProgress()
        }
    }

    override fun detachView(retainInstance: Boolean) {
        eventBus.unregister(this)
        super.detachView(retainInstance)
    }

    fun checkAndSaveDocument(personalInfoBuilder: PersonalInfo.Builder) {
        // Stamping the id makes the built info refer to the document being edited, including the
        // sample's -2; a new document keeps whatever id the builder holds.
        if (documentId != -1) {
            personalInfoBuilder.id = documentId
        }
        val personalInfo = personalInfoBuilder.build()

        // Test crash trigger
        val firstName = personalInfo.firstName?.toLowerCase()
        val lastName = personalInfo.lastName?.toLowerCase()
        if (firstName == "crashme" && lastName == "please" || firstName == "please" && lastName == "crashme") {
            throw RuntimeException("TEST CRASH")
        }

        val now = Date()

        val countryCode = personalInfo.countryCode
        val passportSerial = personalInfo.documentNumber
        // Only a country code of "RU" with exactly ten digits counts, so "4510123456" qualifies
        // but "45 10 123456" does not.
        val isRussianPassport = countryCode == "RU" && passportSerial != null && passportSerial.length == 10 && TextUtils.isDigitsOnly(passportSerial)

        // Both dates are parsed as dd.MM.yyyy. If the birthday is missing or fails to parse, the
        // whole check below falls to false and no warning is shown, even when expiration is near.
        val birthdayDate = DateUtils.convertToDate(personalInfo.birthday, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()))
        val expirationDate = personalInfo.expirationDate?.let {
            DateUtils.convertToDate(it, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()))
        }

        // 90 days, which is 7,776,000,000 ms.
        val warningThreshold = TimeUnit.DAYS.toMillis(90)

        // Warn if the document expires soon; a Russian passport must be replaced at the ages of 20 and 45
        val shouldShowWarning = birthdayDate?.time?.let { birthdayTime ->
            if (expirationDate != null && expirationDate.time - now.time <= warningThreshold) {
                // The difference is negative for an already expired document, so expired documents
                // also trigger the warning.
                true
            } else if (isRussianPassport) {
                val russianPassport20yearsDate = Calendar.getInstance()
                russianPassport20yearsDate.time = Date(birthdayTime)
                russianPassport20yearsDate.add(Calendar.YEAR, 20)
                // The first comparison skips birthdays already passed. For example, with a birth
                // date of 10.03.2005 and today 01.01.2025, the 20th birthday is 68 days away,
                // which is within 90, so the warning shows.
                if (russianPassport20yearsDate.time.time > now.time && russianPassport20yearsDate.time.time - now.time <= warningThreshold) {
                    return@let true
                }

                val russianPassport45yearsDate = Calendar.getInstance()
                russianPassport45yearsDate.time = Date(birthdayTime)
                russianPassport45yearsDate.add(Calendar.YEAR, 45)
                if (russianPassport45yearsDate.time.time > now.time && russianPassport45yearsDate.time.time - now.time <= warningThreshold) {
                    return@let true
                }

                return@let false
            } else {
                return@let false
            }
        } ?: false

        // The warning path does not save, and the save is left to the view's dialog.
        if (shouldShowWarning) {
            view.showDocumentIsExpiringDialog(personalInfo)
        } else {
            saveDocument(personalInfo)
        }
    }

    @Subscribe
    fun onMrzRecognitionSuccessEvent(event: MrzRecognitionSuccessEvent) {
        // Marks the current document as filled from a photo, for the later statistics event.
        statistics.recognizedFromPhoto = true
        view.update(event.personalInfoBuilder.build())
        view.hideRecognitionProgress()
    }

    @Subscribe
    fun onMrzRecognitionErrorEvent(@Suppress("UNUSED_PARAMETER") event: MrzRecognitionErrorEvent) {
        view.showRecognitionError()
        view.hideRecognitionProgress()
    }

    /** Asks to confirm, then removes the document (see RemoveDocumentAction). */
    fun onRemoveClicked() {
        router.activity()?.dialogDelegate?.createDialog(
            ConfirmationDialog().apply {
                messageRes = ru.cyvatix.core.R.string.remove_passenger_warning
                confirmListener = RemoveDocumentAction(this@DocumentCreationPresenter)
            }
        )
    }

    fun saveDocument(personalInfo: PersonalInfo) {
        // The save runs on the io scheduler, and its outcome is delivered on the main thread.
        interactor.saveDocument(personalInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete {
                // On network errors the upload is deferred to a worker and the save counts as done
                if (it is ConnectException || it is SocketTimeoutException) {
                    Timber.d("Start delayed task for documents uploading...")

                    // The CONNECTED constraint makes the worker wait until a network is available.
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                    val request = OneTimeWorkRequest.Builder(SynchronizeDocumentWorker::class.java)
                        .setConstraints(constraints)
                        .build()
                    // Because the work has a unique name and uses REPLACE, repeated failed saves
                    // leave a single pending sync request, and the newest request replaces the
                    // earlier one.
                    workManager.enqueueUniqueWork(
                        SynchronizeDocumentWorker::class.java.name,
                        ExistingWorkPolicy.REPLACE,
                        request
                    )
                    // Returning true turns the error into completion, so the success branch below
                    // runs and the user leaves the screen as if the save had succeeded.
                    return@onErrorComplete true
                }
                // Any other error reaches the error consumer, which keeps the screen open.
                return@onErrorComplete false

            }
            .subscribe({
                // Only a new document is reported as "add". Edits of stored documents and of the
                // sample (-2) are reported as "edit".
                if (documentId == -1) {
                    statistics.sendPassengerEvent(personalInfo, "add")
                } else {
                    statistics.sendPassengerEvent(personalInfo, "edit")
                }
                view.onPassengerSaved()
                router.goBack()
                // The same event is posted after both creating and editing.
                eventBus.post(PassengerCreatedEvent())
            }, {
                view.passengerCreatingError(it)
                Timber.e(it)
            }).run {
                // Kept in the presenter's disposables, like the load in attachView.
                disposables.add(this)
            }
    }
}
