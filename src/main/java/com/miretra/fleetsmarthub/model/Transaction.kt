/*
 * Holds one fleet card transaction, formats its dates, names and card number as display strings,
 * and lets it travel between Android components as a Parcelable. Date helpers go through
 * getLocalTimeString with a per-call pattern. Null post dates format as empty strings.
 * writeToParcel and createFromParcel must list the fields in the same positional order. Strings
 * are written directly, while amounts and dates are written as Serializable objects.
 */
package com.miretra.fleetsmarthub.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.fleetsmarthub.ext.getLocalTimeString
import java.math.BigDecimal
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class Transaction(
    val accountName: String = "",
    val currentOdometer: String?,
    val customVehicleId: String = "",
    val driverFirstName: String = "",
    val driverLastName: String = "",
    val driverMiddleName: String?,
    val embossedAccountNumber: String = "",
    val embossedCardNumber: String = "",
    val grossCost: BigDecimal?,
    val merchantAddress: String = "",
    val merchantBrand: String?,
    val merchantCity: String = "",
    val merchantName: String = "",
    val merchantState: String = "",
    val merchantZipCode: String = "",
    val netCost: BigDecimal?,
    val postDate: ZonedDateTime?,
    val productDescription: String = "",
    val transactionDate: ZonedDateTime,
    val transactionId: String?,
    val authorizationAmount: BigDecimal?
) : Parcelable {

    /**
     * The year is shown only when the transaction's year, taken in the device zone, is earlier
     * than the current year in that zone. A transaction from last year reads like "MMM d, yyyy",
     * while one from this year, or from a later year, reads like "MMM d".
     */
    fun getTransactionDateStringWithYearForPreviousYear() : String {
        return if (transactionDate.withZoneSameInstant(ZoneId.systemDefault()).year < ZonedDateTime.now(
                ZoneId.systemDefault())
                .year) {
            transactionDate.getLocalTimeString(DateTimeFormatter.ofPattern("MMM d, yyyy"))
        } else {
            transactionDate.getLocalTimeString(DateTimeFormatter.ofPattern("MMM d"))
        }
    }

    /**
     * Unlike the list form below, "dd" pads the day to two digits and "MMMM" spells the month out
     * in full.
     */
    fun getPostTransactionDetailDateHeaderString(): String {
        return postDate?.getLocalTimeString(DateTimeFormatter.ofPattern("MMMM dd, yyyy")) ?: ""
    }

    fun getPostTransactionDateString(): String {
        return postDate?.getLocalTimeString(DateTimeFormatter.ofPattern("MMM d")) ?: ""
    }

    fun getDriverFullName() : String {
        // The middle name is left out, and so is a missing (null) name. An empty first name gives a
        // leading space, as in " Smith".
        return listOfNotNull(driverFirstName, driverLastName).joinToString(" ")
    }

    fun getCityStateString() : String {
        // Blank city and state still give the bare separator ", ".
        return "%s, %s".format(merchantCity, merchantState)
    }

    fun getTransactionDateWithTimeString() : String {
        // "hh" is the 12-hour clock, so "a" is needed to tell AM from PM.
        return transactionDate.getLocalTimeString(DateTimeFormatter.ofPattern("MMM d, hh:mm a"))
    }

    fun getCardNumberString() : String {
        // Five bullet characters and a space come before whatever embossedCardNumber holds, which
        // is inserted unchanged.
        return "\u2022\u2022\u2022\u2022\u2022 %s".format(embossedCardNumber)
    }

    /**
     * Each value is written in constructor order, because createFromParcel reads them back by
     * position. A field added here must go in the same slot there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(currentOdometer)
        parcel.writeString(customVehicleId)
        parcel.writeString(driverFirstName)
        parcel.writeString(driverLastName)
        parcel.writeString(driverMiddleName)
        parcel.writeString(embossedAccountNumber)
        parcel.writeString(embossedCardNumber)
        parcel.writeSerializable(grossCost)
        parcel.writeString(merchantAddress)
        parcel.writeString(merchantBrand)
        parcel.writeString(merchantCity)
        parcel.writeString(merchantName)
        parcel.writeString(merchantState)
        parcel.writeString(merchantZipCode)
        parcel.writeSerializable(netCost)
        parcel.writeSerializable(postDate)
        parcel.writeString(productDescription)
        parcel.writeSerializable(transactionDate)
        parcel.writeString(transactionId)
        parcel.writeSerializable(authorizationAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Reads follow the write order exactly. The "!!" on non-null String fields, and the
            // non-null cast for transactionDate, throw if the parcel holds null in those slots.
            return Transaction(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString()!!,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?
            )
        }

        /**
         * The framework fills this null-initialised array when it unparcels arrays of
         * transactions.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

}
