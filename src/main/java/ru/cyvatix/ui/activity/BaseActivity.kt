/*
 * Base activity that other screens extend for shared lifecycle handling. It forces the default
 * locale into the configuration and requests layout behind the system bars. It registers a
 * connectivity receiver for each resumed period. It exposes flags that track lifecycle state,
 * device type and orientation. It also replays a dialog through the dialog delegate once the
 * activity resumes.
 */
package ru.cyvatix.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import cyvatix.common.ui.util.decorView
import java.util.Locale
import ru.cyvatix.network.NetworkChangeReceiver
import ru.cyvatix.ui.DialogDelegate
import ru.cyvatix.utils.AndroidUtils
import timber.log.Timber

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {

    val dialogDelegate by lazy { DialogDelegate(this) }
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    /**
     * Subclasses override this to supply a view id; the base returns -1.
     */
    open val snackbarHolderId: Int
        @IdRes
        get() = -1

    /**
     * Set true in onCreate and onPostResume, and false in onSaveInstanceState, so it reads false
     * between state saving and the next resume.
     */
    public var isActive: Boolean = false
        private set

    var isActivityResumed: Boolean = false
        private set
    var isTablet: Boolean = false
        private set
    var isLandscape: Boolean = false
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The copy lets the locale change without touching the base resources' own configuration.
        // applyOverrideConfiguration must run before resources are first used, which is why this
        // happens here and not in onCreate.
        val configuration = Configuration(baseContext.resources.configuration)
            .apply { setLocale(Locale.getDefault()) }

        applyOverrideConfiguration(configuration)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag(javaClass.simpleName).i("onCreate()")

        super.onCreate(savedInstanceState)
        // OR-ing keeps any flags already set while letting content lay out behind the status and
        // navigation bars.
        decorView().systemUiVisibility =
            decorView().systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        isActive = true
        networkChangeReceiver = NetworkChangeReceiver()
        isTablet = AndroidUtils.isTablet(this)
        // Both values are captured once per onCreate.
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        Timber.tag(javaClass.simpleName).i("onPause()")

        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalStateException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

        isActivityResumed = false
        super.onPause()
    }

    override fun onPostResume() {
        Timber.tag(javaClass.simpleName).i("onPostResume()")

        super.onPostResume()
        isActive = true

        // The registration is paired with the unregister call in onPause.
        registerReceiver(networkChangeReceiver, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })

        with(dialogDelegate) {
            // A dialog requested while the activity was not resumed is shown here. The flag is
            // cleared even when the dialog is null, so that request is dropped.
            if (pendingShowDialog && dialog != null) {
                showDialog()
            }
            pendingShowDialog = false
        }
    }

    override fun onResume() {
        Timber.tag(javaClass.simpleName).i("onResume()")

        super.onResume()
        isActivityResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag(javaClass.simpleName).i("onSaveInstanceState()")

        isActive = false
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    override fun startActivity(intent: Intent) {
        Timber.tag(javaClass.simpleName).i("startActivity(Intent intent), isFinishing = $isFinishing")
        // Requests made while the activity is finishing are logged and ignored.
        if (!isFinishing) super.startActivity(intent)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        Timber.tag(javaClass.simpleName).i("startActivity(Intent intent, Bundle options), isFinishing = $isFinishing")
        if (!isFinishing) super.startActivity(intent, options)
    }
}
