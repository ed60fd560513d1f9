/*
 * Holds the state of one camera capture: a SingleSubject for the picture result, the Uri the image
 * goes to, and a weak reference to the host activity. The lifecycle observer clears that activity
 * reference when the activity is destroyed. createImageFile makes a new, uniquely named JPEG file
 * in the app's external pictures directory, stamped with the current local time.
 */
package cyvatix.flights.booking.assisted.passengerform.documentscanner

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixdelia.utils.AppBuildInfo
import io.reactivex.subjects.SingleSubject
import java.io.File
import java.lang.ref.WeakReference
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class PhotoCameraController(val appBuildInfo: AppBuildInfo) {

    var takePictureResultSubject: SingleSubject<TakePictureResult>? = null
    var imageUri: Uri? = null

    /**
     * The reference is weak so the controller never keeps a destroyed activity alive, and the
     * observer below sets it to null on ON_DESTROY.
     */
    var activityRef: WeakReference<AppCompatActivity>? = null

    // Drops the activity reference once the activity is destroyed
    val activityLifecycleEventObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The observer unregisters itself before clear(), because once the reference is
                // cleared get() returns null and the lifecycle can no longer be reached.
                activityRef?.get()?.lifecycle?.removeObserver(this)
                activityRef?.clear()
                activityRef = null
            }
        }
    }

    fun createImageFile(context: Context): File {
        val timestamp = LocalDateTime.now().format(timestampFormatter)
        val imageFileName = "IMG_${timestamp}_"
        // checkNotNull throws IllegalStateException when getExternalFilesDir returns null, for
        // example when shared storage is unavailable.
        val storageDir = checkNotNull(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // createTempFile adds a generated number between the prefix and ".jpg", so two calls in
        // the same second still get different files.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    companion object {
        private val timestampFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
    }
}
