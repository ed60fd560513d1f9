/*
 * Maps each update signal to a fresh load of one user's documents; the userId is fixed when the
 * function is built.
 */
package ru.cyvatix.repositories.documents

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.cyvatix.db.objects.PersonalInfo

class LoadUserDocumentsOnUpdate(private val repository: DocumentsRepository,
								private val userId: String) : Function<Unit, Single<List<PersonalInfo>>> {

	override fun apply(t: Unit): Single<List<PersonalInfo>> {
		return repository.loadDocuments(userId)
	}

}
