/*
 * Converts to the same instant in the device's default zone, then formats it.
 */
package com.miretra.fleetsmarthub.ext

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

fun ZonedDateTime.getLocalTimeString(formatter: DateTimeFormatter): String =
        this.withZoneSameInstant(ZoneId.systemDefault()).format(formatter)
