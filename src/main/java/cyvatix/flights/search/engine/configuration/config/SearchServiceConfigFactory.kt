package cyvatix.flights.search.engine.configuration.config

import cyvatix.flights.search.engine.service.config.Dns

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder

import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * Holds the dependencies every FactorySearchServiceConfig reads when it is built.
 */
internal class SearchServiceConfigFactory(
    val dns: Dns,
    val userIdentificationPrefs: UserIdentificationPrefs,
    val clientDeviceInfoBuilder: ClientDeviceInfoHeaderBuilder
)
