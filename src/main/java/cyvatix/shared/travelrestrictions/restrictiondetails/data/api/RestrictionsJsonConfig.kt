/*
 * Configures kotlinx JSON parsing to accept lenient syntax and ignore unknown keys.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.api

import kotlinx.serialization.json.JsonBuilder

internal val RestrictionsJsonConfig: JsonBuilder.() -> Unit = {
    isLenient = true
    ignoreUnknownKeys = true
}
