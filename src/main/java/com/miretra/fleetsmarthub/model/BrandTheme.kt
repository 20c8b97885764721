package com.miretra.fleetsmarthub.model

/**
 * primaryColor is a colour string for Color.parseColor, such as "#1A5C9E".
 */
data class BrandTheme(val primaryColor: String)
