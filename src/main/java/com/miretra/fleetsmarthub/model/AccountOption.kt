/*
 * Groups three integer values, title, icon and layout, for one account option.
 */
package com.miretra.fleetsmarthub.model

data class AccountOption(
    val title: Int,
    val icon: Int,
    val layout: Int
)
