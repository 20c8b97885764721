// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate: what a camera move asks for,
// either a target and zoom or a scroll in pixels.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(
    val target: LatLng?,
    val zoom: Float?,
    val scrollX: Float,
    val scrollY: Float
)
