/*
 * Drives the login screen: it fills the view with the auth network lists and the title setting,
 * then reacts to the view's action stream by opening the license page, starting a social network
 * login, or finishing one from an activity result. A successful social result yields a token that
 * loginInteractor.login sends off on the io scheduler, and the outcome is handled on the main
 * thread by handleSuccess or handleError. Both the action subscription and the login subscription
 * are added to disposables from BasePresenter. Failures on these paths end in handleError, which
 * sends a classified error event to statistics and then shows either a cancel toast or an error
 * dialog.
 */
package cyvatix.profile.auth.impl

import android.app.Activity
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginProcessFinishedEvent
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworkInteractor
import cyvatix.profile.auth.impl.interactor.IsTitleTintAvailableUseCase
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.socialauth.api.SocialAuthError
import com.ixdelia.core.socialauth.api.SocialNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import retrofit2.HttpException
import ru.cyvatix.BusProvider
import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.network.NetworkErrorStringComposer
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.ui.dialogs.error.ErrorDialog
import timber.log.Timber

class LoginPresenter(
    val referringScreen: String,
    val loginRouter: LoginRouter,
    val loginInteractor: LoginInteractor,
    val socialNetworkInteractor: SocialNetworkInteractor,
    val statsInteractor: LoginStatsInteractor,
    val errorStringComposer: NetworkErrorStringComposer,
    val isTitleTintAvailable: IsTitleTintAvailableUseCase,
    interactor: ProfileInteractor,
    repository: FeatureFlagsRepository
) : BasePresenter<LoginView>() {

    override fun attachView(view: LoginView) {
        super.attachView(view)
        // The short list is shown at once; the full list is pushed only when the view emits
        // LoadFullAuthVariantsClicked.
        view.setUpShortAuthVariants(socialNetworkInteractor.authNetworkShortList)
        // The title tint is available for Russian and English locales only
        val isRussian = isTitleTintAvailable.localeRepository.isLanguageEquals("ru")
        val isEnglish = isTitleTintAvailable.localeRepository.isLanguageEquals("en")
        view.setUpTitle(isRussian || isEnglish)

        view.observeActions()
            .subscribeBy(
                onNext = { action ->
                    when (action) {
                        is LoginView.Action.LoadFullAuthVariantsClicked ->
                            this.view.setUpFullAuthVariants(socialNetworkInteractor.authNetworks)

                        is LoginView.Action.ShowRulesClicked ->
                            if (!loginInteractor.isInternetAvailable()) {
                                // Without internet no browser is opened; a no-connection stats
                                // event and a toast are produced instead.
                                statsInteractor.sendNoConnectionEvent()
                                this.view.showNoInternetToast()
                            } else {
                                val activity = loginRouter.activity()
                                // The router can return no activity, and in that case the click
                                // does nothing.
                                if (activity != null) {
                                    BrowserActivity.createDefaultBrowser(
                                        activity,
                                        loginRouter.licenseUrlProvider.url(),
                                        activity.getString(R.string.login_license_browser_title)
                                    )
                                }
                            }

                        is LoginView.Action.LoginButtonClicked -> {
                            val networkKey = action.networkKey
                            if (!loginInteractor.isInternetAvailable()) {
                                statsInteractor.sendNoConnectionEvent()
                                this.view.showNoInternetToast()
                            } else {
                                // The progress bar goes up before the network is chosen;
                                // handleSuccess and handleError both hide it again.
                                this.view.showProgressBar(animate = true)
                                loginInteractor.saveNetwork(networkKey)
                                // processingSocialNetwork is read after saveNetwork(networkKey);
                                // if it is null, the failure is reported as an application error.
                                val processingSocialNetwork = loginInteractor.processingSocialNetwork
                                if (processingSocialNetwork != null) {
                                    val activity = loginRouter.activity()
                                    if (activity != null) {
                                        processingSocialNetwork.requestLogin(activity)
                                    }
                                } else {
                                    handleError(IllegalStateException("Social network is not set"))
                                }
                                // The start event is sent on every online click, even when no
                                // login request could be made.
                                statsInteractor.sendLoginStartEvent(networkKey, referringScreen)
                            }
                        }

                        is LoginView.Action.OnActivityResult -> {
                            val (requestCode, resultCode, data) = action
                            // A cancelled result is not parsed: the progress bar is hidden and the
                            // cancel toast shown, with no error event sent.
                            if (resultCode == Activity.RESULT_CANCELED) {
                                this.view.hideProgressBar(true)
                                this.view.showLoginWasCancelledToast()
                            } else {
                                // Any other result code shows a non-animated progress bar while
                                // the processing network parses requestCode, resultCode and data
                                // and answers through the callback.
                                this.view.showProgressBar(false)
                                loginInteractor.processingSocialNetwork?.getLoginResult(requestCode, resultCode, data) { result ->
                                    when (result) {
                                        is SocialNetwork.LoginResult.Success -> {
                                            // The social token is exchanged on the io scheduler,
                                            // and handleSuccess or handleError then runs on the
                                            // main thread.
                                            loginInteractor.login(result.token)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(::handleSuccess, ::handleError)
                                                .addTo(disposables)
                                        }
                                        is SocialNetwork.LoginResult.Error -> handleError(result.error)
                                    }
                                } ?: handleError(IllegalStateException("Social network is not set"))
                            }
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
    }

    init {
        // Runs once when the presenter is constructed, so the open event is sent before any view
        // is attached.
        statsInteractor.sendLoginOpenEvent(referringScreen)
    }

    private fun handleSuccess() {
        // Success is credited to the processing network's code; if that network is null, the
        // success path is skipped and an application error is reported instead.
        loginInteractor.processingSocialNetwork?.let {
            statsInteractor.sendLoginSuccessEvent(it.code, referringScreen)
            view.hideProgressBar(true)
            view.showLoginSuccessToast()
            // Navigates back first, then posts LoginProcessFinishedEvent on the shared bus.
            loginRouter.appRouter.back()
            BusProvider.BUS.post(LoginProcessFinishedEvent())
        } ?: handleError(IllegalStateException("Social network is not set"))
    }

    /**
     * Sorts e into the four stats fields before touching the UI; network may be null here and is
     * then passed on as a null code.
     */
    fun handleError(e: Throwable) {
        Timber.e(e)

        val network = loginInteractor.processingSocialNetwork

        val source: String =
            when {
                // The source is chosen by type: a SocialAuthError is login-service, an
                // IllegalStateException (including those this presenter raises) is application,
                // and anything else counts as cyvatix-server.
                e is SocialAuthError -> "login-service"
                e is IllegalStateException -> "application"
                else -> "cyvatix-server"
            }

        val code: Int =
            when {
                // HTTP errors keep their status code and a socket timeout maps to 408; everything
                // else gets 0, which is sent as null below.
                e is HttpException -> e.code()
                e is SocketTimeoutException -> HttpURLConnection.HTTP_CLIENT_TIMEOUT
                else -> 0
            }

        val domain: String =
            when {
                e is HttpException -> {
                    // The domain comes from the URL of the raw request behind the HTTP response:
                    // an IP-literal host gives an empty string, any other host gives its effective
                    // TLD plus one, and any missing piece also gives an empty string.
                    e.response()?.raw()?.request?.url?.let { url ->
                        when {
                            url.host.canParseAsIpAddress() -> ""
                            else -> PublicSuffixDatabase.get().getEffectiveTldPlusOne(url.host).orEmpty()
                        }
                    }.orEmpty()
                }
                else -> ""
            }

        val message: String =
            when {
                // For a SocialAuthError the reason's message is used instead of the exception's
                // own message.
                e is SocialAuthError -> e.reason.message
                else -> e.message.orEmpty()
            }

        // Example: a SocketTimeoutException reports source cyvatix-server, code 408, an empty
        // domain and its message, while an IllegalStateException reports application with its code
        // 0 turned into null.
        statsInteractor.sendLoginErrorEvent(network?.code, referringScreen, source, code.takeIf { it != 0 }, domain, message)

        view.hideProgressBar(true)

        // A social cancel is shown as the cancel toast rather than an error dialog, although the
        // error event above has already been sent.
        if (e is SocialAuthError && e.reason is SocialAuthError.Reason.CANCEL) {
            view.showLoginWasCancelledToast()
        } else {
            val errorMessage = errorStringComposer.getErrorMessage(R.string.error_common_login_error, e)
            // The dialog is created only if the router has an activity and that activity has a
            // dialog delegate.
            loginRouter.activity()?.dialogDelegate?.createDialog(
                ErrorDialog.Factory.create(messageError = errorMessage)
            )
        }
    }
}
