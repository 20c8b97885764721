/*
 * Converts between ZonedDateTime and text: parsing tries the ISO form, then a millisecond pattern
 * with a numeric offset, and returns null when both fail; formatting writes an ISO instant in UTC.
 */
package com.miretra.fleetsmarthub.utils

import android.text.TextUtils

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZoneDateTimeFormatter {
    fun getZoneDateTimeFromUtcString(utcDateString: String): ZonedDateTime? {
        if (TextUtils.isEmpty(utcDateString)) {
            return null
        }
        var zonedDateTime = try {
            ZonedDateTime.parse(utcDateString)
        } catch (e: RuntimeException) {
            null
        }
        if (zonedDateTime == null) {
            zonedDateTime = try {
                // Z reads offsets such as +0000 without a colon, which the ISO parse rejects.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                ZonedDateTime.parse(utcDateString, formatter)
            } catch (e: RuntimeException) {
                null
            }
        }
        return zonedDateTime
    }

    fun getUtcStringFromZoneDateTime(time: ZonedDateTime): String {
        // ISO_INSTANT converts to UTC and ends with Z, dropping the zone.
        return time.format(DateTimeFormatter.ISO_INSTANT)
    }
}
