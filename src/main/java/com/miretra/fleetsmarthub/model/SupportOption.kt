/*
 * Immutable value holding a title plus an activity string and integer resource, either possibly
 * null.
 */
package com.miretra.fleetsmarthub.model

data class SupportOption(
    val title: String,
    val activity: String?,
    val resource:Int?
)
