package cyvatix.profile.old.router

import cyvatix.common.navigation.AppRouter
import cyvatix.profile.auth.api.AuthRouter
import com.google.android.gms.internal.ads.BaseRouter
import com.calbelor.core.email.composer.FeedbackEmailComposer
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider

/**
 * Same inputs as ProfileHomeScreenRouter plus emailComposer; provider goes only to BaseRouter, not
 * kept.
 */
class ProfileRouter(
    provider: BaseActivityProvider,
    val appRouter: AppRouter,
    val authRouter: AuthRouter,
    val emailComposer: FeedbackEmailComposer
) : BaseRouter(provider)
