/*
 * Holds the Flagr repository, message mapper and application together with a mutable current
 * informer message, which the reference classes set and clear.
 */
package cyvatix.flights.search.informer.data.repository

import android.app.Application
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.flights.search.informer.data.mapper.InformerMessageMapper
import cyvatix.flights.search.informer.domain.entity.InformerMessage

class EmergencyInformerRepository(
    val flagrRepository: FlagrRepository,
    val informerMessageMapper: InformerMessageMapper,
    val application: Application,
) {

    /**
     * Starts null, and null means no message is current.
     */
    var informerMessage: InformerMessage? = null
}
