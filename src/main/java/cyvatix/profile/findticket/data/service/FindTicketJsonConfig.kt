package cyvatix.profile.findticket.data.service

import kotlinx.serialization.json.JsonBuilder

/*
 * Json settings for the find-ticket service: lenient parsing, unknown keys ignored.
 */
internal object FindTicketJsonConfig : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        // Extra response fields are skipped instead of failing the whole decode.
        builder.ignoreUnknownKeys = true
    }
}
