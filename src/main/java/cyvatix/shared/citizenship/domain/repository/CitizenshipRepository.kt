/*
 * Contract for citizenship lists and for the user's chosen citizenship, which can be read once,
 * set, or observed as a stream.
 */
package cyvatix.shared.citizenship.domain.repository

import cyvatix.shared.citizenship.domain.entity.Citizenship
import io.reactivex.Observable
import io.reactivex.Single

interface CitizenshipRepository {

    fun getAvailableCitizenships(query: String): Single<List<Citizenship>>

    fun getCurrentUserCitizenship(): Citizenship

    fun observeUserCitizenship(): Observable<Citizenship>

    fun setUserCitizenship(citizenship: Citizenship)
}
