/*
 * Wraps a read-only list of Notification entries in a single holder object.
 */
package com.miretra.fleetsmarthub.model

class SystemNotifications(
    val notifications: List<Notification>
)
