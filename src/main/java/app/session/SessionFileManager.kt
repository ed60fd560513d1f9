/*
 * Resumes a cached session from disk. On construction it loads the session's saved config and
 * every readable init response; checkRecordSettings then decides whether pending work can go
 * ahead. The chain runs checkRecordSettings, then processPendingRecords for video, then
 * sendCachedData for analytics, and ends with deleteCachedDataAndNotify, which clears the cache
 * and asks the uploader for the next session. Each step acts on at most one file and returns, so
 * one call moves the chain forward by a single item instead of draining a directory.
 */
package app.session

import app.net.api.InitResponse
import app.net.api.RecordingData
import app.net.api.CheckResponse
import app.session2.FileUtils
import app.session2.Logger2 as Logger
import app.di.ServiceLocator
import com.smartlook.sdk.smartlook.util.annotations.LogAspect

class SessionFileManager(@JvmField val sessionName: String) {

    /**
     * Keyed by file name from the session directory; checkRecordSettings compares the video and
     * analytics names against these keys.
     */
    val initResponses = hashMapOf<String, InitResponse>()
    val sessionNames = hashSetOf<String>()
    var sessionKey: String? = null
    val cleaner = ServiceLocator.cachedSessionUploaderLazy.value

    @JvmField
    var config: CheckResponse? = null

    init {
        Logger.log(LogAspect.PRIVATE, TAG, "loadConfigFiles()")
        config = FileUtils.readJson(FileUtils.getSessionFile(false, sessionName), CheckResponse::class.java)
        FileUtils.getSessionDir(true, true, sessionName).listFiles(SessionFileFilter())?.forEach {
            val initResponse =
                FileUtils.readJson(FileUtils.getSessionFileByName(false, sessionName, it.name), InitResponse::class.java)
            Logger.log(LogAspect.PRIVATE, TAG, "Adding initResponses to hash: name=[%s] path=[%s]".format(it.name, it.path))

            // Files for which readJson returns null are left out, so checkRecordSettings later
            // treats their names as missing settings.
            if (initResponse != null) {
                initResponses[it.name] = initResponse
            }
        }
    }

    fun processPendingRecords() {
        // A missing config blocks nothing, so recording counts as allowed unless a loaded config
        // says otherwise.
        if ((config == null || config!!.isRecordingAllowed())
                && FileUtils.exists(FileUtils.getVideoDir(true, false, sessionName))) {
            // Runs in two passes. Any entry without video content is re-recorded first, and only
            // when every entry has content is one of them passed to the uploader's stopRecording.
            // An empty or null listing does nothing here.
            FileUtils.getVideoDir(true, true, sessionName).listFiles()?.let {
                for (file in it) {
                    val videoFile = FileUtils.getVideoFile(false, sessionName, file.name)
                    if (!FileUtils.hasContent(videoFile)) {
                        val recorder =
                            ServiceLocator.orientationTracker.recorder
                        // The entry name is parsed with toInt(), so names in this directory are
                        // expected to be decimal integers.
                        recorder.value.startRecording(sessionName, true, file.name.toInt())
                        return
                    }
                }
                for (file in it) {
                    val videoFile = FileUtils.getVideoFile(false, sessionName, file.name)
                    if (FileUtils.hasContent(videoFile)) {
                        ServiceLocator.sessionUploader.stopRecording(sessionName, true, file.name)
                        return
                    }
                }
            }
        } else {
            // When recording is not allowed, the video files are dropped and processing moves on
            // to the analytics data.
            FileUtils.delete(FileUtils.getVideoDir(true, false, sessionName))
            sendCachedData()
        }
    }

    fun sendCachedData() {
        if (config.let { it == null || it.analytics?.ok == true }
                && FileUtils.exists(FileUtils.getAnalyticsDir(true, false, sessionName))) {
            var sent = false
            FileUtils.getAnalyticsDir(true, true, sessionName).listFiles()?.let {
                for (file in it) {
                    val analyticsFile = FileUtils.getAnalyticsFile(true, true, sessionName, file.name)
                    val events = FileUtils.readEvents(analyticsFile)
                    if (events.size > 0) {
                        ServiceLocator.sessionUploader.upload(analyticsFile, null, RecordingData(events), true, file.name, sessionName)
                        sent = true
                        // Only the first file with events is uploaded per call; setting sent to
                        // true keeps the cache from being deleted below.
                        return@let
                    }
                }
            }
            if (!sent) {
                deleteCachedDataAndNotify()
            }
        } else {
            deleteCachedDataAndNotify()
        }
    }

    fun deleteCachedDataAndNotify() {
        Logger.log(LogAspect.PRIVATE, TAG, "deleteCachedDataAndNotify()")
        FileUtils.delete(FileUtils.getCacheDir(true, false, sessionName))
        ServiceLocator.userSession().removeSession(sessionName)
        cleaner.uploadNextSession()
    }

    fun checkRecordSettings() {
        if (FileUtils.exists(FileUtils.getVideoDir(true, false, sessionName))) {
            FileUtils.getVideoDir(false, true, sessionName).listFiles()?.forEach {
                Logger.log(LogAspect.PRIVATE, TAG, "Adding video to hash: name=[%s] path=[%s]".format(it.name, it.path))
                sessionNames.add(it.name)
            }
        }

        if (FileUtils.exists(FileUtils.getAnalyticsDir(true, false, sessionName))) {
            FileUtils.getAnalyticsDir(true, true, sessionName).listFiles()?.forEach {
                Logger.log(LogAspect.PRIVATE, TAG, "Adding analytics to hash: name=[%s] path=[%s]".format(it.name, it.path))
                sessionNames.add(it.name)
            }
        }

        var allSettingsFound = true
        // Only the first name without an init response triggers a setting request; the loop then
        // stops, and processPendingRecords is skipped for this call.
        for (sessionKey in sessionNames) {
            Logger.log(LogAspect.PRIVATE, TAG, "checkRecordSetting(): checking key=[%s]".format(sessionKey))
            if (!initResponses.containsKey(sessionKey)) {
                Logger.log(LogAspect.PRIVATE, TAG, "checkRecordSetting(): there is no recording setting for key=[%s] ".format(sessionKey))
                allSettingsFound = false
                ServiceLocator.recordSettings.setRecordSetting(true, sessionKey, "0")
                break
            }
        }
        if (allSettingsFound) {
            processPendingRecords()
        }
    }

    companion object {
        private const val TAG = "b"
    }
}
