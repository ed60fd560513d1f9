/*
 * Date-time value stored as ISO local date-time text in a string entry; get parses it only when
 * the key exists, otherwise it returns the default, and setting null removes the entry.
 */
package io.denison.typedvalue.date

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Kept as ISO local date-time text; reads null while nothing is stored.
 */
open class LocalDateTimeValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: LocalDateTime? = null
) : TypedValue<LocalDateTime?>(delegate, key, default) {

    override fun get(): LocalDateTime? =
        if (delegate.contains(key)) {
            LocalDateTime.parse(delegate.getString(key, ""), DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } else {
            defaultValue
        }

    override fun set(value: LocalDateTime?) {
        if (value == null) {
            // Removing rather than storing text keeps contains false, so get falls back to the
            // default.
            delegate.remove(key)
        } else {
            delegate.putString(key, value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        }
    }
}
