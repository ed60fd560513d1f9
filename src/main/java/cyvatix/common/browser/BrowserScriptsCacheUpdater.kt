/*
 * An Rx consumer that replaces the repository's browserScriptsCache with each list it receives, so
 * the most recently emitted list is the one kept.
 */
package cyvatix.common.browser

import io.reactivex.functions.Consumer

class BrowserScriptsCacheUpdater(
	private val repository: BrowserScriptsRepository,
) : Consumer<List<String>> {
	override fun accept(scripts: List<String>) {
		repository.browserScriptsCache = scripts
	}
}
