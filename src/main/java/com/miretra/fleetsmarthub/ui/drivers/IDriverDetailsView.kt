/*
 * Calls the details activity accepts: phone-edit results, updates from DriverDetailsPresenter, and
 * clicks on the phone and email rows.
 */
package com.miretra.fleetsmarthub.ui.drivers

import com.miretra.fleetsmarthub.ui.base.BaseView

interface IDriverDetailsView: BaseView {

    fun phoneValidInput(phoneNum: String)

    fun phoneFormatNotValid()

    fun phoneUpdateSucceeded(phoneNum: String?)

    fun enterPhoneEditMode()

    fun phoneRowClicked()

    fun emailRowClicked()

}
