/*
 * Turns safety-screen clicks into side effects. Each request action logs a statistics event, then
 * opens an email whose subject and body come from string resources filled with the app name.
 * DoneClicked only closes settings through the callback.
 */
package cyvatix.profile.home.settings.safety

import androidx.lifecycle.ViewModel
import cyvatix.profile.home.settings.CloseSettingsCallback
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor
import ru.cyvatix.core.R
import ru.cyvatix.statistics.event.AsStatisticsEvent

class SafetyDataViewModel(
    private val closeSettingsCallback: CloseSettingsCallback,
    private val safetyDataRouter: SafetyDataRouter,
    private val statsInteractor: SettingsStatsInteractor
) : ViewModel() {

    fun handleAction(action: SafetyDataAction) {
        when (action) {
            is DownloadReportClicked -> {
                statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.RequestGdpr)
                // The event has already been sent at this point, so it is logged even when no
                // activity is available and no email opens.
                val activity = safetyDataRouter.activity ?: return
                val subject = activity.getString(R.string.email_subject_export_account, safetyDataRouter.buildInfo.appName)
                val body = activity.getString(R.string.email_message_export_accout, safetyDataRouter.buildInfo.appName)
                safetyDataRouter.sendEmail(activity, subject, body)
            }
            is DeleteProfileClicked -> {
                statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.ProfileDelete)
                val activity = safetyDataRouter.activity ?: return
                // This follows the same flow as the report request and differs only in the event
                // and the two string resources.
                val subject = activity.getString(R.string.email_subject_delete_account, safetyDataRouter.buildInfo.appName)
                val body = activity.getString(R.string.email_message_delete_account, safetyDataRouter.buildInfo.appName)
                safetyDataRouter.sendEmail(activity, subject, body)
            }
            is DoneClicked -> closeSettingsCallback.onCloseSettings()
        }
    }
}
