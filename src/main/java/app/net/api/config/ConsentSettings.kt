package app.net.api.config

import app.sdk.core.consistency.ConsistencyItem

/**
 * The keys of the stored consent (CheckResponse.SdkConsent), for the consistency check.
 */
object ConsentSettings {

    @JvmField
    val CONSISTENCY_LIST: List<ConsistencyItem> = listOf(ConsistencyItem("api", false))
}
