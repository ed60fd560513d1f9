/*
 * Drives the browser help screen. On attach it labels the support item with the app name and
 * subscribes to the view's feedback choices until detach. Each choice restarts the click-duration
 * timer, records the serialized type and sends OnBrowserHelpRequested. It then opens a support
 * email, shows an ExternalBrowserDialog for loading errors, or shows a thanks toast for every
 * other type, and finally closes the modal bottom sheet. Stream errors are logged as warnings
 * through Timber.
 */
package com.calbelor.ui.screen.hotel.browser.help

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserRouter
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserDialog
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R
import timber.log.Timber

class BrowserHelpPresenter(
    private val router: BrowserRouter,
    private val analytics: HotelAnalytics,
    private val buildInfo: BuildInfo,
    private val stringProvider: StringProvider,
    private val emailComposer: FeedbackEmailComposer,
    private val analyticsData: HotelAnalyticsData
) : BasePresenter<BrowserHelpMvpView>() {

    override fun attachView(view: BrowserHelpMvpView) {
        super.attachView(view)
        view.bindAppName(buildInfo.appName)
        // Inside the lambda, this.view? is used rather than the view parameter, so a missing view
        // simply skips the callback.
        view.actions.subscribeUntilDetach(
            { type ->
                analyticsData.clickDuration.trackEnd()
                // Together with the trackEnd above, this ends the running click timer and starts a
                // fresh one on every choice.
                analyticsData.clickDuration.trackStart()

                val browserFeedback = analyticsData.browserFeedback
                // The serialized type is stored before the analytics event is sent.
                browserFeedback.set(browserFeedback.serialize(type))
                analytics.sendEvent(HotelAnalyticsEvent.OnBrowserHelpRequested)

                if (type == BrowserFeedbackType.SupportClicked) {
                    this.view?.sendFeedbackEmail(
                        emailComposer.prepareEmailIntent(
                            chooserTitle = stringProvider.getString(
                                R.string.hl_about_mail_title
                            ),
                            subject = stringProvider.getString(
                                R.string.hl_booking_help_support_email_subject
                            ),
                            email = null,
                            message = null,
                            includeDeviceInfo = true,
                        )
                    )
                } else if (type == BrowserFeedbackType.LoadingErrorClicked) {
                    // The dialog's component is set before the dialog is added. If the activity or
                    // its fragment manager is null, the dialog is not shown, yet the sheet below
                    // still closes.
                    val dialog = ExternalBrowserDialog()
                    dialog.initialComponent = router.browserComponent.externalBrowserComponent()
                    router.appRouter.activity?.supportFragmentManager?.beginTransaction()?.apply {
                        add(dialog, "ExternalBrowserDialog")
                        commit()
                    }
                } else {
                    this.view?.showFeedbackThanks()
                }
                // Runs after every branch, including the support email and loading error branches.
                router.appRouter.closeModalBottomSheet()
            },
            Timber::w
        )
    }
}
