package cyvatix.profile.old.dependency

import com.ixdelia.utils.AppBuildInfo
import cyvatix.profile.old.presenter.ProfileHomeScreenPresenter

/**
 * Dependency holder exposing build information and the presenter to the profile home screen.
 */
interface ProfileHomeScreenComponent {
  val buildInfo: AppBuildInfo
  val profileMainViewPresenter: ProfileHomeScreenPresenter
}
