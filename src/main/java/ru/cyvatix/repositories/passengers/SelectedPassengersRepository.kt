package ru.cyvatix.repositories.passengers

import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.db.objects.PersonalInfo

/**
 * The passengers (documents) the user picked in the booking browser's passengers sheet; the
 * browser fills the agency's form with them.
 */
class SelectedPassengersRepository {

    val selectedPassengersStream: PublishRelay<List<PersonalInfo>> = PublishRelay.create()
}
