/*
 * Models a driver record that can be passed between Android components as a Parcelable, and
 * derives display text and status flags from its nullable name and status fields. writeToParcel
 * and createFromParcel must keep the same field order, because the parcel carries values in
 * sequence without field names.
 */
package com.miretra.fleetsmarthub.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.fleetsmarthub.ext.toWordsCap

data class Driver(
    var cellPhoneNumber: String?,
    val driverId: String,
    val emailAddress: String?,
    val accountId: String,
    val phoneNumber: String?,
    val promptId: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String = "",
    val status: String?,
    val statusDate: String?,
    val shared: Boolean,
    val sourceSystem: String?
) : Parcelable {

    /**
     * Example: a null firstName and lastName "SMITH" format to " SMITH", which trim turns into
     * "SMITH" before toWordsCap runs.
     */
    val driverName: String
        get() {
            // A null firstName leaves the last name alone.
            return String.format("%s %s", firstName ?: "", lastName).trim().toWordsCap()
        }

    val statusString: String
        get() {
            return status?.toWordsCap() ?: ""
        }

    val isActive: Boolean
        get() {
            // The match ignores case, so "active" also counts; a null status gives false because
            // null == 0 is false.
            return status?.compareTo("ACTIVE", true) == 0
        }

    val isSuspended: Boolean
        get() {
            return status?.compareTo("SUSPENDED", true) == 0
        }

    val isTerminated: Boolean
        get() {
            return status?.compareTo("TERMINATED", true) == 0
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellPhoneNumber)
        parcel.writeString(driverId)
        parcel.writeString(emailAddress)
        parcel.writeString(accountId)
        parcel.writeString(phoneNumber)
        parcel.writeString(promptId)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(status)
        parcel.writeString(statusDate)
        // The boolean is written as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (shared) 1 else 0)
        parcel.writeString(sourceSystem)
    }

    companion object CREATOR : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            // Arguments follow the constructor order; driverId, accountId and lastName are forced
            // non-null with !!, so a parcel holding null for them throws.
            return Driver(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }
}
