/*
 * Holds one inbox entry: an id, a type, a timestamp and a nested Data record. It derives display
 * strings from them (driver name, masked card, time, date, address) and sorts the action code into
 * an ActionType. Both classes implement Parcelable by hand. InboxItem writes its own fields and
 * then has Data write its fields into the same parcel, and each parcel constructor must read back
 * in exactly that order.
 */
package com.miretra.fleetsmarthub.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.getLocalTimeString
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class InboxItem(
		val id: Int,
		val type: String,
		val timestamp: ZonedDateTime,
		val data: InboxItem.Data
) : Parcelable {

	enum class ActionType {
		AUTH,
		SECURITY,
		ACCOUNT,
		OTHER
	}

	/**
	 * Four bullet characters followed by the last five digits, for example "•••• 12345".
	 */
	val cardNumber: String get() = "\u2022\u2022\u2022\u2022 ${data.cardNumberLastFive}"

	val driverNameForListView: String
		get() {
			// Shows the masked card number when either name part is null, so a half-known name is
			// never shown.
			return if (data.driverFirstName === null || data.driverLastName === null) {
				cardNumber
			} else {
				"${data.driverFirstName} ${data.driverLastName}"
			}
		}

	/**
	 * Uses the same null rule as the list view, but falls back to the localized unknown_driver
	 * text instead of the card number.
	 */
	fun getDriverNameForDetailView(context: Context): String {
		return if (data.driverFirstName === null || data.driverLastName === null) {
			context.getString(R.string.unknown_driver)
		} else {
			"${data.driverFirstName} ${data.driverLastName}"
		}
	}

	val hourAndMin: String
		get() {
			// Uses a 12-hour clock with an AM/PM marker.
			val formatter = DateTimeFormatter.ofPattern("hh:mm a")
			return timestamp.getLocalTimeString(formatter)
		}

	val dateInLong: Long
		get() {
			// Appends the day-of-year to the year without zero padding, so day 5 adds one digit
			// and day 45 adds two.
			val dateInLong: String = String.format("%d%d", timestamp.year, timestamp.dayOfYear)
			return dateInLong.toLong()
		}

	val date: String
		get() {
			val formatter = DateTimeFormatter.ofPattern("MMM d")
			return timestamp.getLocalTimeString(formatter)
		}

	val merchantAddress: String
		get() {
			// The second address line appears only when it is non-null; a null state fills the
			// last slot with an empty string.
			return if (data.siteAddress2 == null) {
				String.format("%s, %s, %s", data.siteAddress1, data.siteCity, data.siteState ?: "")
			} else {
				String.format("%s, %s, %s, %s", data.siteAddress1, data.siteAddress2, data.siteCity, data.siteState ?: "")
			}
		}

	val actionType: ActionType
		get() {
			// Each listed code belongs to exactly one category; any code not listed, including an
			// unknown one, becomes OTHER.
			return when (data.actionCode) {
				"101", "180", "181", "187", "188", "189", "208", "209" -> ActionType.SECURITY
				"116", "186" -> ActionType.ACCOUNT
				"121", "123", "183", "185", "191", "192", "193", "194", "195", "197", "198" -> ActionType.AUTH
				else -> ActionType.OTHER
			}
		}

	data class Data(
			val authHeaderId: String,
			val correlationId: String,
			val accountNumber: String?,
			val driverFirstName: String?,
			val driverLastName: String?,
			val cardNumberLastFive: String,
			val siteName: String,
			val siteAddress1: String,
			val siteAddress2: String?,
			val siteCity: String,
			val siteState: String?,
			val siteZip: String,
			val siteCountry: String,
			val siteLat: Double,
			val siteLon: Double,
			val actionCode: String,
			val actionCodeDescription: String,
			val transactionTimeStampWEX: Long,
			val authProfileName: String?
	) : Parcelable {

		/**
		 * The reads must match writeToParcel field for field and type for type. The !! on non-null
		 * fields throws if a null string was written in that position.
		 */
		constructor(parcel: Parcel) : this(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readString())

		/**
		 * Any change to the order or types here must be made in the parcel constructor too.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(authHeaderId)
			parcel.writeString(correlationId)
			parcel.writeString(accountNumber)
			parcel.writeString(driverFirstName)
			parcel.writeString(driverLastName)
			parcel.writeString(cardNumberLastFive)
			parcel.writeString(siteName)
			parcel.writeString(siteAddress1)
			parcel.writeString(siteAddress2)
			parcel.writeString(siteCity)
			parcel.writeString(siteState)
			parcel.writeString(siteZip)
			parcel.writeString(siteCountry)
			parcel.writeDouble(siteLat)
			parcel.writeDouble(siteLon)
			parcel.writeString(actionCode)
			parcel.writeString(actionCodeDescription)
			parcel.writeLong(transactionTimeStampWEX)
			parcel.writeString(authProfileName)
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Besides serving the framework, this is called directly by InboxItem's parcel constructor
		 * to read the nested fields in place.
		 */
		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}


	/**
	 * Reads id, type and the serialized timestamp, then continues at the same parcel position to
	 * read the Data fields.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readSerializable() as ZonedDateTime,
			Data.createFromParcel(parcel))

	/**
	 * Data is written inline with no class marker, which is why the reader calls
	 * Data.createFromParcel directly.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(type)
		parcel.writeSerializable(timestamp)
		data.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InboxItem> {
		override fun createFromParcel(parcel: Parcel): InboxItem {
			return InboxItem(parcel)
		}

		override fun newArray(size: Int): Array<InboxItem?> {
			return arrayOfNulls(size)
		}
	}
}
