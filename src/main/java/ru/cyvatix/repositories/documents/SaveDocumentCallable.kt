/*
 * Stores a document by inserting or updating it; a DatabaseException thrown here fails the
 * Completable, so no update signal follows.
 */
package ru.cyvatix.repositories.documents

import cyvatix.common.database.exceptions.DatabaseException
import java.util.concurrent.Callable
import ru.cyvatix.db.objects.PersonalInfo

class SaveDocumentCallable(
	private val repository: DocumentsRepository,
	private val personalInfo: PersonalInfo
) : Callable<Unit> {
    @Throws(DatabaseException::class)
    override fun call() {
        repository.personalInfoDatabaseModel.createOrUpdate(personalInfo)
    }

}
