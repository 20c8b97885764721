package com.miretra.fleetsmarthub.utils

import android.net.Uri
import com.miretra.fleetsmarthub.BuildConfig

object WEXImageUtils {

    /**
     * For brand "WEX" at 50 x 100 px this gives
     * BuildConfig.WEXONLINE_IMAGE_URL + "brands/WEX/logo?width=50&height=100".
     */
    fun getBrandImageUrl(brand: String, width: Int, height: Int): String {
        return BuildConfig.WEXONLINE_IMAGE_URL + "brands/" + Uri.encode(brand) + "/logo?width=" + width + "&height=" + height
    }
}
