/*
 * Builds gate downgrade options from the DOWNGRADE_GATES remote-config attachment, read as a
 * string map. If either of the two keys is missing, it returns null.
 */
package cyvatix.flights.search.gatesdowngrade.repository

import cyvatix.flights.search.gatesdowngrade.mapper.DowngradeOptionsMapper
import cyvatix.flights.search.gatesdowngrade.model.DowngradeOptions
import cyvatix.search.shared.modelids.GateId
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.cyvatix.core.remoteconfig.AsRemoteConfigParam
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

class GatesDowngradeRepositoryImpl(
    private val remoteConfigRepository: AsRemoteConfigRepository,
    private val downgradeOptionsMapper: DowngradeOptionsMapper
) : GatesDowngradeRepository {

    override fun getOptions(): DowngradeOptions? {
        // For example, gatesId "[12,34]" decodes to GateId("12") and GateId("34"). Malformed JSON
        // throws from decodeFromString rather than yielding null.
        val downGradeAttachment = remoteConfigRepository.getAttachment(AsRemoteConfigParam.DOWNGRADE_GATES)

        // Both keys must be present, otherwise there are no options
        val gatesId = downGradeAttachment["gatesId"]
            ?.let { Json.decodeFromString<List<Int>>(it) }
            ?.map { GateId(it.toString()) }
            ?: return null
        // Kotlin's toBoolean yields true only for "true" in any letter case, so a value such as
        // "yes" gives false, not null.
        val isSortTicketsConsideringDowngrade = downGradeAttachment["isSortTicketsConsideringDowngrade"]
            ?.toBoolean()
            ?: return null

        return DowngradeOptions(
            gates = gatesId,
            downgradeOnResults = isSortTicketsConsideringDowngrade
        )
    }
}
