// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
