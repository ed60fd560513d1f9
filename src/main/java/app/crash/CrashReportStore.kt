package app.crash

import app.net.RecordingServer
import app.session2.FileUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Crash reports kept on disk until the server has them.
 */
class CrashReportStore(private val server: RecordingServer) {

    private val dir: File
        get() = File(File(FileUtils.rootDirPath).parentFile, "session_recording_crashes")

    fun save(thread: Thread, throwable: Throwable) {
        val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        dir.mkdirs()
        File(dir, "${System.currentTimeMillis()}.txt").writeText("thread=${thread.name}\n$trace")
    }

    /**
     * Sends each stored report; a sent report is deleted, one that failed stays for the next run.
     */
    class UploadTask(private val store: CrashReportStore) : Runnable {
        override fun run() {
            store.dir.listFiles()?.sortedBy { it.name }?.forEach { file ->
                val report = FileUtils.readFile(file) ?: return@forEach
                if (store.server.sendCrash(report)) file.delete()
            }
        }
    }
}
