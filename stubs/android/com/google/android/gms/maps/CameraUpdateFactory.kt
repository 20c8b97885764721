// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

/**
 * Works before any map loads, unlike Google Maps, which first needs the Maps SDK initialized.
 */
object CameraUpdateFactory {

    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom, 0f, 0f)

    fun scrollBy(xPixel: Float, yPixel: Float): CameraUpdate = CameraUpdate(null, null, xPixel, yPixel)
}
