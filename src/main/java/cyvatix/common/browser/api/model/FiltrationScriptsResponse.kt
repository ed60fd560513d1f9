/*
 * Moshi model that maps the JSON field filtration_scripts to a list of strings.
 */
package cyvatix.common.browser.api.model

import com.squareup.moshi.Json

data class FiltrationScriptsResponse(
    @Json(name = "filtration_scripts")
    val filtrationScripts: List<String> = emptyList()
)
