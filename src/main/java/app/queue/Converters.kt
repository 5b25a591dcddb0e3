/*
 * Converts between stored values and model types: epoch milliseconds to and from UTC
 * OffsetDateTime, and StreamType to and from its constant name, with null dates passing through as
 * null.
 */
package app.queue

import app.model.StreamType
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

object Converters {
    fun toOffsetDateTime(value: Long?): OffsetDateTime? {
        return value?.let {
            OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
        }
    }

    fun toEpochMillis(date: OffsetDateTime?): Long? {
        // Moving to UTC keeps the instant, so 10:00+02:00 and 08:00Z give the same millis.
        return date?.withOffsetSameInstant(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    }

    fun toStreamType(value: String): StreamType {
        // valueOf throws IllegalArgumentException for any string that is not an exact constant
        // name.
        return StreamType.valueOf(value)
    }

    fun fromStreamType(streamType: StreamType): String {
        return streamType.name
    }
}
