package app.net

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the calls to the recording server one after another, off the main thread. The executor is
 * made again after a session close has shut it down.
 */
class UploadScheduler {

    var executor: ExecutorService? = null

    @Synchronized
    fun submit(task: Runnable) {
        val current = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        current.execute(task)
    }
}
