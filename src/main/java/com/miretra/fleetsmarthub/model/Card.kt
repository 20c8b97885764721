/*
 * Holds a card's identifiers, embossing values and status, where status is the only field that
 * cannot be null. cardWithNewStatus returns a copy with just the status replaced and leaves the
 * original as it was. The Parcelable methods write and read the seven fields in one fixed order.
 */
package com.miretra.fleetsmarthub.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.fleetsmarthub.ext.toWordsCap

data class Card(
    val accountId: String?,
    val cardId: String?,
    val embossedCardNumber: String?,
    val embossingValue1: String?,
    val embossingValue2: String?,
    val embossingValue3: String?,
    val status: String
) : Parcelable {

    val statusString: String
        get() {
            // Worked out from status on every read, so it follows the current status and is
            // neither stored nor parcelled.
            return status.toWordsCap()
        }

    fun cardWithNewStatus(newStatus: String): Card {
        return copy(status = newStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(cardId)
        parcel.writeString(embossedCardNumber)
        parcel.writeString(embossingValue1)
        parcel.writeString(embossingValue2)
        parcel.writeString(embossingValue3)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // The !! on the last read throws if the status slot held null; a Card written by
            // writeToParcel never has one, since status is non-null.
            return Card(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
