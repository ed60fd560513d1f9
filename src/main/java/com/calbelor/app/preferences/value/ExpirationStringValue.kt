/*
 * A StringValue whose text is returned only while fewer than `expiration` milliseconds have passed
 * since the last set. Each write also stores a "<key>.TIMESTAMP" entry, which get compares against
 * the clock.
 */
package com.calbelor.app.preferences.value

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

class ExpirationStringValue(
    delegate: KeyValueDelegate,
    key: String,
    val expiration: Long
) : StringValue(delegate, key, "") {

    override fun get(): String {
        // With no stamp stored, this is just `expiration`, long in the past. Example: stamp 1,000
        // plus 604,800,000 expires at 604,801,000, and the strict comparison counts that exact
        // moment as expired.
        val expirationTimestamp = delegate.getLong("$key.TIMESTAMP", 0L) + expiration
        return if (expirationTimestamp > System.currentTimeMillis()) {
            delegate.getString(key, "")
        } else {
            ""
        }
    }

    override fun set(value: String) {
        delegate.putString(key, value)
        delegate.putLong("$key.TIMESTAMP", System.currentTimeMillis())
    }
}
