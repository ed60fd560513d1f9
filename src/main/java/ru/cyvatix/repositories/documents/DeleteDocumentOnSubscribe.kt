/*
 * Deletes one stored document by id when the Single is subscribed, and fails with
 * NoSuchElementException for an unknown id.
 */
package ru.cyvatix.repositories.documents

import cyvatix.common.database.exceptions.DatabaseException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.sql.SQLException
import java.util.NoSuchElementException
import ru.cyvatix.db.objects.PersonalInfo
import timber.log.Timber

class DeleteDocumentOnSubscribe(
		private val repository: DocumentsRepository,
		private val id: Int) : SingleOnSubscribe<PersonalInfo> {

	override fun subscribe(emitter: SingleEmitter<PersonalInfo>) {
		try {
			val personalInfo = repository.personalInfoDatabaseModel.getById(id)

			if (personalInfo != null) {
				try {
					repository.personalInfoDatabaseModel.mDao.delete(personalInfo)
				} catch (e: SQLException) {
					Timber.tag("database_model").e(e)
					// The wrapped failure is caught by the outer catch and sent to onError, so the
					// Single fails instead of throwing.
					throw DatabaseException(e)
				}
				// Emits the object read before deletion, so callers still have its data.
				emitter.onSuccess(personalInfo)
			} else {
				emitter.onError(NoSuchElementException())
			}
		} catch (e: DatabaseException) {
			emitter.onError(e)
		}
	}

}
