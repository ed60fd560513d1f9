/*
 * Resolves the user data for one login flag as a Single, which ObserveUserDataUseCase consumes
 * through switchMapSingle. A logged-in user triggers a profile settings request, mapped by
 * UserSettingsToUserDataMapper. A logged-out user gets empty contacts at once, with no request.
 */
package cyvatix.flights.booking.assisted.booking.usecase

import cyvatix.flights.booking.assisted.booking.model.ContactsModel
import cyvatix.flights.booking.assisted.booking.model.UserDataModel
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust

class LoggedInUserDataMapper(
    private val useCase: ObserveUserDataUseCase
) : Function<Boolean, Single<UserDataModel>> {

    /**
     * The fallback passed to onErrorReturnItem is built as soon as apply runs, so the stored email
     * and phone are read then, not when the request fails. Null values become empty strings.
     */
    override fun apply(isLoggedIn: Boolean): Single<UserDataModel> {
        return if (isLoggedIn) {
            // Falls back to locally stored contacts when the profile request fails
            useCase.profileRepository
                .requestUserSettings()
                .map(UserSettingsToUserDataMapper(isLoggedIn = true))
                .onErrorReturnItem(
                    UserDataModel(
                        isLoggedIn = true,
                        contacts = ContactsModel(
                            email = useCase.settingsRepository.email.orEmpty(),
                            phoneNumber = useCase.settingsRepository.phoneNumber.orEmpty()
                        )
                    )
                )
        } else {
            // The logged-out path emits straight away and never touches either repository.
            SingleJust(
                UserDataModel(
                    isLoggedIn = false,
                    contacts = ContactsModel.EMPTY
                )
            )
        }
    }
}
