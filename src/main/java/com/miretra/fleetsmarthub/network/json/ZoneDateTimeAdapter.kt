package com.miretra.fleetsmarthub.network.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.miretra.fleetsmarthub.utils.ZoneDateTimeFormatter
import org.threeten.bp.ZonedDateTime

/**
 * Reads and writes ZonedDateTime through ZoneDateTimeFormatter: written as a UTC instant such as
 * "2024-03-07T15:04:05Z"; read from the ISO zoned form or "yyyy-MM-dd'T'HH:mm:ss.SSSZ". JSON null
 * and text neither form accepts read as null.
 */
class ZoneDateTimeAdapter : TypeAdapter<ZonedDateTime>() {

    override fun write(out: JsonWriter, value: ZonedDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(ZoneDateTimeFormatter.getUtcStringFromZoneDateTime(value))
        }
    }

    override fun read(reader: JsonReader): ZonedDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return ZoneDateTimeFormatter.getZoneDateTimeFromUtcString(reader.nextString())
    }
}
