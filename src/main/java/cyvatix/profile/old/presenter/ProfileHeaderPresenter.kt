/*
 * Presents the profile header: sign-in state, social network and profile data. It refreshes on
 * attach and on bus events for auth and profile changes. On attach, a logged-in user with neither
 * a name nor an avatar triggers a profile update on the IO scheduler. The view is then refreshed
 * again on the main thread. The logout action and error consumer in this package also call
 * setUpView.
 */
package cyvatix.profile.old.presenter

import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworksLocator
import cyvatix.profile.old.router.ProfileRouter
import cyvatix.profile.old.view.header.ProfileHeaderView
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.BusProvider
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.ottoevents.profile.AuthStatusChangedEvent
import ru.cyvatix.ottoevents.profile.ProfileDataUpdatedEvent
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import timber.log.Timber

class ProfileHeaderPresenter(
  val profileStorage: ProfileStorage,
  val statsInteractor: LoginStatsInteractor,
  val loginInteractor: LoginInteractor,
  val profileInteractor: ProfileInteractor,
  val router: ProfileRouter,
  val socialNetworksLocator: SocialNetworksLocator
) : BasePresenter<ProfileHeaderView>() {
  /**
   * Shared app-wide bus; this presenter is registered only between attach and detach.
   */
  val eventBus = BusProvider.BUS
  override fun attachView(view: ProfileHeaderView) {
    super.attachView(view)
    // Registration comes before setUpView, so events sent after attach refresh the view.
    eventBus.register(this)
    setUpView()
    if (profileStorage.isLoggedIn) {
      val profile = profileStorage.profile
      // An update is fetched only when both the name and the avatar link are absent.
      if (profile.name == null && profile.avatarLink == null) {
        val disposable = profileInteractor.updateProfile()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ setUpView() },
            {
              Timber.e(it)
            })
        // Tied to the presenter's lifecycle through BasePresenter, so the view refresh can be
        // cancelled.
        manageSubscription(disposable)
      }
    }
  }

  override fun detachView(retainInstance: Boolean) {
    super.detachView(retainInstance)
    // Unregistering keeps bus events from reaching a presenter with no view.
    eventBus.unregister(this)
  }

  @Subscribe
  fun onAuthStatusChangedEvent(event: AuthStatusChangedEvent) {
    setUpView()
  }

  @Subscribe
  fun onProfileDataUpdatedEvent(event: ProfileDataUpdatedEvent) {
    setUpView()
  }

  /**
   * set auth status
   */
  fun setUpView() {
    // Requires an attached view, because the view is read with !!.
    view!!.setAuthorized(profileStorage.isLoggedIn, profileStorage.socialNetwork)
    // The second argument is true only when both the email and the phone number are non-empty.
    view!!.setProfile(
      profileStorage.profile,
      !profileInteractor.settingsRepository.email.isNullOrEmpty() &&
        !profileInteractor.settingsRepository.phoneNumber.isNullOrEmpty()
    )
  }
}
