package app.net

import app.di.CoreLocator
import app.di.ServiceLocator
import app.net.api.InitRequest
import app.session2.FileUtils
import app.session2.PreferenceStore

/**
 * Whether and under which server ids the records of a session are taken.
 */
class RecordSettings(private val server: RecordingServer) {

    /**
     * Opens a record on the server and keeps its init response beside the session's files. A
     * failed call is tried again up to [MAX_ATTEMPTS] times; then a cached upload moves on to the
     * next session.
     */
    fun setRecordSetting(cached: Boolean, recordKey: String, attempt: String) {
        val uploader = ServiceLocator.cachedSessionUploaderLazy.value
        val sessionName = if (cached) uploader.currentSession?.sessionName else ServiceLocator.sessionManager().currentSession?.sessionName
        sessionName ?: return
        CoreLocator.uploadSchedulerLazy.value.submit(Runnable {
            val request = InitRequest(PreferenceStore.getSdkSettingKey(), ServiceLocator.userSession().getVidHash(sessionName), null)
            val response = server.init(request)
            if (response == null) {
                val next = (attempt.toIntOrNull() ?: 0) + 1
                if (next < MAX_ATTEMPTS) {
                    setRecordSetting(cached, recordKey, next.toString())
                } else if (cached) {
                    uploader.onUploadError()
                }
                return@Runnable
            }
            FileUtils.writeText(response.toJson(), FileUtils.getSessionFileByName(true, sessionName, recordKey))
            if (cached) {
                uploader.currentSession?.let {
                    it.initResponses[recordKey] = response
                    it.checkRecordSettings()
                }
            } else {
                PreferenceStore.setInitResponse(response)
            }
        })
    }

    /**
     * Switches taking frames of the session on or off.
     */
    fun updateRecordSetting(recording: Boolean, sessionName: String) {
        ServiceLocator.sessionManager().getSession(sessionName)?.isRecording = recording
    }

    companion object {
        private const val MAX_ATTEMPTS = 3
    }
}
