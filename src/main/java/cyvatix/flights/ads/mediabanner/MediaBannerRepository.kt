/*
 * Keeps media banner ads per placement. preparePlacement fetches an advertisement, caches it, and
 * starts loading its banner URL in a new web view pooled under the banner params. getAdvertisement
 * returns the cached ad only once that pooled view reports it is ready to display. trackImpression
 * reports impressions and requests each banner's pixel URL, remembering the params whose pixel
 * request finished. clear() disposes pending work and drops the cache, the pool and the pixel
 * record.
 */
package cyvatix.flights.ads.mediabanner

import android.view.View
import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.core.FlightsAdvertisementProvider
import cyvatix.flights.ads.core.TypedAdvertisement
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import cyvatix.flights.ads.core.targeting.mediabanner.MediaBannerTargetingParams
import cyvatix.flights.ads.mediabanner.MediaBannerWebViewClient.LoadingState.READY_TO_DISPLAY
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class MediaBannerRepository(
    private val flightsAdvertisementProvider: FlightsAdvertisementProvider,
    val mediaBannerTargetingParamsFactory: MediaBannerTargetingParamsFactory,
    private val mediaBannerWebPageLoader: MediaBannerWebPageLoader,
    private val okHttpClient: OkHttpClient
) {

    /**
     * The loads of the placements; callers add the preparations they start, and clear() ends
     * them all.
     */
    val disposable = CompositeDisposable()

    /**
     * Params whose pixel request completed without error; a failed request leaves them out, so the
     * next impression tries the pixel again.
     */
    private val pixelTrackedParams = CopyOnWriteArraySet<MediaBannerParams>()

    /**
     * The advertisement prepared for each placement; screens report impressions and clicks on it.
     */
    val advertisementCache = ConcurrentHashMap<
        FlightsAdvertisementPlacement<MediaBannerParams, MediaBannerTargetingParams>,
        TypedAdvertisement<MediaBannerParams>
    >()

    /**
     * Disposing first cancels the pending work held in disposable, so its callbacks cannot write
     * into the cache or pixel set after they are emptied below.
     */
    fun clear() {
        disposable.clear()
        advertisementCache.clear()
        for ((_, webView) in mediaBannerWebPageLoader.webViewPool) {
            // Destruction is posted through the view rather than run inline; the pool entry is
            // removed right away below, so getAdvertisement stops finding the view at once.
            webView.post { webView.destroy() }
        }
        mediaBannerWebPageLoader.webViewPool.clear()
        pixelTrackedParams.clear()
    }

    /**
     * A missing cache entry, a missing pooled view or any loading state other than
     * READY_TO_DISPLAY gives null, while the ad itself stays cached for a later call.
     */
    fun getAdvertisement(
        placement: FlightsAdvertisementPlacement<MediaBannerParams, MediaBannerTargetingParams>
    ): TypedAdvertisement<MediaBannerParams>? = advertisementCache[placement]
        ?.takeIf {
            val webView = mediaBannerWebPageLoader.webViewPool[it.params]
            webView?.webViewClient?.loadingState == READY_TO_DISPLAY
        }

    /**
     * Errors from fetching or from building the view are logged and turned into completion, so the
     * returned Completable never errors and a failed placement leaves whatever was cached before.
     */
    fun preparePlacement(
        placement: FlightsAdvertisementPlacement<MediaBannerParams, MediaBannerTargetingParams>,
        params: MediaBannerTargetingParams
    ): Completable = flightsAdvertisementProvider
        .getAdvertisement(
            placement = placement,
            params = params,
        )
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable { advertisement ->
            Completable.fromAction {
                advertisementCache[placement] = advertisement
                val bannerParams = advertisement.params
                // Built after the observeOn to the main thread, since web views must be created on
                // the UI thread; video banners get a hardware layer, all others a software layer.
                val webView = MediaBannerWebView(mediaBannerWebPageLoader.context).apply {
                    setLayerType(
                        if (bannerParams.isVideo) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE,
                        null
                    )
                    loadUrl(bannerParams.bannerUrl)
                }
                // Keyed by banner params, the same key getAdvertisement uses for its lookup. A view
                // that equal params held before is destroyed as clear() does.
                mediaBannerWebPageLoader.webViewPool.put(bannerParams, webView)
                    ?.let { replaced -> replaced.post { replaced.destroy() } }
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { Timber.w(it) }
        .onErrorComplete()

    fun trackImpression(
        placement: FlightsAdvertisementPlacement<MediaBannerParams, MediaBannerTargetingParams>
    ) {
        // Each call reports the impression to the base advertisement, but the pixel is requested
        // only while its params are absent from pixelTrackedParams; with no cached ad nothing
        // happens, and a null pixelUrl skips the request.
        val advertisement = advertisementCache[placement]
        if (advertisement != null) {
            advertisement.baseAdvertisement.trackImpression()
            advertisement.params
                .takeUnless { it in pixelTrackedParams }
                ?.pixelUrl
                ?.let { url ->
                    Request.Builder()
                        .url(url)
                        .build()
                }
                ?.let { request ->
                    Completable.fromCallable {
                        // Runs on the io scheduler; the response is closed straight away because
                        // only the request's success matters.
                        okHttpClient.newCall(request).execute().close()
                    }
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                            onComplete = {
                                pixelTrackedParams += advertisement.params
                            },
                            onError = {
                                Timber.w(
                                    it,
                                    "Failed to track impression for params: ${advertisement.params}"
                                )
                            }
                        )
                }
                ?.let { disposable.add(it) }
        }
    }
}
