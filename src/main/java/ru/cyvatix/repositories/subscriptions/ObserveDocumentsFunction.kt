/*
 * Maps each sign-in status value to the documents stream to show; used with switchMap, so a new
 * status drops the previous stream.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.Observable
import io.reactivex.functions.Function

import ru.cyvatix.db.objects.PersonalInfo

class ObserveDocumentsFunction(private val interactor: CommonDocumentsInteractor) : Function<Int, Observable<out List<PersonalInfo>>> {

    override fun apply(userAuthenticationStatus: Int): Observable<out List<PersonalInfo>> {
        // Status 0 observes the current user's documents
        return if (userAuthenticationStatus == 0) {
            // Only this branch adds the placeholder, through the interactor's shared preferences.
            interactor.documentsRepository.observeDocuments(interactor.profileStorage.getUserId())
                    .map { documents ->
                        interactor.createFakeDocumentIfNeeded(documents.toMutableList())
                    }
        } else {
            interactor.documentsRepository.observeDocuments()
        }
    }
}
