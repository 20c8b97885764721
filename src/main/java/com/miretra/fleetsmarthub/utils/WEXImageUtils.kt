package com.miretra.fleetsmarthub.utils

import android.net.Uri
import com.miretra.fleetsmarthub.managers.PreferenceManager

object WEXImageUtils {

    /**
     * HomeFragment passes the logo's height and then its width (twice the height), the size of
     * imageview_brand_icon. For brand "WEX", 50 and 100 px give
     * PreferenceManager.baseImageUrl + "brands/WEX/logo?width=100&height=50".
     */
    fun getBrandImageUrl(brand: String, height: Int, width: Int): String {
        return PreferenceManager.baseImageUrl + "brands/" + Uri.encode(brand) + "/logo?width=" + width + "&height=" + height
    }
}
