/*
 * After a successful delete, signals the repository's relay so observers reload; the deleted
 * document itself is ignored.
 */
package ru.cyvatix.repositories.documents

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.PersonalInfo

class NotifyUpdateOnDelete(private val repository: DocumentsRepository) : Consumer<PersonalInfo> {

    override fun accept(personalInfo: PersonalInfo) {
        repository.updateRelay.accept(Unit)
    }
}
