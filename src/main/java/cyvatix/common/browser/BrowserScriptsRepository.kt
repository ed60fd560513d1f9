package cyvatix.common.browser

import io.reactivex.Single

class BrowserScriptsRepository(
	private val browserApi: BrowserApi,
) {

	/**
	 * The scripts last loaded; empty until the first load succeeds.
	 */
	@Volatile
	var browserScriptsCache: List<String> = emptyList()

	/**
	 * The cached scripts when there are any, else the scripts loaded from the server, which are
	 * then cached.
	 */
	fun getScripts(): Single<List<String>> = Single.defer {
		val cached = browserScriptsCache
		if (cached.isNotEmpty()) {
			Single.just(cached)
		} else {
			browserApi.getFiltrationScripts()
				.map(FiltrationScriptsMapper)
				.doOnSuccess(BrowserScriptsCacheUpdater(this))
		}
	}
}
