package cyvatix.common.browser

import cyvatix.common.browser.api.model.FiltrationScriptsResponse
import io.reactivex.Single
import retrofit2.http.GET

/**
 * Serves the scripts the in-app browser runs on each loaded page.
 */
interface BrowserApi {

    @GET("filtration_scripts")
    fun getFiltrationScripts(): Single<FiltrationScriptsResponse>

    companion object {
        const val BASE_URL = "https://mobile-info.app.example/v1/"
    }
}
