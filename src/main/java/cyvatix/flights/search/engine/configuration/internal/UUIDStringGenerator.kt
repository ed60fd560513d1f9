/*
 * Produces each unique string as a fresh random UUID in its 36-character text form.
 */
package cyvatix.flights.search.engine.configuration.internal

import cyvatix.flights.search.engine.UniqueStringGenerator
import java.util.UUID

internal class UUIDStringGenerator : UniqueStringGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
