/*
 * Holds one account's current invoice figures (balances, credit, amounts and dates, all nullable)
 * and carries them across Android Parcels. Writing and reading go field by field in one fixed
 * order: strings use writeString, and amounts and dates use writeSerializable. The reader
 * therefore rebuilds the constructor arguments by position. Two derived properties format the
 * payment due date for display and give an empty string when it is absent.
 */
package com.miretra.fleetsmarthub.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.fleetsmarthub.ext.getLocalTimeString
import java.math.BigDecimal
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class CurrentInvoiceSummary(
    val accountNumber: String?,
    val availableCredit: BigDecimal?,
    val billedAmount: BigDecimal?,
    val billingDate: ZonedDateTime?,
    val closingDate: ZonedDateTime?,
    val creditLimit: BigDecimal?,
    val currentBalance: BigDecimal?,
    val currentBalanceAsOf: ZonedDateTime?,
    val invoiceId: String?,
    val invoiceNumber: String?,
    val minimumPaymentDue: BigDecimal?,
    val paymentDueDate: ZonedDateTime?,
    val pendingAmount: BigDecimal?,
    val statementBalance: BigDecimal?,
    val unbilledAmount: BigDecimal?
) : Parcelable {

    /**
     * The companion must be named CREATOR, since that is the field the Parcelable framework looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CurrentInvoiceSummary> {
        override fun createFromParcel(parcel: Parcel): CurrentInvoiceSummary {
            // Values are read in exactly the order writeToParcel writes them. Adding, removing or
            // reordering a field means changing both, or values land in the wrong slot or a cast
            // fails.
            return CurrentInvoiceSummary(
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<CurrentInvoiceSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No field holds a file descriptor, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null strings and null serializables are written as markers and read back as null, so
        // every nullable field round-trips.
        parcel.run {
            writeString(accountNumber)
            writeSerializable(availableCredit)
            writeSerializable(billedAmount)
            writeSerializable(billingDate)
            writeSerializable(closingDate)
            writeSerializable(creditLimit)
            writeSerializable(currentBalance)
            writeSerializable(currentBalanceAsOf)
            writeString(invoiceId)
            writeString(invoiceNumber)
            writeSerializable(minimumPaymentDue)
            writeSerializable(paymentDueDate)
            writeSerializable(pendingAmount)
            writeSerializable(statementBalance)
            writeSerializable(unbilledAmount)
        }
    }

    // valid format MM/dd
    val paymentDueDateString: String
        get() {
            val pattern = "MM/dd"
            // A new formatter is built on each read of the property.
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)

            // A null due date skips run, and the elvis yields "". Under this pattern a 5 March
            // date renders as 03/05.
            return paymentDueDate?.run {
                getLocalTimeString(formatter)
            } ?: ""
        }

    // valid format MMM dd
    val paymentDueDateString2: String
        get() {
            // MMM gives the short month text in the default locale, so 5 March reads "Mar 05" in
            // English.
            val pattern = "MMM dd"
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)

            return paymentDueDate?.run {
                getLocalTimeString(formatter)
            } ?: ""
        }
}
