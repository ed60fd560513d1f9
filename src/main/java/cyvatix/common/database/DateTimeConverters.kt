package cyvatix.common.database

import androidx.room.TypeConverter
import org.threeten.bp.LocalDateTime

/**
 * Stores date-times as ISO-8601 text, which also sorts in time order.
 */
class DateTimeConverters {

    @TypeConverter
    fun toText(dateTime: LocalDateTime): String = dateTime.toString()

    @TypeConverter
    fun fromText(text: String): LocalDateTime = LocalDateTime.parse(text)
}
