/*
 * Offers to open the app's system settings page, with messageRes as the explanation, which
 * defaults to a camera and storage permission denial message. onCreate builds a Dagger component
 * with a FragmentModule wrapping this dialog and injects router. The positive button then
 * dismisses the dialog and asks router for an activity from which to launch the settings screen.
 * If router returns no activity, nothing is launched.
 */
package ru.cyvatix.ui.dialogs.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import javax.inject.Inject

import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.ui.dialogs.base.AsAlertDialog
import ru.cyvatix.ui.dialogs.settings.di.DaggerSettingsDialogComponent
import ru.cyvatix.ui.dialogs.settings.di.SettingsDialogComponent

class SettingsDialog : AsAlertDialog() {

    @Inject lateinit var router: SettingsDialogRouter

    private var component: SettingsDialogComponent? = null
     /**
      * Callers may replace this string resource before the view is created, because it is read
      * only in onViewCreated.
      */
     var messageRes: Int = R.string.camera_and_read_storage_permission_denied_dialog_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = DaggerSettingsDialogComponent.builder()
                .appComponent(AppComponent.appComponent)
                .fragmentModule(FragmentModule(this))
                .build()
        component?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        component = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apply {
            setTitle(R.string.settings_dialog_title)
            setMessage(messageRes)
            setPositiveBtnText(R.string.open_settings)
            setNegativeBtnText(R.string.btn_cancel)
        }
    }

    override fun onPositiveButtonClick() {
        dismiss()
        router.activity()?.let { activity ->
            activity.startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: URI selects this app's own details page in the system
                        // settings.
                        data = Uri.parse("package:" + activity.application.packageName)
                    }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
