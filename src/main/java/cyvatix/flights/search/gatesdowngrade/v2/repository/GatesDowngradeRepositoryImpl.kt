/*
 * Reads the DOWNGRADE_GATES remote config attachment and builds DowngradeOptions from its gate id
 * list and sorting flag. The result is null as soon as either value is missing or cannot be
 * parsed, so callers get either complete options or nothing.
 */
package cyvatix.flights.search.gatesdowngrade.v2.repository

import cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper
import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions
import cyvatix.search.shared.modelids.GateId
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import ru.cyvatix.core.remoteconfig.AsRemoteConfigParam
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

class GatesDowngradeRepositoryImpl(
    private val remoteConfigRepository: AsRemoteConfigRepository,
    private val downgradeOptionsMapper: DowngradeOptionsMapper
) : GatesDowngradeRepository {

    override fun getOptions(): DowngradeOptions? {
        val attachment = remoteConfigRepository.getAttachment(AsRemoteConfigParam.DOWNGRADE_GATES)
        // A missing gatesId key ends the lookup before any parsing.
        val gatesId = attachment["gatesId"] ?: return null

        // Gate ids come as a JSON array of integers
        val gateIds = try {
            // For example "[12, 7]" becomes GateId("12") and GateId("7"); malformed JSON raises
            // SerializationException, which turns into null.
            Json.decodeFromString(serializer<List<Int>>(), gatesId).map { GateId(it.toString()) }
        } catch (e: SerializationException) {
            null
        } ?: return null

        // Case is dropped first, so "TRUE" parses; any other text, or a missing key, makes the
        // whole result null.
        val isSortTicketsConsideringDowngrade =
            attachment["isSortTicketsConsideringDowngrade"]?.lowercase()?.toBooleanStrictOrNull() ?: return null

        return DowngradeOptions(gateIds, isSortTicketsConsideringDowngrade)
    }
}
