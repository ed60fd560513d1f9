/*
 * Keeps the last fetched citizenship list in memory; null means none is cached yet.
 */
package cyvatix.shared.citizenship.data.datasource

import cyvatix.shared.citizenship.domain.entity.Citizenship

import java.util.concurrent.atomic.AtomicReference

internal class CitizenshipsCacheDataSource {

    val citizenships = AtomicReference<List<Citizenship>?>()
}
