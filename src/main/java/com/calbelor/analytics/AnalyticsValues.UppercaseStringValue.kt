/*
 * Stores text as it is given but returns it in uppercase on read, using the default locale's
 * rules.
 */
package com.calbelor.analytics

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

class UppercaseStringValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : StringValue(delegate, key, "") {
    override fun get(): String = super.get().toUpperCase()
}
