/*
 * Runs on a successful countries fetch and replaces the repository's cached citizenship list with
 * the newly mapped one.
 */
package cyvatix.shared.citizenship.data.repository

import cyvatix.shared.citizenship.domain.entity.Citizenship

import io.reactivex.functions.Consumer

internal class LoadCitizenshipsConsumer(
    private val repository: CitizenshipRepositoryImpl
) : Consumer<List<Citizenship>> {

    override fun accept(citizenships: List<Citizenship>) {
        repository.citizenshipsCacheDataSource.citizenships.set(citizenships)
    }
}
