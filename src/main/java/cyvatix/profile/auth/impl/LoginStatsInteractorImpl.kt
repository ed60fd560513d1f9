/*
 * Turns login lifecycle calls into AsStatisticsEvent instances sent through AsAppStatistics, and
 * publishes the auth state as a profile property. Values taken from the profile, such as login
 * state, network code, user id and the first-login flag, are read from profileStorage at the
 * moment of each call, so every event reflects storage at that time.
 */
package cyvatix.profile.auth.impl

import cyvatix.common.statistics.propertytracker.PropertyUpdateAction
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.profile.auth.api.LoginStatsInteractor
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

/**
 * Statistics interactor.
 * Responsible to send login events and the auth state property
 */
class LoginStatsInteractorImpl(
    private val asAppStatistics: AsAppStatistics,
    private val profileStorage: ProfileStorage
) : LoginStatsInteractor {

    override fun onLogout() {
        asAppStatistics.sendEvent(AsStatisticsEvent.Logout)
    }

    /**
     * Tracks the current auth state as a profile property.
     */
    override fun onSessionStarted() {
        // A logged-in user is tracked as Authorized, with the stored network code mapped through
        // fromCode and the stored user id; anyone else is tracked as Unauthorized.
        val authState = if (profileStorage.isLoggedIn) {
            ProfileParams.AuthState.Authorized(
                ProfileParams.SocialNetwork.fromCode(profileStorage.socialNetwork),
                profileStorage.userId
            )
        } else {
            ProfileParams.AuthState.Unauthorized
        }
        asAppStatistics.propertyTracker.track(PropertyUpdateAction.ProfileChanged.AuthStateChanged(authState))
    }

    override fun sendLoginErrorEvent(
        networkCode: String?,
        refScreen: String,
        source: String?,
        code: Int?,
        domain: String?,
        errorMessage: String
    ) {
        // Nullable fields pass through unchanged, but a missing network code is sent with the
        // service value "lost".
        val event = AsStatisticsEvent.LoginError(
            code = code,
            message = errorMessage,
            domain = domain,
            source = source,
            screen = refScreen,
            service = networkCode ?: "lost"
        )

        asAppStatistics.sendEvent(event)
    }

    override fun sendLoginOpenEvent(referringScreen: String?) {
        asAppStatistics.sendEvent(AsStatisticsEvent.LoginOpen(referringScreen))
    }

    override fun sendLoginStartEvent(service: String, refScreen: String) {
        // The referring screen goes in prev and the chosen service goes in next.
        asAppStatistics.sendEvent(AsStatisticsEvent.LoginStart(prev = refScreen, next = service))
    }

    override fun sendLoginSuccessEvent(service: String, refScreen: String) {
        // newUser is taken from the profile's isFirstLogin when the event is built, and an empty
        // stored user id is sent as null.
        asAppStatistics.sendEvent(
            AsStatisticsEvent.LoginSuccess(
                newUser = profileStorage.profile.isFirstLogin,
                prevScreen = refScreen,
                service = service,
                userId = profileStorage.userId.takeIf(String::isNotEmpty)
            )
        )
    }

    override fun sendNoConnectionEvent() {
        asAppStatistics.sendEvent(AsStatisticsEvent.NoConnection)
    }
}
