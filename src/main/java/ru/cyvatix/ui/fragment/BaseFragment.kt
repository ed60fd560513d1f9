/*
 * Serves as the base for screen fragments: it logs lifecycle calls, binds an optional toolbar
 * found by id, and handles overlay presentation. The overlay flag survives recreation through the
 * saved-state bundle. onViewCreated reads it back before setting up the toolbar, so the toolbar's
 * navigation mode reflects it. Activity-dependent helpers go through baseActivity, which throws
 * when the fragment is detached, so they may only be called while attached.
 */
package ru.cyvatix.ui.fragment

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.extractActivity
import cyvatix.common.ui.widget.toolbar.AsToolbar
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import java.util.Objects
import ru.cyvatix.core.R
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.common.OverlayListener
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.utils.BackPressable
import timber.log.Timber

open class BaseFragment : Fragment(), BackPressable, OverlayListener {

    /**
     * Consulted only on tablets, to decide whether a click on an overlay's background pops it
     * through back press.
     */
    open var closeOverlayWhenBgClicked: Boolean = true
    /**
     * Saved in onSaveInstanceState and restored in onViewCreated; it drives both background click
     * handling and the toolbar navigation mode.
     */
    open var isOverlay = false
    /**
     * Looked up in onViewCreated and released in onDestroyView so the fragment does not keep a
     * destroyed view.
     */
    protected var toolbar: AsToolbar? = null

    /**
     * Adds the status bar height to the view's top padding, but only when the window draws under
     * the status bar (translucent status flag or layout-fullscreen visibility). The height is
     * added to the current value, so a top padding of 8 with a 24 px bar becomes 32, and a second
     * call would make it 56.
     */
    fun addPaddingForStatusBar(view: View) {
        val context = view.context
        val window = context.extractActivity().window
        val windowAttributes = window.attributes
        val decorView = window.decorView
        val isTranslucentStatusBarMode =
            windowAttributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        val isFullscreen =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (isTranslucentStatusBarMode || isFullscreen) {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // A missing system dimension yields 0, leaving the padding unchanged.
            val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

            view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("%s onCreate()", this::class.java.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        Timber.i("%s onDestroy()", this::class.java.simpleName)
        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.i("%s onDestroyView()", this::class.java.simpleName)
        toolbar?.setNavigationOnClickListener(null)
        toolbar = null
        super.onDestroyView()
    }

    override fun onDetach() {
        Timber.i("%s onDetach()", this::class.java.simpleName)
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE)
        outState.putBoolean(SAVED_STATE_IS_OVERLAY, isOverlay)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.i("%s onViewCreated()", this::class.java.simpleName)
        super.onViewCreated(view, savedInstanceState)

        // Restored before the toolbar is set up and clicks are wired, since both depend on it.
        if (savedInstanceState != null) {
            isOverlay = savedInstanceState.getBoolean(SAVED_STATE_IS_OVERLAY)
        }

        toolbar = view.findViewById(R.id.toolbar)
        setUpToolbar()

        // On phones an overlay only swallows clicks so they do not reach views underneath; on
        // tablets a background click acts as back when closeOverlayWhenBgClicked is true.
        if (isPhone && isOverlay) {
            view.isClickable = true
        } else if (isOverlay) {
            view.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    if (closeOverlayWhenBgClicked) {
                        activity?.onBackPressed()
                    }
                }
            })
        }
    }

    fun setTitle(@StringRes title: Int) {
        toolbar?.setToolbarTitle(title)
    }

    fun setUpToolbar() {
        val toolbar = toolbar
        if (toolbar != null) {
            baseActivity.setSupportActionBar(toolbar)
            baseActivity.supportActionBar?.setDisplayShowTitleEnabled(false)

            // A mode is chosen here only for a toolbar whose navigationMode is still 0. It becomes
            // 1 when the navigator has overlay navigation and the activity's fragment back stack
            // has entries, otherwise 2.
            if (isOverlay && toolbar.navigationMode == 0) {
                // Assumes the host is a MainActivity; any other BaseActivity makes this cast
                // throw.
                val appRouter = (baseActivity as MainActivity).appRouter
                val activity = appRouter.activity
                var backstackExists = false
                if (activity != null) {
                    backstackExists = appRouter.navigator?.overlayNavigation?.let {
                        activity.supportFragmentManager.backStackEntryCount > 0
                    } ?: false
                }
                toolbar.navigationMode = if (backstackExists) 1 else 2
            }
        }
    }

    fun setTitle(title: String?) {
        toolbar?.setToolbarTitle(title)
    }

    override fun onBackPressed(): Boolean {
        // Returns true only for NetworkErrorFragment instances; every other subclass returns false
        // unless it overrides this.
        return this is NetworkErrorFragment
    }

    override fun onOverlayOpened() = Unit
    override fun onOverlayClosed() = Unit

    fun appComponent(): AppComponent {
        return AppComponent.appComponent
    }

    fun getApplication(): Application {
        return CyvatixDependencies.dependencies.application()
    }

    val baseActivity: BaseActivity
        get() {
            // Throws NullPointerException with this message when the fragment is not attached.
            Objects.requireNonNull(activity, "Activity is null. Maybe you are trying to get activity from the wrong place.")
            return activity as BaseActivity
        }

    val isPhone: Boolean
        get() = baseActivity.isTablet.not()

    val isLandscapeTablet: Boolean
        get() {
            val baseActivity = baseActivity
            return baseActivity.isTablet && baseActivity.isLandscape
        }

    fun createDialog(fragment: DialogFragment) {
        baseActivity.dialogDelegate.createDialog(fragment)
    }

    fun dismissDialog() {
        baseActivity.dialogDelegate.dismissDialog()
    }

    companion object {

        private const val SAVED_STATE_IS_OVERLAY = "saved_state_is_overlay"
        private const val WORKAROUND_FOR_BUG_19917_KEY =
            "WORKAROUND_FOR_BUG_19917_KEY"
        private const val WORKAROUND_FOR_BUG_19917_VALUE =
            "WORKAROUND_FOR_BUG_19917_VALUE"
    }
}
