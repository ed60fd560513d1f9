/*
 * Evaluates feature flags for one entity that describes this app and device, and turns the results
 * into Variant sets. requestEach builds the context, sends one evaluate request, logs the context
 * and the flag-variant pairs on success, and then prefers a locally stored variant over the
 * server's answer. requestSingle runs requestEach for a single flag and narrows the set to that
 * flag's variant.
 */
package cyvatix.common.flagr.data.repository

import cyvatix.common.flagr.data.api.FlagrService
import cyvatix.common.flagr.data.api.model.EvaluateRequestDto
import cyvatix.common.flagr.domain.model.Flag
import cyvatix.common.flagr.domain.model.Variant
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale
import kotlin.math.pow

/**
 * appCurrency and appRegion are called on every request, so their current values are sent. Device
 * and version are worked out only once.
 */
class FlagrRepositoryImpl(
    private val appCurrency: () -> String,
    private val appRegion: () -> String,
    appVersionName: String,
    private val flagrService: FlagrService,
    private val flagrStorage: FlagrStorage,
    private val statisticsTracker: StatisticsTracker,
    isTablet: Boolean,
    private val token: String,
    private val osVersion: Int,
) : FlagrRepository {

    private val lazyDevice: String by lazy {
        if (isTablet) {
            "tablet"
        } else {
            "mobile"
        }
    }

    /**
     * App version name to double value.
     * Example: "6.17.5" to 061705
     */
    private val lazyVersion: Double by lazy {
        // Every character other than a digit or a dot is dropped first, so "6.17.5-beta" becomes
        // "6.17.5".
        val version = Regex("[^\\d.]").replace(appVersionName, "")
        val parts = version.split(".")
            .map { it.toDouble() }
            .take(3)

        var result = 0.0
        // Part i takes two decimal digits at weight 10^((2-i)*2). For example, "6.17.5" gives 5 +
        // 1700 + 60000 = 61705, and "6.17" gives 61700. A part of 100 or more runs into the next
        // part's digits.
        for (i in parts.indices.reversed()) {
            result += 10.0.pow((2 - i) * 2) * parts[i]
        }
        result
    }

    override fun requestEach(vararg flags: Flag): Single<Set<Variant>> {
        val entityContext = mutableMapOf<String, Any>(
            "currency" to appCurrency(),
            "device" to lazyDevice,
            "lang" to Locale.getDefault().language,
            "market" to appRegion().lowercase(Locale.ROOT),
            "os" to "android",
            "osVersion" to osVersion,
            "platform" to "native",
            "token" to token,
            "version" to lazyVersion,
        )

        // These are added after the defaults, so a flag parameter with the same key replaces the
        // default, and later flags win over earlier ones.
        flags.forEach { entityContext.putAll(it.additionalParams) }

        // toJsonValues runs here, at call time, so an unsupported value type throws before any
        // Single is returned.
        val entity = EvaluateRequestDto.EntityDto(
            token,
            entityContext.toJsonValues(),
        )

        val evaluationEntities = listOf(entity)
        // Duplicate flag keys collapse into one.
        val flagKeys = flags
            .map { it.key }
            .toHashSet<String>()

        val request = EvaluateRequestDto(
            evaluationEntities,
            flagKeys,
        )

        // A stored variant for a flag key takes precedence over the server's answer. Results with
        // no variant key and no stored value are dropped. Attachment values that are JSON strings
        // lose their quotes, and all others keep their JSON text.
        return flagrService.evaluate(request)
            .doOnSuccess { response ->
                val event = FetchFlagsEvent(request, response)
                // The request holds exactly one entity, so this is the context built above, logged
                // with its values as plain strings.
                val context = event.request.entities.firstOrNull()?.context
                statisticsTracker.trackEvent(
                    event,
                    mapOf<StatisticsParam, Any>(
                        StatisticsParam.CustomParam("context") to context?.mapValues { it.value.jsonPrimitive.content }.orEmpty(),
                        StatisticsParam.CustomParam("flags") to response.evaluationResults.map { "${it.flagKey}-${it.variantKey}" },
                    ),
                )
            }.map { result ->
                result.evaluationResults.mapNotNull { evaluationResult ->
                    flagrStorage.get(evaluationResult.flagKey) ?: evaluationResult.variantKey?.let { variantKey ->
                        Variant(
                            evaluationResult.flagKey,
                            variantKey,
                            evaluationResult.variantAttachment
                                .orEmpty()
                                .mapValues { (_, value) ->
                                    if (value is JsonPrimitive && value.isString) {
                                        value.content
                                    } else {
                                        value.toString()
                                    }
                                }
                        )
                    }
                }.toSet()
            }
    }

    override fun requestSingle(flag: Flag): Maybe<Variant> {
        // Maybe.fromCallable completes empty when find returns null, so the result is empty if no
        // variant came back for this key.
        return requestEach(flag)
            .flatMapMaybe { variants ->
                Maybe.fromCallable {
                    variants.find { it.flagKey == flag.key }
                }
            }
    }

    /**
     * Only Boolean, Number and String values are accepted. Any other type throws
     * IllegalArgumentException.
     */
    private fun Map<String, Any>.toJsonValues(): Map<String, JsonPrimitive> {
        val result = mapValues { (_, value) ->
            when (value) {
                is Boolean -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is String -> JsonPrimitive(value)
                else -> throw IllegalArgumentException("Unsupported json literal $value")
            }
        }
        return result
    }

}
