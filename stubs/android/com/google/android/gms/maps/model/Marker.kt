// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker that GoogleMap keeps;
// showing its info window asks the map's InfoWindowAdapter for the view.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(
    private val map: GoogleMap,
    val position: LatLng?,
    val title: String?,
    val icon: BitmapDescriptor?
) {

    var isInfoWindowShown: Boolean = false
        private set

    fun showInfoWindow() {
        isInfoWindowShown = true
        map.showInfoWindow(this)
    }
}
