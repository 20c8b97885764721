// Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions: keeps what the app
// sets, for GoogleMap.addMarker.
package com.google.android.gms.maps.model

/**
 * Keeps only position, icon and title, far fewer options than Google Maps' MarkerOptions.
 */
class MarkerOptions {

    internal var markerPosition: LatLng? = null
    internal var markerIcon: BitmapDescriptor? = null
    internal var markerTitle: String? = null

    fun position(latLng: LatLng): MarkerOptions {
        markerPosition = latLng
        return this
    }

    fun icon(iconDescriptor: BitmapDescriptor?): MarkerOptions {
        markerIcon = iconDescriptor
        return this
    }

    fun title(title: String?): MarkerOptions {
        markerTitle = title
        return this
    }
}
