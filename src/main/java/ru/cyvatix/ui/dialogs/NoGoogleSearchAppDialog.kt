package ru.cyvatix.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ru.cyvatix.core.R
import ru.cyvatix.ui.dialogs.base.AsAlertDialog

/**
 * Tells that the Google app, which voice search needs, is not installed and offers to install it
 * from Google Play (or its web page when the store is missing too).
 */
class NoGoogleSearchAppDialog : AsAlertDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.no_google_search_app_dialog_title)
        setMessage(R.string.no_google_search_app_dialog_message)
        setPositiveBtnText(R.string.no_google_search_app_dialog_install)
        setNegativeBtnText(R.string.btn_cancel)
    }

    override fun onPositiveButtonClick() {
        val activity = activity
        dismiss()
        activity ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$GOOGLE_APP_PACKAGE")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$GOOGLE_APP_PACKAGE"))
            )
        }
    }

    private companion object {
        const val GOOGLE_APP_PACKAGE = "com.google.android.googlequicksearchbox"
    }
}
