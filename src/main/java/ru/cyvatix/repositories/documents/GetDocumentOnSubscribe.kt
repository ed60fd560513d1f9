/*
 * Looks up one stored document by id when the Single is subscribed. It emits the document, or
 * fails with NoSuchElementException for an unknown id.
 */
package ru.cyvatix.repositories.documents

import cyvatix.common.database.exceptions.DatabaseException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.NoSuchElementException
import ru.cyvatix.db.objects.PersonalInfo

class GetDocumentOnSubscribe(private val repository: DocumentsRepository, private val id: Int) : SingleOnSubscribe<PersonalInfo> {

    override fun subscribe(emitter: SingleEmitter<PersonalInfo>) {
        try {
            val personalInfo = repository.personalInfoDatabaseModel.getById(id)

            if (personalInfo != null) {
                emitter.onSuccess(personalInfo)
            } else {
                emitter.onError(NoSuchElementException())
            }
        } catch (e: DatabaseException) {
            // Database errors become the Single's error instead of escaping the subscribe call.
            emitter.onError(e)
        }

    }

}
