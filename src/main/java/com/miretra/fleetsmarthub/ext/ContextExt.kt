/*
 * Resolves colour and drawable resources through ContextCompat, and can tint a drawable with a
 * colour resource.
 */
package com.miretra.fleetsmarthub.ext

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

fun Context.applyColor(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}
fun Context.applyDrawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Context.applyDrawable(drawableResId: Int, fillColorResId: Int): Drawable? {
    val result = applyDrawable(drawableResId)
    result?.let {
        val color = applyColor(fillColorResId)
        // mutate stops the filter reaching other drawables sharing its state; SRC_IN keeps the
        // shape's alpha.
        val drawable = it.mutate()
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        return drawable
    }
    return null
}
