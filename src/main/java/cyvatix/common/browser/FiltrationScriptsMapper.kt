/*
 * An Rx function that takes the filtration scripts list out of the API response and passes it on
 * as is.
 */
package cyvatix.common.browser

import cyvatix.common.browser.api.model.FiltrationScriptsResponse
import io.reactivex.functions.Function

object FiltrationScriptsMapper : Function<FiltrationScriptsResponse, List<String>> {
	override fun apply(response: FiltrationScriptsResponse): List<String> {
		return response.filtrationScripts
	}
}
