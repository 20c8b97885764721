/*
 * Passes a bank account between components as a Parcelable: writeToParcel puts id, name, last four
 * digits and the default flag in that order, and CREATOR reads them back in the same order, so
 * changing one side alone misreads every later field.
 */
package com.miretra.fleetsmarthub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable by hand; Payment writes it inline and reads it back through CREATOR.
 */
data class BankAccount(val id: String,
                       val name: String?,
                       val lastFourDigits: String?,
                       val defaultBank: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(source: Parcel): BankAccount = BankAccount(source.readString()!!,
                source.readString(),
                source.readString(),
                source.readInt() != 0)

        override fun newArray(size: Int): Array<out BankAccount?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(lastFourDigits)
        // The Boolean travels as an int; createFromParcel reads any non-zero value as true.
        out.writeInt(if (defaultBank) 1 else 0)
    }
}
