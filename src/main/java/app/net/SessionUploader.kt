package app.net

import app.di.CoreLocator
import app.di.ServiceLocator
import app.net.api.InitResponse
import app.net.api.RecordingData
import app.session2.FileUtils
import java.io.File

/**
 * Uploads finished records. A cached session's uploader hears how each upload went.
 */
class SessionUploader(private val server: RecordingServer) {

    /**
     * The record is finished: its analytics and video go to the server.
     */
    fun stopRecording(sessionName: String, cached: Boolean, recordKey: String) {
        val analyticsFile = FileUtils.getAnalyticsFile(true, false, sessionName, recordKey)
        val video = FileUtils.getVideoFile(false, sessionName, recordKey)
        upload(analyticsFile, video, RecordingData(FileUtils.readEvents(analyticsFile)), cached, recordKey, sessionName)
    }

    /**
     * Uploads under the record's init response; without one the upload fails. Uploaded files are
     * deleted.
     */
    fun upload(file: File, video: File?, data: RecordingData, cached: Boolean, recordKey: String, sessionName: String) {
        CoreLocator.uploadSchedulerLazy.value.submit(Runnable {
            val init = FileUtils.readJson(FileUtils.getSessionFileByName(false, sessionName, recordKey), InitResponse::class.java)
            val sid = init?.sid
            val rid = init?.rid
            val success = sid != null && rid != null && server.upload(sid, rid, data, video)
            if (success) {
                FileUtils.delete(file)
                video?.let { FileUtils.delete(it) }
            }
            // A failed upload moves on to the next session; this one stays on disk for a later try.
            if (cached) {
                val uploader = ServiceLocator.cachedSessionUploaderLazy.value
                if (success) uploader.onRecordingDataUploaded(true) else uploader.onUploadError()
            }
        })
    }
}
