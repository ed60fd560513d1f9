package cyvatix.shared.launch

import android.content.Intent

/**
 * Builds the intent that opens the app with [LaunchIntentHolder]'s launch type [launchType]
 * (one of its TYPE_ constants), e.g. from a notification.
 */
interface BuildLaunchIntentUseCase {
    operator fun invoke(launchType: Int): Intent
}
