/*
 * Maps the domain repository's two calls onto the data source's flag. Reading returns the stored
 * mark, and setting always stores true; nothing here sets it back to false.
 */
package cyvatix.feature.citizenship.data.repository

import cyvatix.feature.citizenship.data.datasource.CitizenShipInfoDataSource
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository

class CitizenshipInfoRepositoryImpl(
    private val dataSource: CitizenShipInfoDataSource
) : CitizenshipInfoRepository {

    override fun isCitizenshipInfoWasShown(): Boolean = dataSource.isCitizenshipInfoShown

    override fun setCitizenshipInfoShown() {
        dataSource.isCitizenshipInfoShown = true
    }
}
