/*
 * Copies the email and phone number from fetched user settings into a UserDataModel, turning nulls
 * into empty strings. The login flag is fixed at construction, and LoggedInUserDataMapper creates
 * it with true.
 */
package cyvatix.flights.booking.assisted.booking.usecase

import cyvatix.flights.booking.assisted.booking.model.ContactsModel
import cyvatix.flights.booking.assisted.booking.model.UserDataModel
import cyvatix.shared.profile.data.datasource.dto.UserSettings
import io.reactivex.functions.Function

class UserSettingsToUserDataMapper(
    private val isLoggedIn: Boolean
) : Function<UserSettings, UserDataModel> {

    override fun apply(userSettings: UserSettings): UserDataModel = UserDataModel(
        isLoggedIn = isLoggedIn,
        contacts = ContactsModel(
            email = userSettings.email.orEmpty(),
            phoneNumber = userSettings.phoneNumber.orEmpty()
        )
    )
}
