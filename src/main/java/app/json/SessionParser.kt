package app.json

import app.sdk.core.consistency.ConsistencyItem

/**
 * The consistency check of stored JSON under the name the SDK controller calls it by.
 */
object SessionParser {

    fun isConsistent(json: String?, items: List<ConsistencyItem>?): Boolean =
        app.sdk.core.consistency.SessionParser.isMatching(json, items)
}
