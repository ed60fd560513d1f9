package ru.cyvatix.screen.documents

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import ru.cyvatix.di.AppComponent
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import timber.log.Timber

class SynchronizeDocumentWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    @Inject
    lateinit var commonDocumentsInteractor: CommonDocumentsInteractor

    /**
     * WorkManager creates this worker through its two-argument constructor, so the dependencies
     * are injected here before use.
     */
    override fun doWork(): Result {
        AppComponent.appComponent.inject(this)

        Timber.d("Start delayed documents uploading...")
        return try {
            // blockingAwait blocks this background thread until the upload completes or fails.
            commonDocumentsInteractor.updateServerDocuments().blockingAwait()
            Timber.d("Documents uploaded!")
            Result.success()
        } catch (e: Exception) {
            Timber.w("Some failure with documents uploading ($e) :(")
            // For a RuntimeException the cause is checked, because RxJava wraps checked errors
            // such as ConnectException; if there is no cause, the exception itself is checked.
            // Network connect and timeout errors ask WorkManager to retry, and any other error
            // ends the work as failed.
            when(e.cause.takeIf { e is RuntimeException } ?: e) {
                is ConnectException, is SocketTimeoutException -> Result.retry()
                else -> Result.failure()
            }
        }
    }
}
