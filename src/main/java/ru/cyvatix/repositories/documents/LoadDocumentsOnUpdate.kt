/*
 * Maps each update signal from the repository's relay to a fresh load of all documents, sorted by
 * last name.
 */
package ru.cyvatix.repositories.documents

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.cyvatix.db.objects.PersonalInfo

class LoadDocumentsOnUpdate(private val repository: DocumentsRepository) : Function<Unit, Single<List<PersonalInfo>>> {

	override fun apply(t: Unit): Single<List<PersonalInfo>> {
		return repository.loadDocuments()
	}

}
