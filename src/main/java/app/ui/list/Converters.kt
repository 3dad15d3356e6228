package app.ui.list

import androidx.room.TypeConverter
import app.stream.StreamType
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * TypeConverters for our custom data types
 */
@SuppressWarnings("unused")
object Converters {

    @TypeConverter
    fun fromEpochMillis(epochMillis: Long?): OffsetDateTime? {
        return if (epochMillis != null)
            // Values are always read back with the UTC offset, so the instant survives but the
            // original offset does not.
            OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC)
        else null
    }

    @TypeConverter
    fun toEpochMillis(offsetDateTime: OffsetDateTime?): Long? {
        // Sub-millisecond precision is dropped.
        return offsetDateTime?.withOffsetSameInstant(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    }

    @TypeConverter
    fun toStreamType(value: String) = enumValueOf<StreamType>(value)

    @TypeConverter
    fun fromStreamType(streamType: StreamType) = streamType.name
}
