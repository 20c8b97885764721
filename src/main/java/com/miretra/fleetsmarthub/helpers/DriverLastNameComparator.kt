/*
 * Orders drivers by last name, ignoring case; the class name itself serves as the comparator
 * through its companion object.
 */
package com.miretra.fleetsmarthub.helpers

import com.miretra.fleetsmarthub.model.Driver
import java.util.Comparator

class DriverLastNameComparator {
    companion object : Comparator<Driver> {
        override fun compare(a: Driver, b: Driver): Int {
            return a.lastName.compareTo(b.lastName, true)
        }
    }
}
