package cyvatix.common.browser

import cyvatix.common.browser.di.BrowserInitialData
import io.reactivex.Single

class BrowserInteractor(
	val initialData: BrowserInitialData,
	private val browserScriptsRepository: BrowserScriptsRepository,
) {

	/**
	 * The scripts to run on a page once it has loaded.
	 */
	fun getScripts(): Single<List<String>> = browserScriptsRepository.getScripts()
}
