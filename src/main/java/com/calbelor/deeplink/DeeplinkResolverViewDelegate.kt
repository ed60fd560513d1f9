/*
 * Shows deeplink resolution feedback in whatever activity the owner has assigned: a short error
 * toast, and a loading dialog wrapped in an AlertDialogFragment and found again by a fixed
 * fragment tag. Showing the dialog first checks for an existing fragment under that tag, and
 * hiding either dismisses it at once or marks it to close when it appears. Every UI method does
 * nothing while the activity reference is null. Incoming Uris are exposed to subscribers as a hot
 * stream backed by a private relay.
 */
package com.calbelor.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.AlertDialogFragment
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.cyvatix.core.R

class DeeplinkResolverViewDelegate(
    @JvmField val deeplinkResolverPresenter: DeeplinkResolverPresenter
) : DeeplinkResolverView {

    /**
     * Kept private so only this class can emit; subscribers see just the Observable below, and a
     * PublishRelay gives each of them only the Uris emitted after they subscribe.
     */
    private val dataStreamRelay: PublishRelay<Uri> = PublishRelay.create()
    override val dataStream: Observable<Uri> = dataStreamRelay

    /**
     * Set and cleared by the owner; while it is null, both show methods return without touching
     * the UI.
     */
    @JvmField
    var activity: FragmentActivity? = null

    override fun showDeeplinkResolveError() {
        activity?.run {
            // The application context keeps the toast from holding a reference to the activity.
            Toast.makeText(applicationContext, getString(R.string.hl_deeplink_resolve_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun showLocationDetermining(visible: Boolean) {
        activity?.apply {
            if (visible) {
                val loadingDialog =
                    supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as AlertDialogFragment?

                if (loadingDialog == null) {
                    val builder = AlertDialog.Builder(this)
                    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    @SuppressLint("InflateParams")
                    val view = inflater.inflate(R.layout.hl_dialog_loading, null)
                    (view.findViewById(R.id.message) as TextView).text =
                        getString(R.string.hl_destination_loading_dialog_message)
                    val dialog = builder
                        .setView(view)
                        .create()
                    // Only outside touches are disabled here; the back key is not changed by this
                    // call.
                    dialog.setCanceledOnTouchOutside(false)
                    val progressDialog = AlertDialogFragment.create(dialog)
                    val fm = supportFragmentManager
                    Dialogs.show(progressDialog, fm, LOADING_DIALOG_TAG)
                    // Runs the queued transaction now, so a hide call that comes right after can
                    // already find this fragment by its tag.
                    supportFragmentManager.executePendingTransactions()
                }
            } else {
                val dialog = supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as AlertDialogFragment?
                dialog?.run {
                    // Not shown yet: dismiss as soon as it appears
                    if (this.dialog.isShowing) {
                        dismiss()
                    } else {
                        dismissOnShow = true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Show and hide both look up the dialog by this tag, so they must use the same value.
         */
        private const val LOADING_DIALOG_TAG = "destination loading dialog"
    }
}
