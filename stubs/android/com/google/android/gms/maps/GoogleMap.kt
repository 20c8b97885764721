// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap, which needs Play services: no
// map is drawn. It keeps what the app gives it: the markers added, the camera updates and the
// listeners. After each camera move it reports the camera idle on the main thread, as a map does
// once a move ends, and a marker's info window is made by the InfoWindowAdapter.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {

    val markers: MutableList<Marker> = ArrayList()
    val cameraUpdates: MutableList<CameraUpdate> = ArrayList()

    /** The info window last shown, as made by the InfoWindowAdapter. */
    var infoWindow: View? = null
        private set

    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onCameraIdleListener: OnCameraIdleListener? = null

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(this, options.markerPosition, options.markerTitle, options.markerIcon)
        markers.add(marker)
        return marker
    }

    /** Removes every marker, as the real map's clear does. */
    fun clear() {
        markers.clear()
    }

    fun moveCamera(update: CameraUpdate) {
        cameraUpdates.add(update)
        Handler(Looper.getMainLooper()).post { onCameraIdleListener?.onCameraIdle() }
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        infoWindowAdapter = adapter
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        onMarkerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener) {
        onCameraIdleListener = listener
    }

    internal fun showInfoWindow(marker: Marker) {
        val adapter = infoWindowAdapter
        infoWindow = if (adapter != null) adapter.getInfoWindow(marker) ?: adapter.getInfoContents(marker) else null
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }
}
