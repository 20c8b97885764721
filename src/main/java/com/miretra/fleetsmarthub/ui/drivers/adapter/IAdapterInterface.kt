/*
 * Callbacks that the driver list rows call: row taps by position, contact edits and phone number
 * checks.
 */
package com.miretra.fleetsmarthub.ui.drivers.adapter

import io.reactivex.subjects.PublishSubject

interface IAdapterInterface {
    val editSignalSubject: PublishSubject<Int>
    fun contactEditIconClicked()
    fun rowClicked(pos: Int)
    fun phoneNumValid(phone: String)
    fun phoneNumNotValid()
}
