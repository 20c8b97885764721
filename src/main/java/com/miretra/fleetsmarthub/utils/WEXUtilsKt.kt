/*
 * Converts dp to whole pixels using display density, truncating fractions.
 */
package com.miretra.fleetsmarthub.utils

import android.content.Context

fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()
