/*
 * Maps a personal-info sex value to true whenever it is anything other than UNDEFINED.
 */
package ru.cyvatix.screen.documents.interactor

import io.reactivex.functions.Function

import ru.cyvatix.db.objects.PersonalInfo

internal object DefinedSexFunction : Function<PersonalInfo.Sex, Boolean> {
    override fun apply(sex: PersonalInfo.Sex): Boolean = sex != PersonalInfo.Sex.UNDEFINED
}
