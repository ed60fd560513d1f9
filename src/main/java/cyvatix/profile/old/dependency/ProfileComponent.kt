/*
 * Dependency holder exposing the presenters for the profile screen and its header.
 */
package cyvatix.profile.old.dependency

import cyvatix.profile.old.presenter.ProfileHeaderPresenter
import cyvatix.profile.old.presenter.ProfilePresenter

interface ProfileComponent {
  val profilePresenter: ProfilePresenter
  val profileHeaderPresenter: ProfileHeaderPresenter
}
