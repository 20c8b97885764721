/*
 * Defines a payment record that Android can pass between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order, with the bank account's
 * fields written inline in the middle of the stream. Two helpers turn the scheduled date and the
 * raw status into display text through extension functions.
 */
package com.miretra.fleetsmarthub.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.fleetsmarthub.ext.getLocalTimeString
import com.miretra.fleetsmarthub.ext.toWordsCap
import java.math.BigDecimal
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class Payment(val amount: BigDecimal,
                   val bankAccount: BankAccount,
                   val confirmationNumber: String?,
                   val id: String?,
                   val method: String,
                   val scheduledDate: ZonedDateTime,
                   val status: String): Parcelable {

    companion object CREATOR: Parcelable.Creator<Payment> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. method and status are
         * asserted non-null because they were written from non-null properties, while
         * confirmationNumber and id may come back null.
         */
        override fun createFromParcel(source: Parcel): Payment = Payment(source.readSerializable() as BigDecimal,
                BankAccount.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readSerializable() as ZonedDateTime,
                source.readString()!!)

        override fun newArray(size: Int): Array<out Payment?> = arrayOfNulls(size)
    }

    fun getScheduledDateString(): String {
        val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
        return scheduledDate.getLocalTimeString(formatter)
    }

    fun getStatusString(): String {
        return status.toWordsCap()
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(amount)
        bankAccount.writeToParcel(out, flags)
        out.writeString(confirmationNumber)
        out.writeString(id)
        out.writeString(method)
        out.writeSerializable(scheduledDate)
        out.writeString(status)
    }
}
