// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment, which needs Play
// services: an androidx Fragment that shows a plain grey View as the map and hands its GoogleMap
// to getMapAsync's callbacks on the main thread once that view exists.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private val map = GoogleMap()
    private val pendingCallbacks = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = View(inflater.context)
        mapView.setBackgroundColor(Color.LTGRAY)
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (callback in pendingCallbacks) {
            deliver(callback)
        }
        pendingCallbacks.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) {
            deliver(callback)
        } else {
            pendingCallbacks.add(callback)
        }
    }

    private fun deliver(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
