/*
 * Builds AlertDialogs for location permission, a previous-day date notice, removing a hotel from
 * favorites, network errors and a share wait state, and shows each one inside an
 * AlertDialogFragment. Each builder makes the dialog either through TwoButtonDialogFactory with a
 * TwoButtonDialogContent, or by inflating title and body layouts into an AlertDialog.Builder. It
 * then hands the finished dialog to its OnDismissDialogListener objects and to a new fragment.
 * Every builder ends in show, which adds the fragment synchronously under a fixed tag. The
 * network-error and share-waiting builders return the fragment so the caller keeps a handle on it.
 */
package com.calbelor.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cyvatix.common.ui.util.DoubleClickPreventer

import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.OneButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.ixdelia.utils.BuildInfo

import java.util.concurrent.TimeUnit

import ru.cyvatix.core.R

import timber.log.Timber

object Dialogs {
    @JvmField
    val DIALOG_CLICK_PREVENTER = DoubleClickPreventer(300, TimeUnit.MILLISECONDS)

    /**
     * Both listeners default to fresh instances, so callers can omit them. Each listener receives
     * the dialog only after it is built, because the content needs the listeners before any dialog
     * exists.
     */
    fun showLocationPermissionDialog(
        activity: FragmentActivity,
        buildInfo: BuildInfo,
        onDismissDialogNegativeListener: OnDismissDialogListener = OnDismissDialogListener(),
        onDismissDialogPositiveListener: OnDismissDialogListener = OnDismissDialogListener()
    ) {
        val dialog: AlertDialog
        // A non-instant build gets a two-button dialog with a formatted message that includes
        // buildInfo.appName. An instant build gets a single OK button and a fixed message.
        if (!buildInfo.isInstant) {
            val dialogContent = TwoButtonDialogContent(
                R.string.hl_your_location,
                null,
                R.string.hl_dialog_cancel,
                R.string.hl_dialog_to_settings,
                onDismissDialogNegativeListener,
                onDismissDialogPositiveListener,
                activity.getString(R.string.hl_location_permission_message, buildInfo.appName)
            )
            dialog = TwoButtonDialogFactory(activity).createDialog(dialogContent)
        } else {
            // The title and body are inflated with a null parent, so the root layout params of
            // hl_dialog_title and hl_dialog_onebutton are ignored.
            val builder = AlertDialog.Builder(activity)
            builder.setCustomTitle(
                    ((activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.hl_dialog_title, null) as TextView)
                            .apply { setText(R.string.hl_your_location) }
            )
            val view = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_dialog_onebutton, null)
            view.findViewById<TextView>(R.id.message).setText(R.string.hl_location_permission_instant_app_message)
            view.findViewById<TextView>(R.id.button).apply {
                setText(R.string.hl_dialog_ok)
                // In the instant branch, only the negative listener is attached to a view. The
                // positive listener still gets the dialog on the next lines but has no button
                // here.
                setOnClickListener(onDismissDialogNegativeListener)
            }
            dialog = builder.setView(view).create()
        }
        // This must run after either branch has assigned dialog, since both listeners need the
        // same instance whichever branch built it.
        onDismissDialogNegativeListener.dialog = dialog
        onDismissDialogPositiveListener.dialog = dialog
        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = dialog
        dialogFragment.onCancelListener = null
        show(dialogFragment, activity.supportFragmentManager, "REQUEST_LOCATION_TAG")
    }

    /**
     * commitNowAllowingStateLoss runs the add synchronously, so the fragment is attached when this
     * returns. It also does not throw when the activity has already saved its state, which means
     * the dialog is not restored after process recreation.
     */
    fun show(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        val ft = fragmentManager.beginTransaction()
        ft.add(fragment, tag)
        try {
            // Any failure here, for example a manager that is already executing transactions or
            // has been destroyed, is logged at debug level and swallowed. The caller gets no
            // signal that the dialog was not shown.
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Timber.d("Cant open dialog %s", fragment::class.java.simpleName)
        }
    }

    fun showDatesPickerPreviousDayNoticeDialog(
        activity: FragmentActivity,
        cancelAction: () -> Unit
    ) {
        val onPositiveButtonListener = OnDismissDialogListener()
        // cancelAction runs through the negative button here and, via onCancelListener below, also
        // when the dialog is cancelled. Either way out counts as a cancel, and only the positive
        // button skips it.
        val onNegativeButtonListener = OnDismissDialogListener { cancelAction() }
        val dialogContent = TwoButtonDialogContent(
            R.string.hl_dialog_dates_picker_previous_day_notice_title,
            R.string.hl_dialog_dates_picker_previous_day_notice_message,
            R.string.hl_dialog_dates_picker_previous_day_notice_btn_cancel,
            R.string.hl_dialog_dates_picker_previous_day_notice_btn_confirm,
            onNegativeButtonListener,
            onPositiveButtonListener
        )
        val dialog = TwoButtonDialogFactory(activity).createDialog(dialogContent)
        onPositiveButtonListener.dialog = dialog
        onNegativeButtonListener.dialog = dialog
        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = dialog
        dialogFragment.onCancelListener = { cancelAction() }
        show(dialogFragment, activity.supportFragmentManager, "DATE_PICKER_TAG")
    }


    fun showDeleteFromFavoritesDialog(
        activity: FragmentActivity,
        hotelName: String,
        cancelAction: () -> Unit
    ) {
        val onPositiveButtonListener = OnDismissDialogListener()
        // This passes cancelAction to the listener's constructor directly, instead of wrapping it
        // in a lambda as the date-picker dialog does.
        val onNegativeButtonListener = OnDismissDialogListener(cancelAction)
        val dialogContent = TwoButtonDialogContent(
            R.string.hl_favorites_remove_hotel_dialog_title,
            null,
            R.string.hl_dialog_cancel,
            R.string.hl_dialog_remove,
            onPositiveButtonListener,
            onNegativeButtonListener,
            activity.getString(R.string.hl_favorites_remove_hotel_dialog_message, hotelName)
        )
        val dialog = TwoButtonDialogFactory(activity).createDialog(dialogContent)
        onPositiveButtonListener.dialog = dialog
        onNegativeButtonListener.dialog = dialog
        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = dialog
        dialogFragment.onCancelListener = null
        show(dialogFragment, activity.supportFragmentManager, "DELETE_FROM_FAVORITES_DIALOG_TAG")
    }

    /**
     * The button is wired to content.listener, not to onDismissDialogListener.
     * onDismissDialogListener only receives the dialog reference. The returned fragment lets the
     * caller dismiss the dialog later.
     */
    fun showNetworkErrorDialog(
        activity: FragmentActivity,
        content: OneButtonDialogContent,
        onDismissDialogListener: OnDismissDialogListener,
        keyListener: DialogInterface.OnKeyListener
    ): AlertDialogFragment {
        val builder = AlertDialog.Builder(activity)
        val title = content.titleResId
        builder.setCustomTitle(((activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_dialog_title, null) as TextView)
                .apply { setText(title) })
        val view = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_dialog_onebutton, null)
        view.findViewById<TextView>(R.id.message).setText(content.messageResId)
        view.findViewById<TextView>(R.id.button).apply {
            setText(content.buttonResId)
            setOnClickListener(content.listener)
        }
        val errorDialog = builder.setView(view).create()
        onDismissDialogListener.dialog = errorDialog
        // Touches outside the dialog do not cancel it. keyListener decides what key presses such
        // as Back do, and the fragment's onCancelListener is null.
        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.setOnKeyListener(keyListener)
        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = errorDialog
        dialogFragment.onCancelListener = null
        show(dialogFragment, activity.supportFragmentManager, "ERROR_DIALOG")
        return dialogFragment
    }

    /**
     * Inflates hl_dialog_loading with the waiting message and no buttons or listeners. Closing the
     * dialog is left to the caller, through the returned fragment.
     */
    fun showShareWaitingDialog(activity: FragmentActivity): AlertDialogFragment {
        val builder = AlertDialog.Builder(activity)
        val view =
                (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).
                            inflate(R.layout.hl_dialog_loading, null)
        view.findViewById<TextView>(R.id.message).setText(R.string.hl_waiting_message)
        val errorDialog = builder.setView(view).create()
        val dialogFragment = AlertDialogFragment()
        dialogFragment.dialog = errorDialog
        dialogFragment.onCancelListener = null
        show(dialogFragment, activity.supportFragmentManager, "SHARE_WAITING_DIALOG_TAG")
        return dialogFragment
    }
}
