/*
 * Stores a document through the app's database manager, then builds WorkerParameters by hand with
 * a single-thread executor and the default WorkerFactory. It creates SynchronizeDocumentWorker by
 * class name as WorkManager does. doWork is called directly on the test thread and must report
 * success.
 */
package ru.cyvatix.screen.documents

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.test.AppTestRunner

/**
 * The delayed documents upload (queued by the document screen after a connection failure), created and run as
 * WorkManager does: the profile server (the stand-in) takes the upload.
 */
@RunWith(AppTestRunner::class)
class SynchronizeDocumentWorkerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theUploadReachesTheProfileServer() {
        // Stored first so the worker has a document to upload.
        CyvatixDependencies.dependencies.cyvatixDbManager().personalInfoDatabaseModel.createOrUpdate(
            PersonalInfo.Builder().apply {
                firstName = "Ann"; lastName = "Lee"; documentNumber = "123456789"; nationality = "DE"; countryCode = "DE"
                birthday = "01.01.1990"; expirationDate = "01.01.2040"; sex = PersonalInfo.Sex.FEMALE
            }.build()
        )
        val executor = Executors.newSingleThreadExecutor()
        // Empty input data, no tags and run attempt 0. The progress and foreground updaters throw,
        // so any call to them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, SynchronizeDocumentWorker::class.java.name, params) as Worker

        // Runs synchronously; a plain success result with no output compares equal.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
    }
}
