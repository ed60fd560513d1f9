/*
 * Json builder setup passed as a lambda: unknown keys are skipped instead of failing decoding.
 */
package cyvatix.flights.search.engine.service.api

import kotlinx.serialization.json.JsonBuilder

internal object SearchApiJsonConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            ignoreUnknownKeys = true
        }
    }
}
