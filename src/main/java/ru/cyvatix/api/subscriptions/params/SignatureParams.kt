/*
 * Base for signed request bodies: the constructor hashes the token together with the application
 * path and caches the result in a private field, which Gson serializes along with the subclass's
 * own fields.
 */
package ru.cyvatix.api.subscriptions.params

import cyvatix.common.util.MD5
import ru.cyvatix.dependencies.CyvatixDependencies

open class SignatureParams(token: String) {

    private var signature: String? = null

    init {
        signature = generateSignature(token)
    }

    // MD5 of "<api token>:<token>:android:<application path>"
    private fun generateSignature(token: String): String {
        return MD5.hash(
            buildString {
                append("complex_master_api_token_here:")
                append(token)
                append(":")
                append("android")
                append(":")
                append(CyvatixDependencies.dependencies.apiPathProvider().applicationPath)
            }
        )
    }

    /**
     * Returns the cached hash; the token argument is hashed only when nothing is cached.
     */
    open fun getSignature(token: String): String? {
        if (signature == null) {
            signature = generateSignature(token)
        }
        return signature
    }
}
