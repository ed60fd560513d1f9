/*
 * A button that fetches the device's last known location on click. Each click first checks, then
 * requests, fine location permission. A denial with no rationale to show, and a request result
 * equal to the check result, opens a dialog that can lead to the app's settings screen. Otherwise
 * a location is fetched while a progress indicator replaces the button. The result goes to
 * locationListener. The click subscription lives between attach and detach, and a failure restarts
 * it rather than ending it.
 */
package com.calbelor.ui.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.location.di.DaggerCoreLocationComponent
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.utils.kotlin.singleClicks
import com.calbelor.ui.view.circularprogressbar.CircularProgressBar
import com.calbelor.utils.AndroidUtils
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionsDeniedException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R
import timber.log.Timber

class CurrentLocationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Both dependencies are read from the static component instances when the view is constructed,
     * so those components must already be set up before inflation.
     */
    private val mrButler: MrButler = (ApplicationComponent.instance as DaggerApplicationComponent).mrButler()
    private val locationProvider: LastKnownLocationProvider =
        (CoreLocationComponent.instance as DaggerCoreLocationComponent).lastKnownLocationProvider()
    private var locationSubscription: Disposable? = null

    private val findLocationBtn: View by lazy { findViewById<View>(R.id.gps) }
    private val activityIndicator: CircularProgressBar by lazy { findViewById<CircularProgressBar>(R.id.pb_gps) }

    /**
     * Defaults to a no-op. It is called with the location on success, before the button is
     * restored.
     */
    var locationListener: (Location) -> Unit = { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposing any earlier subscription keeps a re-attach from leaving two click streams
        // running at once.
        locationSubscription?.let { if (!it.isDisposed) it.dispose() }
        locationSubscription = singleClicks()
            .switchMapSingle {
                // zip subscribes the check before the request, so checkResult reflects the state
                // before the prompt appeared.
                Singles.zip(
                    mrButler.checkSingle("android.permission.ACCESS_FINE_LOCATION"),
                    mrButler.requestSingle("android.permission.ACCESS_FINE_LOCATION")
                )
                    .flatMap { (checkResult, requestResult) ->
                        if (requestResult is PermissionDenied) {
                            // The dialog appears only when no rationale should be shown and the
                            // request changed nothing compared with the check.
                            if (!requestResult.shouldShowRequestPermissionRationale && checkResult == requestResult) {
                                val activity = AndroidUtils.activityFrom(context) as FragmentActivity
                                val buildInfo = (ApplicationComponent.instance as DaggerApplicationComponent).bindBuildInfo
                                Dialogs.showLocationPermissionDialog(
                                    activity,
                                    buildInfo,
                                    onDismissDialogPositiveListener = OnDismissDialogListener {
                                        context.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", context.packageName, null)
                                            )
                                        )
                                    }
                                )
                            }
                            // The error is emitted whether or not the dialog was shown. The retry
                            // below then resubscribes to clicks.
                            Single.error<Location>(
                                PermissionsDeniedException("Denied permission android.permission.ACCESS_FINE_LOCATION")
                            )
                        } else {
                            // Progress is shown on subscribe. doAfterTerminate restores the button
                            // after success or error, but not when the request is disposed by a
                            // newer click or by detach.
                            locationProvider.observeLastLocation(true).toSingle()
                                .doOnSuccess { locationListener.invoke(it) }
                                .doOnError {
                                    // The error still propagates after the toast, so retry
                                    // resubscribes the whole chain.
                                    Timber.w(it, "Failed to request location")
                                    Toast.makeText(
                                        context.applicationContext,
                                        context.getString(R.string.hl_error_find_location),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                .doOnSubscribe { showProgress() }
                                .doAfterTerminate { showInitialState() }
                        }
                    }
            }
            // Keep listening for clicks after a failed attempt
            .retry()
            .subscribeBy()
    }

    override fun onDetachedFromWindow() {
        // Dispose before super so no click or location callback reaches a detached view.
        locationSubscription?.let { if (!it.isDisposed) it.dispose() }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The preview editor skips this setup.
        if (isInEditMode) {
            return
        }
        // The indicator stays hidden until a request starts.
        activityIndicator.visibility = View.INVISIBLE
    }

    private fun showInitialState() {
        // Cancel the button's pending fade-out so it does not keep running against the scale-in
        // below.
        findLocationBtn.animate().cancel()
        activityIndicator.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(300)
            .setListener(object : AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}

                // Restoring alpha to 1 means only visibility hides the indicator afterwards.
                // Removing the listener stops it from firing on later animations of this view.
                override fun onAnimationEnd(animator: Animator) {
                    activityIndicator.visibility = View.INVISIBLE
                    activityIndicator.alpha = 1f
                    animator.removeListener(this)
                }
            })
        findLocationBtn.visibility = View.VISIBLE
        // The button starts at scale 0 and grows to 1 over 300 ms.
        findLocationBtn.scaleX = 0f
        findLocationBtn.scaleY = 0f
        findLocationBtn.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .setListener(null)
    }

    private fun showProgress() {
        // The button fades out over 100 ms. At the end it becomes invisible with alpha back at 1,
        // ready for showInitialState.
        findLocationBtn.animate()
            .alpha(0f)
            .setDuration(100)
            .setListener(object : AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    animator.removeListener(this)
                    findLocationBtn.alpha = 1f
                    findLocationBtn.visibility = View.INVISIBLE
                }
            })
        activityIndicator.visibility = View.VISIBLE
        activityIndicator.alpha = 1f
        // showInitialState leaves the indicator at scale 0, so full scale is set directly here.
        activityIndicator.scaleX = 1f
        activityIndicator.scaleY = 1f
        activityIndicator.reset()
    }
}
