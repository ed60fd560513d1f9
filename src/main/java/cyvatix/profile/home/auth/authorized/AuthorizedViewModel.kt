/*
 * Builds the authorized card's state each time the profile interactor reports an auth status.
 * Name, avatar and social network are read from profile storage, and contact details from
 * settings. States go into a BehaviorRelay, so a new subscriber gets the latest one. They are
 * delivered on the Android main thread.
 */
package cyvatix.profile.home.auth.authorized

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.screen.profile.interactor.ProfileInteractor

class AuthorizedViewModel(
    profileInteractor: ProfileInteractor,
    private val profileStorage: ProfileStorage,
    val authorizedRouter: AuthorizedRouter,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val relay = BehaviorRelay.create<AuthorizedViewState>()
    val stateObservable: Observable<AuthorizedViewState> = relay.observeOn(AndroidSchedulers.mainThread())

    private val disposables = CompositeDisposable()

    init {
        profileInteractor
            .observeAuthStatus()
            .map {
                // The emitted status value itself is ignored, and storage is read again on every
                // emission.
                AuthorizedViewState(
                    name = profileStorage.profile.name,
                    avatarUrl = profileStorage.profile.avatarLink,
                    socialNetwork = profileStorage.socialNetwork,
                    contactsFilled = !settingsRepository.email.isNullOrEmpty() && !settingsRepository.phoneNumber.isNullOrEmpty()
                )
            }
            .subscribe(relay)
            .addTo((disposables))
    }

    /**
     * Disposing ends the auth-status subscription once the view model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
