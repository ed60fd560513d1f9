package app.device.orientation

import android.graphics.Bitmap
import app.device.orientation.config.RecordingConfig
import app.di.CoreLocator
import app.di.ServiceLocator
import app.session2.FileUtils
import app.session2.PreferenceStore
import app.video.VideoSettings
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps a record's frames as JPEG files and joins them, in time order, into its video: a Motion
 * JPEG stream, the frames one after another.
 */
class Recorder {

    /**
     * Stores one frame; the record's config is written with its first frame.
     */
    fun saveFrame(sessionName: String, recordKey: String, bitmap: Bitmap, time: Long, config: RecordingConfig) {
        val dir = FileUtils.getRecordDir(true, true, sessionName, recordKey)
        val configFile = File(dir, CONFIG_FILE)
        if (!configFile.exists()) {
            FileUtils.writeText(config.toJson(), configFile)
            PreferenceStore.putObject(VideoSettings(config.width, config.height), "SDK_VIDEO_SIZE")
        }
        FileOutputStream(File(dir, "$time$FRAME_SUFFIX")).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    /**
     * Joins the frames of record [index] into its video, deletes the frames and hands the record
     * to the uploader.
     */
    fun startRecording(sessionName: String, cached: Boolean, index: Int) {
        CoreLocator.uploadSchedulerLazy.value.submit(Runnable {
            val recordKey = index.toString()
            val dir = FileUtils.getRecordDir(true, true, sessionName, recordKey)
            val frames = dir.listFiles { file -> file.name.endsWith(FRAME_SUFFIX) }
                ?.sortedBy { it.name.removeSuffix(FRAME_SUFFIX).toLongOrNull() ?: 0L }
                .orEmpty()
            val video = FileUtils.getVideoFile(true, sessionName, recordKey)
            FileOutputStream(video).use { out -> frames.forEach { frame -> frame.inputStream().use { it.copyTo(out) } } }
            frames.forEach { it.delete() }
            ServiceLocator.sessionUploader.stopRecording(sessionName, cached, recordKey)
        })
    }

    companion object {
        private const val CONFIG_FILE = "config_raw.txt"
        private const val FRAME_SUFFIX = ".jpg"
        private const val JPEG_QUALITY = 60
    }
}
