/*
 * Keeps an in-memory registry of flight searches keyed by a generated SearchSign and drives each
 * one through its lifecycle. create builds the start request and a dedicated Retrofit/OkHttp
 * client, stores the Search with its params and announces the new sign. start must then be called
 * once, while the status is still Created, to subscribe to the search stream. Each status from the
 * stream goes first to the search's observer, which stores results, and then to its status
 * subject; recycle completes that subject, drops both map entries and announces the removal.
 */
package cyvatix.flights.search.engine.data.internal.repository

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.UniqueStringGenerator
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource
import cyvatix.flights.search.engine.data.exception.SearchNotFoundException
import cyvatix.flights.search.engine.data.internal.MapToStatusFunction
import cyvatix.flights.search.engine.data.internal.Search
import cyvatix.flights.search.engine.data.internal.SearchFactory
import cyvatix.flights.search.engine.data.internal.StartErrorFunction
import cyvatix.flights.search.engine.data.internal.StartSubscriptionConsumer
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.SearchFeature
import cyvatix.flights.search.engine.model.request.SearchStartParams
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.service.SearchStream
import cyvatix.flights.search.engine.service.api.SearchApi
import cyvatix.flights.search.engine.service.config.Logger
import cyvatix.flights.search.engine.service.config.SearchServiceConfig
import cyvatix.flights.search.engine.service.header.ClientTypeHeader
import cyvatix.flights.search.engine.service.header.ContentTypeHeader
import cyvatix.flights.search.engine.service.header.RefererHeader
import cyvatix.flights.search.engine.service.interceptor.ConnectionErrorInterceptor
import cyvatix.flights.search.engine.service.interceptor.RequestHeadersInterceptor
import cyvatix.flights.search.engine.service.mapper.toOkHttpDns
import cyvatix.flights.search.engine.service.mapper.toOkHttpLogger
import cyvatix.flights.search.engine.service.model.start.request.DirectionDto
import cyvatix.flights.search.engine.service.model.start.request.FeaturesDto
import cyvatix.flights.search.engine.service.model.start.request.PassengersDto
import cyvatix.flights.search.engine.service.model.start.request.SearchParamsDto
import cyvatix.flights.search.engine.service.model.start.request.SearchStartRequest
import cyvatix.flights.search.engine.service.model.start.request.SearchStartRequestDebugDto
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * start, cancel, getStatus, observeStatus and getStartParams throw SearchNotFoundException for a
 * sign never created or already recycled, while recycle, cancelAll and recycleAll never throw for
 * missing signs.
 */
internal class SearchRepositoryImpl(
    private val stringGenerator: UniqueStringGenerator,
    private val resultDataSource: SearchResultDataSource,
    private val searchFactory: SearchFactory,
) : SearchRepository {

    /**
     * An entry exists from create until recycle; cancelling leaves it in place.
     */
    private val searchInstances = mutableMapOf<SearchSign, Search>()

    /**
     * Kept beside the instance so getStartParams still works after the search has run, and removed
     * together with it in recycle.
     */
    private val startParams = mutableMapOf<SearchSign, SearchStartParams>()

    /**
     * A PublishRelay delivers only to subscribers present at accept time and never errors or
     * completes, so a late subscriber misses earlier creations.
     */
    private val searchCreatedNotifier: Relay<SearchSign> = PublishRelay.create()

    /**
     * Fires even when recycle was given a sign that was not registered.
     */
    private val searchRecycledNotifier: Relay<SearchSign> = PublishRelay.create()

    /**
     * A repeated sign from the generator would overwrite both map entries for the earlier search.
     */
    override fun create(startParams: SearchStartParams): SearchSign {
        val sign = SearchSign(stringGenerator.generate())

        this.startParams[sign] = startParams
        searchInstances[sign] = createSearchInstance(sign, startParams)

        // Announced only after both maps hold the entry, so a listener can call start or getStatus
        // on the sign at once.
        searchCreatedNotifier.accept(sign)

        return sign
    }

    override fun start(sign: SearchSign) {
        val search = requireSearch(sign)

        // Any status other than Created is rejected, so a second start on the same search throws.
        if (search.status !is SearchStatus.Created) throw IllegalArgumentException("Search already started")

        // Subscribing starts the request straight away, and the disposable is stored on the Search
        // itself.
        search.disposable = subscribeToStream(search)
    }

    override fun cancel(sign: SearchSign) {
        val search = requireSearch(sign)

        search.cancel()
    }

    /**
     * Unlike recycleAll, this leaves every entry registered, so statuses and start params stay
     * readable afterwards.
     */
    override fun cancelAll() {
        searchInstances.values.forEach {
            it.cancel()
        }
    }

    override fun recycle(sign: SearchSign) {
        searchInstances[sign]?.let {
            it.cancel()
            // Completing the subject ends every stream returned by observeStatus for this sign.
            it.statusSubject.onComplete()
        }

        searchInstances.remove(sign)
        startParams.remove(sign)

        searchRecycledNotifier.accept(sign)
    }

    override fun recycleAll() {
        // recycle removes entries, so iterate over a copy of the keys
        searchInstances.keys.toList().forEach { recycle(it) }
    }

    override fun getStatus(sign: SearchSign): SearchStatus {
        val search = requireSearch(sign)

        return search.status
    }

    override fun getStartParams(sign: SearchSign): SearchStartParams {
        return startParams[sign]
            ?: throw SearchNotFoundException(sign)
    }

    override fun observeStatus(sign: SearchSign): Observable<SearchStatus> {
        val search = requireSearch(sign)

        // hide() stops callers from casting back to the subject and pushing their own statuses.
        return search.statusSubject.hide()
    }

    override fun observeSearchCreated(): Observable<SearchSign> {
        return searchCreatedNotifier.hide()
    }

    override fun observeSearchRecycled(): Observable<SearchSign> {
        return searchRecycledNotifier.hide()
    }

    private fun requireSearch(sign: SearchSign): Search {
        return searchInstances[sign]
            ?: throw SearchNotFoundException(sign)
    }

    private fun subscribeToStream(search: Search): Disposable {
        // observeOn moves mapping and delivery onto the computation scheduler. onErrorReturn turns
        // a stream error into one final status from StartErrorFunction, after which the stream
        // completes, so no onError handler is needed. The observer runs before the subject emits,
        // so the result data source is updated before status subscribers react.
        return search.searchStream
            .observeOn(Schedulers.computation())
            .map(MapToStatusFunction(search))
            .doOnSubscribe(StartSubscriptionConsumer(search))
            .onErrorReturn(StartErrorFunction(search))
            .subscribeBy(
                onNext = { status ->
                    search.observer(status, search.result)
                    search.statusSubject.onNext(status)
                },
            )
    }

    /**
     * Each search gets its own SearchApi and OkHttpClient. The !! on searchParams and on the first
     * language's origin throw if either is null, and first() throws if no languages are
     * configured.
     */
    private fun createSearchInstance(sign: SearchSign, startParams: SearchStartParams): Search {
        val config = searchFactory.config
        val request = createStartRequest(startParams, config)
        val streamFactory = searchFactory.streamFactory
        val api = createSearchApi(streamFactory.config, streamFactory.interceptor)
        val stream = SearchStream(api, streamFactory.config, request)
        val search = Search(
            sign,
            startParams.searchParams!!,
            stream,
            searchFactory.config.languages.first().origin!!,
            searchFactory.resultProcessor,
            searchFactory.resultFactory,
            observer = { status, result ->
                if (status is SearchStatus.LocallyStarted
                    || status is SearchStatus.RemotelyStarted
                    || status is SearchStatus.ResultReceived
                    || status is SearchStatus.Finished
                ) {
                    // Only these four statuses store the result, so any other status leaves the
                    // last stored result unchanged.
                    resultDataSource.set(sign, result)
                }
            },
        )
        return search
    }

    private fun createStartRequest(startParams: SearchStartParams, config: SearchConfig): SearchStartRequest {
        val searchParams = startParams.searchParams!!
        // Each segment becomes one direction; the date is sent as its toString form.
        val directions = searchParams.segments.map { segment ->
            DirectionDto(segment.origin.code, segment.destination.code, segment.date.toString())
        }
        val passengers = searchParams.passengers
        val passengersDto = PassengersDto(passengers.adults, passengers.children, passengers.infants)
        val searchParamsDto = SearchParamsDto(directions, passengersDto, searchParams.tripClass.value)

        val features = startParams.searchFeatures
        // Each flag is true only when that feature is in the set, and the argument order must
        // match the FeaturesDto constructor.
        val featuresDto = FeaturesDto(
            features.contains(SearchFeature.ASSISTED),
            features.contains(SearchFeature.TOUR_TICKETS),
            features.contains(SearchFeature.BRAND_TICKET),
            features.contains(SearchFeature.BADGES),
            features.contains(SearchFeature.PREROLL_QUESTION),
            features.contains(SearchFeature.CREDIT_PARTNER),
            features.contains(SearchFeature.TOP_FILTERS),
            features.contains(SearchFeature.DIRECT_FLIGHTS),
        )

        // A missing citizenship is sent as null. Each gate origin is parsed with toInt, which
        // throws NumberFormatException if it is not numeric.
        return SearchStartRequest(
            searchParamsDto,
            featuresDto,
            config.marker,
            config.citizenship?.origin,
            config.market,
            config.currency.code,
            // every configured language is sent with the same weight
            config.languages.associate { it.origin!! to 1.0 },
            startParams.gates.map { it.origin.toInt() },
            startParams.tickets.map { it.origin },
            SearchStartRequestDebugDto(),
        )
    }

    private fun createSearchApi(config: SearchServiceConfig, interceptor: Interceptor?): SearchApi {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(config.hostUrl.toString().toHttpUrl())

        // Timeouts are converted through nanoseconds to whole milliseconds, so sub-millisecond
        // parts are dropped; for example, 1500 microseconds becomes 1 ms.
        val clientBuilder = OkHttpClient.Builder()
            .readTimeout(java.time.Duration.ofNanos(config.readTimeout.toNanos()).toMillis(), TimeUnit.MILLISECONDS)
            .connectTimeout(java.time.Duration.ofNanos(config.connectTimeout.toNanos()).toMillis(), TimeUnit.MILLISECONDS)
            .dns(config.dns.toOkHttpDns())
            .addInterceptor(
                RequestHeadersInterceptor(
                    listOf(
                        ContentTypeHeader("application/json"),
                        ClientTypeHeader(config.clientType),
                        RefererHeader(config.referrer),
                    ),
                ),
            )
        // Application interceptors run in the order they are added: header injection, then the
        // optional caller interceptor, then ConnectionErrorInterceptor, then logging. Logging
        // comes last, so it sees the headers added before it.
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor)
        }
        clientBuilder.addInterceptor(ConnectionErrorInterceptor())
        config.logger?.let { logger ->
            val loggingInterceptor = HttpLoggingInterceptor(logger.toOkHttpLogger())
            // Each Logger level maps one to one onto the OkHttp logging level of the same name.
            loggingInterceptor.level = when (logger.level) {
                Logger.Level.NONE -> HttpLoggingInterceptor.Level.NONE
                Logger.Level.BASIC -> HttpLoggingInterceptor.Level.BASIC
                Logger.Level.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
                Logger.Level.BODY -> HttpLoggingInterceptor.Level.BODY
            }
            clientBuilder.addInterceptor(loggingInterceptor)
        }

        // ignoreUnknownKeys lets responses carry fields the DTOs do not declare without failing to
        // decode.
        val json = Json { ignoreUnknownKeys = true }

        return retrofitBuilder
            .client(clientBuilder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(SearchApi::class.java)
    }
}
