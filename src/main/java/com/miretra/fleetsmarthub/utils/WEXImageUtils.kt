package com.miretra.fleetsmarthub.utils

import android.net.Uri
import com.miretra.fleetsmarthub.BuildConfig

object WEXImageUtils {

    /**
     * HomeFragment passes the logo's height and then its width (twice the height), the size of
     * imageview_brand_icon. For brand "WEX", 50 and 100 px give
     * BuildConfig.WEXONLINE_IMAGE_URL + "brands/WEX/logo?width=100&height=50".
     */
    fun getBrandImageUrl(brand: String, height: Int, width: Int): String {
        return BuildConfig.WEXONLINE_IMAGE_URL + "brands/" + Uri.encode(brand) + "/logo?width=" + width + "&height=" + height
    }
}
