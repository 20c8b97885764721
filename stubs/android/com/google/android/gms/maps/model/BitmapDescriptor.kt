// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: keeps the bitmap.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap?)
