package app.net

import app.di.CoreLocator
import app.di.SdkEnvironment
import app.di.ServiceLocator
import app.net.api.CheckResponse
import app.net.api.InitRequest
import app.net.api.InitResponse
import app.net.api.RecordingData
import app.session2.Logger2
import app.session2.PreferenceStore
import com.smartlook.sdk.smartlook.util.annotations.LogAspect
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Client of the recording server, at the host of the current server environment. Every call
 * fails, sending nothing, while no host is set.
 */
class RecordingServer {

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Asks the server what it takes from a session. The parts of the answer are stored for the
     * library; a cached session goes on with its records, the current one takes the answer as its
     * config. A failed check moves a cached upload on to the next session.
     */
    fun check(cached: Boolean, sessionName: String) {
        CoreLocator.uploadSchedulerLazy.value.submit(Runnable {
            val body = JSONObject().put("key", PreferenceStore.getSdkSettingKey()).put("session", sessionName)
            val response = post("/rec/check", body)?.let { CheckResponse.fromJson(it) }
            val uploader = ServiceLocator.cachedSessionUploaderLazy.value
            if (response == null || !response.ok) {
                if (cached) uploader.onUploadError()
                return@Runnable
            }
            PreferenceStore.putObject(response.consent, "SDK_CONSENT")
            PreferenceStore.putObject(response.options, "SDK_OPTIONS")
            PreferenceStore.putObject(response.analytics, "SDK_ANALYTICS_SETTINGS")
            PreferenceStore.putObject(response.recording, "SDK_RECORDING_SETTINGS")
            if (cached) {
                uploader.setCheckResponse(response)
                uploader.currentSession?.checkRecordSettings()
            } else {
                ServiceLocator.sessionManager().updateSessionConfig(response)
            }
        })
    }

    /**
     * Opens a record on the server; null when the call fails.
     */
    fun init(request: InitRequest): InitResponse? =
        post("/rec/init", request.toJson())?.let { InitResponse.fromJson(it) as InitResponse }?.takeIf { it.ok }

    /**
     * Sends the stored user identifier and properties; true once the server took them.
     */
    fun identify(vid: String?): Boolean {
        val body = JSONObject()
            .put("key", PreferenceStore.getSdkSettingKey())
            .put("vid", vid)
            .put("identifier", PreferenceStore.getSessionUserIdentifier())
            .put("props", PreferenceStore.getSessionUserProps())
            .put("immutableProps", PreferenceStore.getSessionUserImmutableProps())
        return post("/rec/identify", body)?.optBoolean("ok", false) == true
    }

    /**
     * Uploads a record's analytics and, when there is one, its video.
     */
    fun upload(sid: String, rid: String, data: RecordingData, video: File?): Boolean {
        val host = SdkEnvironment.SERVER_ENVIRONMENT.host ?: return false
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sid", sid)
            .addFormDataPart("rid", rid)
            .addFormDataPart("analytics", data.toJson().toString())
        if (video != null && video.isFile) {
            body.addFormDataPart("video", video.name, video.asRequestBody("video/x-motion-jpeg".toMediaType()))
        }
        return execute(Request.Builder().url("$host/rec/upload").post(body.build()).build())?.optBoolean("ok", false) == true
    }

    fun sendCrash(report: String): Boolean {
        val body = JSONObject().put("key", PreferenceStore.getSdkSettingKey()).put("report", report)
        return post("/rec/crash", body)?.optBoolean("ok", false) == true
    }

    private fun post(path: String, json: JSONObject): JSONObject? {
        val host = SdkEnvironment.SERVER_ENVIRONMENT.host ?: return null
        val body: RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        return execute(Request.Builder().url(host + path).post(body).build())
    }

    private fun execute(request: Request): JSONObject? = try {
        client.newCall(request).execute().use { response ->
            val text = response.body?.string()
            if (response.isSuccessful && !text.isNullOrEmpty()) JSONObject(text) else null
        }
    } catch (e: Exception) {
        Logger2.log(LogAspect.PRIVATE, "RecordingServer", e)
        null
    }
}
