/*
 * Drives the account screen of an authorized user: on attach it renders a list of rows, handles
 * the user's actions and polls the GDPR report state. The stored GDPR state in
 * `profilePreferences.accountGdprState` is the shared hub: report creation, restart and polling
 * write it, the row list re-renders from it, and polling stops on it. Every subscription goes
 * through `subscribeUntilDetach`, so the nested API calls started by clicks also end with the
 * view. Logout and account deletion bypass that state and leave the screen through the router or
 * an email intent.
 */
package com.calbelor.feature.profile.account

import android.app.Application
import android.content.Intent
import android.net.Uri

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsEvent

import com.calbelor.api.AccountApi
import com.calbelor.api.model.AuthState
import com.calbelor.api.model.GdprState
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewAction
import com.calbelor.feature.profile.account.AccountInfoMvpView.ViewModel
import com.calbelor.feature.profile.analytics.ProfileAnalytics
import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator
import com.calbelor.ui.utils.auth.SocialNetworkStyle
import com.calbelor.ui.view.avatar.ProfileAvatarViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Single

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

import java.io.File
import java.util.concurrent.TimeUnit

import ru.cyvatix.core.R

import timber.log.Timber

class AccountInfoPresenter(
    private val accountApi: AccountApi,
    private val authProcessor: AuthProcessor,
    private val application: Application,
    private val appRouter: AppRouter,
    private val buildInfo: BuildInfo,
    private val externalNavigator: ProfileFeatureExternalNavigator,
    private val emailComposer: FeedbackEmailComposer,
    private val profilePreferences: ProfilePreferences,
    private val rxSchedulers: RxSchedulers,
    private val stringProvider: StringProvider,
    private val profileAnalytics: ProfileAnalytics
) : BasePresenter<AccountInfoMvpView>() {

    /**
     * The cast throws a ClassCastException if the presenter is built while the stored auth state
     * is not `Authorized`. The value is read once, so later auth changes are not seen by this
     * presenter.
     */
    private val authState = profilePreferences.authState.get() as AuthState.Authorized

    override fun attachView(view: AccountInfoMvpView) {
        super.attachView(view)

        // Each emitted GDPR state rebuilds the whole row list. `until(..., HOURS)` counts whole
        // hours, so a request made 1h59m ago gives 1 and is not retryable, while one made 2h ago
        // gives 2 and is.
        subscribeUntilDetach(
            source = profilePreferences.accountGdprState.asObservable()
                .map { state ->
                    listOf(
                        ViewModel.AvatarModel(
                            ProfileAvatarViewModel(
                                authState.accountInfo.name
                                    ?: stringProvider.getString(R.string.hl_profile_account_default_name),
                                authState.accountInfo.photo,
                                SocialNetworkStyle.Factory.fromCode(authState.socialNetworkCode)
                            )
                        ),
                        ViewModel.SectionTitleModel(
                            stringProvider.getString(R.string.hl_profile_account_management)
                        ),
                        when (state) {
                            is GdprState.Initial -> ViewModel.GdprModel.Initial
                            is GdprState.Progress -> ViewModel.GdprModel.Progress(
                                // A request of unknown date may be retried.
                                retryAvailable = (state.date?.until(LocalDateTime.now(), ChronoUnit.HOURS) ?: Long.MAX_VALUE) > 1
                            )
                            is GdprState.Result -> ViewModel.GdprModel.Result(
                                fileId = state.fileId
                            )
                        },
                        ViewModel.DeleteAccountModel,
                        ViewModel.LogoutModel
                    )
                },
            onNext = view::bindTo,
            onError = { Timber.w(it) }
        )

        // Click handlers run for as long as the view is attached. Each request they start is its
        // own subscription, so repeated clicks can run requests side by side.
        subscribeUntilDetach(
            source = view.observeViewActions(),
            onNext = { action ->
                when (action) {
                    // The returned state is saved to preferences instead of being bound directly,
                    // which makes the state subscription above redraw the GDPR row.
                    ViewAction.RequestGdprReportClicked -> {
                        profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountGdprRequest)
                        subscribeUntilDetach(
                            source = accountApi.createGdprReport()
                                .subscribeOn(rxSchedulers.io())
                                .observeOn(rxSchedulers.ui()),
                            onSuccess = profilePreferences.accountGdprState::set,
                            onError = { showError(it) }
                        )
                    }
                    // This path logs the same `AccountGdprRequest` event as a first request, so
                    // analytics cannot tell a restart from a first request.
                    ViewAction.RestartGdprReportClicked -> {
                        profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountGdprRequest)
                        subscribeUntilDetach(
                            source = accountApi.restartGdprReport()
                                .subscribeOn(rxSchedulers.io())
                                .observeOn(rxSchedulers.ui()),
                            onSuccess = profilePreferences.accountGdprState::set,
                            onError = { showError(it) }
                        )
                    }
                    is ViewAction.DownloadGdprReportClicked -> {
                        // This event is tracked on every click, before the download either
                        // succeeds or fails.
                        profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountGdprDownload)
                        // The download, file write and intent building all run on the io
                        // scheduler. Only `startIntent` runs on the UI scheduler, and it is
                        // skipped if the view has already gone.
                        subscribeUntilDetach(
                            source = accountApi.downloadGdprReport(action.fileId)
                                .flatMap { bytes ->
                                    Single.fromCallable {
                                        // The name is fixed, so each download overwrites the same
                                        // cache file. The content URI below must use the identical
                                        // name to resolve to this file.
                                        val file = File(application.cacheDir.toString() + File.separator + "bookings and history report.csv")
                                        // `createNewFile` returns false when the file already
                                        // exists, which is harmless here because `outputStream`
                                        // truncates it before writing.
                                        file.createNewFile()
                                        file.outputStream().use {
                                            it.write(bytes)
                                        }
                                        // The share intent points at the file through a content
                                        // URI under the build's file provider authority, with only
                                        // the file name after the authority.
                                        Intent(Intent.ACTION_SEND).apply {
                                            type = "text/*"
                                            putExtra(
                                                Intent.EXTRA_STREAM,
                                                Uri.parse("content://" + buildInfo.fileProviderAuthority + File.separator + "bookings and history report.csv")
                                            )
                                            putExtra(Intent.EXTRA_SUBJECT, application.getString(R.string.hl_profile_gdpr_file))
                                        }
                                    }
                                }
                                .subscribeOn(rxSchedulers.io())
                                .observeOn(rxSchedulers.ui()),
                            onSuccess = {
                                this.view?.startIntent(it)
                            },
                            onError = {
                                showError(it)
                            }
                        )
                    }
                    // `onErrorComplete` swallows any failure of the external logout request, so
                    // the local `processLogout` still runs. The router returns to the root only if
                    // that local step completes; its errors are only logged.
                    ViewAction.LogoutClicked -> {
                        subscribeUntilDetach(
                            source = externalNavigator.requestLogout(authState.socialNetworkCode)
                                .onErrorComplete()
                                .andThen(authProcessor.processLogout(authState.socialNetworkCode)),
                            onComplete = {
                                appRouter.backToRoot()
                            },
                            onError = { Timber.w(it) }
                        )
                    }
                    // No API call is made: account deletion is requested by opening an email with
                    // a fixed subject and body, no recipient argument and no device info.
                    ViewAction.DeleteAccountClicked -> {
                        profileAnalytics.statisticsTracker.trackEvent(StatisticsEvent.AccountDelete)
                        this.view?.startIntent(
                            emailComposer.prepareEmailIntentWithoutChooser(
                                subject = stringProvider.getString(R.string.hl_account_delete_email_subject),
                                email = null,
                                message = stringProvider.getString(R.string.hl_account_delete_email_body),
                                includeDeviceInfo = false
                            )
                        )
                    }
                }
            },
            onError = { Timber.w(it) }
        )

        // Polls the latest report state every 5 seconds until a report is ready
        val checkStatus = accountApi.getGdprReportState()
            .delay(5, TimeUnit.SECONDS)
            .repeatUntil { profilePreferences.accountGdprState.get() is GdprState.Result }
            .toObservable()

        // `delay` holds back each fetched state rather than the request, so the first fetch
        // happens at once and its result arrives 5 seconds later. The stop check reads
        // preferences, so a `Result` stored by any path ends the loop. Both schedulers are io, so
        // preferences are written off the UI thread.
        subscribeUntilDetach(
            source = checkStatus
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.io()),
            onNext = profilePreferences.accountGdprState::set,
            onError = { Timber.w(it) }
        )
    }

    /**
     * Used only by the GDPR request and download paths. If the view is detached, the user sees
     * nothing and only the log records the error.
     */
    private fun showError(e: Throwable) {
        view?.showGdprError()
        Timber.w(e)
    }
}
