/*
 * Drives the profile home screen by merging the auth status stream with a logout-progress flag
 * into an AuthState. Each AuthState becomes a list of rows plus a logout button state, and the
 * result goes into a relay that is read on the main thread. logout runs the login interactor's
 * logout, raising the progress flag around it so the combined stream shows IN_PROGRESS, and then
 * refreshes FAQ data. Completion and failure go out as one-shot events. All subscriptions share
 * one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package cyvatix.profile.home

import androidx.lifecycle.ViewModel
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.old.screen.faq.FaqInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import timber.log.Timber

internal class ProfileHomeViewModel(
    val loginInteractor: LoginInteractor,
    val loginStatsInteractor: LoginStatsInteractor,
    private val profileInteractor: ProfileInteractor,
    private val faqInteractor: FaqInteractor
) : ViewModel() {

    enum class AuthState {
        LOGGED_IN,
        LOGOUT_IN_PROGRESS,
        LOGGED_OUT,
    }

    /**
     * A BehaviorRelay replays the latest state to each new subscriber, such as a recreated view.
     */
    private val stateRelay: BehaviorRelay<ProfileHomeViewState> = BehaviorRelay.create()
    val stateObservable: Observable<ProfileHomeViewState> = stateRelay.observeOn(AndroidSchedulers.mainThread())

    /**
     * A PublishRelay keeps nothing, so events reach only the observers subscribed at that moment.
     */
    val eventRelay: PublishRelay<ProfileHomeEvent> = PublishRelay.create()
    val eventObservable: Observable<ProfileHomeEvent> = eventRelay.observeOn(AndroidSchedulers.mainThread())

    /**
     * It starts at false so that combineLatest can emit as soon as the first auth status arrives.
     */
    val progressRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val disposables = CompositeDisposable()

    init {
        disposables += Observables
            .combineLatest(
                profileInteractor.observeAuthStatus(),
                progressRelay
            ) { status, isLogoutInProgress ->  when {
                    // The progress flag is checked first, so during logout the status value is
                    // ignored.
                    isLogoutInProgress -> AuthState.LOGOUT_IN_PROGRESS
                    status == 0 -> AuthState.LOGGED_IN
                    // Any other status value throws inside the combiner, which ends this
                    // subscription with an error.
                    status == 1 || status == 2 -> AuthState.LOGGED_OUT
                    else -> error("Unknown auth status $status")
                }
            }
            .map { authState ->
                val logoutButtonState = when (authState) {
                    AuthState.LOGGED_IN -> ProfileHomeViewState.LogoutButtonState.VISIBLE
                    AuthState.LOGOUT_IN_PROGRESS -> ProfileHomeViewState.LogoutButtonState.IN_PROGRESS
                    AuthState.LOGGED_OUT -> ProfileHomeViewState.LogoutButtonState.INVISIBLE
                }

                // Example: LOGGED_OUT gives Unauthorized, Settings, Support, Other, Information,
                // while both logged-in states give Authorized and Documents ahead of the same four
                // rows.
                val items = buildList {
                    when (authState) {
                        AuthState.LOGGED_IN, AuthState.LOGOUT_IN_PROGRESS -> {
                            add(ProfileHomeItem.AuthState.Authorized)
                            add(ProfileHomeItem.Documents)
                        }
                        AuthState.LOGGED_OUT -> add(ProfileHomeItem.AuthState.Unauthorized)
                    }

                    add(ProfileHomeItem.Settings)
                    add(ProfileHomeItem.Support)
                    add(ProfileHomeItem.Other)
                    add(ProfileHomeItem.Information)
                }

                ProfileHomeViewState(
                    screenItems = items,
                    logoutButtonState = logoutButtonState
                )
            }
            .subscribe(stateRelay)


        // A FAQ refresh starts at construction, and its errors are only logged.
        disposables += faqInteractor.faqRepository.updateFaq()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::w)
    }

    fun logout() {
        // concatArray starts the FAQ refresh only after logout completes, so a logout error skips
        // the refresh and goes straight to onError.
        disposables += Completable
            .concatArray(
                loginInteractor
                        .logout()
                        .doOnComplete { eventRelay.accept(ProfileHomeEvent.LogoutCompleted) }
                        .doOnSubscribe { progressRelay.accept(true) }
                        .doFinally { progressRelay.accept(false) },
                faqInteractor.faqRepository.updateFaq()
                    .doOnError { Timber.w(it) }
                    .onErrorComplete(),
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    eventRelay.accept(ProfileHomeEvent.LogoutFailed)
                }
            )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
