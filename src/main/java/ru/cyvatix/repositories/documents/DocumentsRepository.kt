package ru.cyvatix.repositories.documents

import io.reactivex.Observable

import io.reactivex.Completable

import cyvatix.common.database.exceptions.DatabaseException
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.NoSuchElementException
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.model.PersonalInfoDatabaseModel
import ru.cyvatix.db.objects.PersonalInfo

class DocumentsRepository(cyvatixDbManager: CyvatixDbManager) {

    val personalInfoDatabaseModel: PersonalInfoDatabaseModel = cyvatixDbManager.personalInfoDatabaseModel

    /**
     * Seeded with Unit, so a new subscriber gets one signal at once. Each later accept means the
     * stored documents changed.
     */
    val updateRelay: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)

    /**
     * Runs on the caller's thread. If addAll throws, no update is signalled.
     */
    fun addAllSync(personalInfos: List<PersonalInfo>) {
        personalInfoDatabaseModel.addAll(personalInfos)
        updateRelay.accept(Unit)
    }

    /**
     * The result is sorted in place by last name before it reaches subscribers.
     */
    fun loadDocuments(): Single<List<PersonalInfo>> {
        return Single
            .fromCallable<List<PersonalInfo>> { personalInfoDatabaseModel.all }
            .doOnSuccess(SortByLastName)
    }

    /**
     * A null lookup fails with NoSuchElementException. A DatabaseException is passed on as the
     * error.
     */
    fun loadDocuments(userId: String): Single<List<PersonalInfo>> {
        return Single.create(SingleOnSubscribe<List<PersonalInfo>> { emitter ->
            try {
                val userPersonalInfos: List<PersonalInfo>? = personalInfoDatabaseModel.getDocumentsForUser(userId)

                if (userPersonalInfos != null) {
                    emitter.onSuccess(userPersonalInfos)
                } else {
                    emitter.onError(NoSuchElementException())
                }
            } catch (e: DatabaseException) {
                emitter.onError(e)
            }
        })
    }

    /**
     * All documents, loaded again on each change of the stored ones (and once at subscription).
     */
    fun observeDocuments(): Observable<List<PersonalInfo>> =
        updateRelay.switchMapSingle(LoadDocumentsOnUpdate(this))

    /**
     * The documents of userId, loaded again on each change of the stored ones.
     */
    fun observeDocuments(userId: String): Observable<List<PersonalInfo>> =
        updateRelay.switchMapSingle(LoadUserDocumentsOnUpdate(this, userId))

    /**
     * The document with this id; an unknown id fails with NoSuchElementException.
     */
    fun getDocument(id: Int): Single<PersonalInfo> = Single.create(GetDocumentOnSubscribe(this, id))

    /**
     * Deletes the document and emits it; observers are told after the delete.
     */
    fun delete(id: Int): Single<PersonalInfo> =
        Single.create(DeleteDocumentOnSubscribe(this, id))
            .doOnSuccess(NotifyUpdateOnDelete(this))

    /**
     * Inserts or updates the document; observers are told once it is stored.
     */
    fun save(personalInfo: PersonalInfo): Completable =
        Completable.fromCallable(SaveDocumentCallable(this, personalInfo))
            .doOnComplete(NotifyUpdateOnSave(this))
}
