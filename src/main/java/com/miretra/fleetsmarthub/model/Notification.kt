/*
 * Holds a notification's title and message, plus a warning message with its start date and from
 * and to values.
 */
package com.miretra.fleetsmarthub.model

class Notification(val id: String,
                   val title: String,
                   val message: String,
                   val warn_message: String,
                   val warn_start_date: String,
                   val from: String,
                   val to: String)
