/*
 * Holds the loaded home data container in memory; getHomeData gives null until one is set, and
 * again after clear().
 */
package com.miretra.fleetsmarthub.managers

import com.miretra.fleetsmarthub.model.HomeData
import com.miretra.fleetsmarthub.model.HomeDataContainer

class HomeManager {
    var homeDataContainer: HomeDataContainer? = null
    fun getHomeData(): HomeData? {
        return homeDataContainer?.homeData
    }

    fun clear() {
        this.homeDataContainer = null
    }
}
