package cyvatix.profile.old.dependency

import com.ixdelia.utils.AppBuildInfo

/**
 * Dependency holder exposing build information to the profile home screen.
 */
interface ProfileHomeScreenComponent {
  val buildInfo: AppBuildInfo
}
