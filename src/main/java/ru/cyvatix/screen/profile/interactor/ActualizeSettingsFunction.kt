/*
 * Adapts ProfileInteractor's repository into an RxJava Function, so a Single of UserSettings can
 * be flatMapped into the Completable that sends those settings to the server.
 */
package ru.cyvatix.screen.profile.interactor

import cyvatix.shared.profile.data.datasource.dto.UserSettings
import io.reactivex.Completable
import io.reactivex.functions.Function

class ActualizeSettingsFunction(
    private val interactor: ProfileInteractor
) : Function<UserSettings, Completable> {

    /**
     * The Completable of actualizeSettings is passed through unchanged.
     */
    override fun apply(settings: UserSettings): Completable =
        interactor.profileRepository.actualizeSettings(settings)
}
