package cyvatix.common.browser.di

import com.ixdelia.utils.rx.RxSchedulers
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/**
 * What the host hands the browser screen to build its component from.
 */
class BrowserDependencies(
    val moshi: Moshi,
    val okHttpClient: OkHttpClient,
    val rxSchedulers: RxSchedulers,
)
