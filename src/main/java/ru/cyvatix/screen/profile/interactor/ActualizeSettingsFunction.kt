package ru.cyvatix.screen.profile.interactor

import cyvatix.shared.profile.data.datasource.dto.UserSettings
import io.reactivex.functions.Function

class ActualizeSettingsFunction(
    private val interactor: ProfileInteractor
) : Function<UserSettings, Any> {

    /**
     * The result of actualizeSettings is passed through unchanged, typed only as Any.
     */
    override fun apply(settings: UserSettings): Any =
        interactor.profileRepository.actualizeSettings(settings)
}
