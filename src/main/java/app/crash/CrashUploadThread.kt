package app.crash

/**
 * Runs the upload of stored crash reports now and then while [keepRunning] is set.
 */
class CrashUploadThread(private val task: Runnable) : Thread("crash-upload") {

    @Volatile
    var keepRunning: Boolean = false

    init {
        isDaemon = true
    }

    override fun run() {
        while (keepRunning) {
            task.run()
            try {
                sleep(INTERVAL_MS)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    companion object {
        private const val INTERVAL_MS = 60_000L
    }
}
