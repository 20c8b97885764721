package com.miretra.fleetsmarthub.network.json

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/**
 * Reads a JSON number or numeric string into BigDecimal without passing through double, so amounts
 * stay exact. JSON null and an empty string read as null; other text fails as a JSON syntax error.
 */
class BigDecimalTypeAdapter : TypeAdapter<BigDecimal>() {

    override fun write(out: JsonWriter, value: BigDecimal?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // nextString also returns a number token as its text.
        val text = reader.nextString()
        if (text.isBlank()) {
            return null
        }
        try {
            return BigDecimal(text.trim())
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }
}
