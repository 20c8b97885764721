// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Needs no initialized Maps SDK here, unlike Google Maps.
 */
object BitmapDescriptorFactory {

    fun fromBitmap(image: Bitmap?): BitmapDescriptor = BitmapDescriptor(image)
}
