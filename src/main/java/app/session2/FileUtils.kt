package app.session2

import app.sdk.core.consistency.ConsistencyItem
import app.sdk.core.json.JsonHelper
import java.io.File
import org.json.JSONObject

/**
 * Where the recording library keeps its data: one folder per session under [rootDirPath], holding
 * the session config, the init response of each record, the frames and video of each record and
 * its analytics events.
 *
 * For folders, `parents` creates the folders above and `create` the folder itself; for files,
 * `parents` creates the folders above and `create` an empty file.
 */
object FileUtils {

    object Folders {
        const val ANALYTICS = "analytics"
        const val VIDEO = "video_images"
        const val INIT_RESPONSES = "init_responses"

        /**
         * The folders whose sizes are kept under FOLDER_SIZE.
         */
        @JvmField
        val CONSISTENCY_LIST: List<ConsistencyItem> =
            listOf(ANALYTICS, VIDEO, INIT_RESPONSES).map { ConsistencyItem(it, true) }
    }

    private const val SESSION_CONFIG = "session_config.json"
    private const val VIDEO_FILE = "video.mjpeg"

    @JvmStatic
    val rootDirPath: String
        get() = File(ContextExtractor.appContext().filesDir, "session_recording").path

    @JvmStatic
    fun getCacheDir(parents: Boolean, create: Boolean, sessionName: String): File =
        dir(File(rootDirPath, sessionName), parents, create)

    @JvmStatic
    fun getSessionDir(parents: Boolean, create: Boolean, sessionName: String): File =
        dir(File(File(rootDirPath, sessionName), Folders.INIT_RESPONSES), parents, create)

    @JvmStatic
    fun getVideoDir(parents: Boolean, create: Boolean, sessionName: String): File =
        dir(File(File(rootDirPath, sessionName), Folders.VIDEO), parents, create)

    @JvmStatic
    fun getAnalyticsDir(parents: Boolean, create: Boolean, sessionName: String): File =
        dir(File(File(rootDirPath, sessionName), Folders.ANALYTICS), parents, create)

    /**
     * The stored config (check response) of a session.
     */
    @JvmStatic
    fun getSessionFile(parents: Boolean, sessionName: String): File =
        file(File(File(rootDirPath, sessionName), SESSION_CONFIG), parents, false)

    /**
     * The stored init response of one record of a session.
     */
    @JvmStatic
    fun getSessionFileByName(parents: Boolean, sessionName: String, recordKey: String): File =
        file(File(getSessionDir(false, false, sessionName), recordKey), parents, false)

    /**
     * The folder of one record's frames; its video file lies in it.
     */
    @JvmStatic
    fun getRecordDir(parents: Boolean, create: Boolean, sessionName: String, recordKey: String): File =
        dir(File(getVideoDir(false, false, sessionName), recordKey), parents, create)

    @JvmStatic
    fun getVideoFile(parents: Boolean, sessionName: String, recordKey: String): File =
        file(File(getRecordDir(false, false, sessionName, recordKey), VIDEO_FILE), parents, false)

    @JvmStatic
    fun getAnalyticsFile(parents: Boolean, create: Boolean, sessionName: String, recordKey: String): File =
        file(File(getAnalyticsDir(false, false, sessionName), recordKey), parents, create)

    @JvmStatic
    fun exists(file: File): Boolean = file.exists()

    @JvmStatic
    fun hasContent(file: File): Boolean = file.isFile && file.length() > 0

    @JvmStatic
    fun delete(file: File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun deleteFiles(files: Array<File>?) {
        files?.forEach { it.deleteRecursively() }
    }

    /**
     * Null when the file cannot be read.
     */
    @JvmStatic
    fun readFile(file: File): String? = try {
        file.readText()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun writeText(json: JSONObject, file: File) {
        file.parentFile?.mkdirs()
        file.writeText(json.toString())
    }

    @JvmStatic
    fun <T> readJson(file: File, clazz: Class<T>): T? = JsonHelper.serializer().fromJson(readFile(file), clazz)

    /**
     * Analytics files hold one event a line; lines that are no JSON object are skipped.
     */
    @JvmStatic
    fun readEvents(file: File): ArrayList<JSONObject> {
        val events = ArrayList<JSONObject>()
        readFile(file)?.lineSequence()?.filter { it.isNotBlank() }?.forEach { line ->
            try {
                events.add(JSONObject(line))
            } catch (e: Exception) {
            }
        }
        return events
    }

    @JvmStatic
    fun appendLine(text: String, file: File) {
        file.parentFile?.mkdirs()
        file.appendText(text + "\n")
    }

    private fun dir(dir: File, parents: Boolean, create: Boolean): File {
        if (parents) dir.parentFile?.mkdirs()
        if (create) dir.mkdirs()
        return dir
    }

    private fun file(file: File, parents: Boolean, create: Boolean): File {
        if (parents || create) file.parentFile?.mkdirs()
        if (create && !file.exists()) file.createNewFile()
        return file
    }
}
