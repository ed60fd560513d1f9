package ru.cyvatix.repositories.documents

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.PersonalInfo

/**
 * Sorts the emitted list instance itself. A read-only list throws UnsupportedOperationException.
 */
object SortByLastName : Consumer<List<PersonalInfo>> {

	// Sorts the loaded list in place
	override fun accept(t: List<PersonalInfo>) {
		(t as MutableList<PersonalInfo>).sortWith(ByLastNameComparator)
	}
}
