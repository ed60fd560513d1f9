package cyvatix.flights.booking.assisted.domain.model

import cyvatix.flights.booking.assisted.domain.serialization.InstantSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

/**
 * Instant has no built-in kotlinx serializer, hence InstantSerializer.
 */
@Serializable
data class ClickData(
    val gateId: Int,
    val clickId: Long,
    val strClickId: String,
    val url: String,
    val method: String,
    val params: Map<String, String>,
    @Serializable(with = InstantSerializer::class)
    val expiry: Instant
)
