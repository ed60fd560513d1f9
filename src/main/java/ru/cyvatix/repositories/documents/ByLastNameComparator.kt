package ru.cyvatix.repositories.documents

import ru.cyvatix.db.objects.PersonalInfo

/**
 * Case-sensitive compareTo, so "Zed" sorts before "adams"; a missing name sorts first.
 */
object ByLastNameComparator : Comparator<PersonalInfo> {

	override fun compare(lhs: PersonalInfo, rhs: PersonalInfo): Int =
		lhs.lastName.orEmpty().compareTo(rhs.lastName.orEmpty())

}
