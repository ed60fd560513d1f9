/*
 * Date value stored as ISO local date text in a string entry; get parses it only when the key
 * exists, otherwise it returns the default.
 */
package io.denison.typedvalue.date

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Kept as ISO local date text; reads null while nothing is stored.
 */
open class LocalDateValue(
    delegate: KeyValueDelegate,
    key: String?,
    default: LocalDate? = null
) : TypedValue<LocalDate?>(delegate, key, default) {

    override fun get(): LocalDate? =
        if (delegate.contains(key)) {
            LocalDate.parse(delegate.getString(key, ""), DateTimeFormatter.ISO_LOCAL_DATE)
        } else {
            defaultValue
        }

    override fun set(value: LocalDate?) {
        if (value == null) {
            // A null value clears the key, so a later get returns the default instead of parsing.
            delegate.remove(key)
        } else {
            delegate.putString(key, value.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
    }
}
