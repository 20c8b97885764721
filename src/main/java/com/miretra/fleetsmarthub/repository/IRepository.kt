/*
 * Gives repositories a common clear(); the drivers and payments repositories use it to drop their
 * cached list, so the next request goes to the network.
 */
package com.miretra.fleetsmarthub.repository

interface IRepository {
    fun clear()
}
