/*
 * Collects stateless helpers in a companion object for screen metrics, date and currency
 * formatting, keyboard control, drawable rendering, phone-number handling and status labels. The
 * phone helpers share one path: each parses through libphonenumber with US as the default region,
 * so numbers without a leading plus are read as US numbers. The public phone helpers build on the
 * private E.164 and international formatters. Screen size is read through
 * SmartHubApplication.context, while the other Android helpers take a Context or View from the
 * caller. No state is kept between calls.
 */
package com.miretra.fleetsmarthub.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.app.SmartHubApplication

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class WEXUtils {
    companion object {

        val isReleaseBuild: Boolean
            get() = true

        /**
         * Width in pixels of the default display, read through the application context so no
         * caller Context is needed; the height getter below repeats the same steps for y.
         */
        val windowWidth: Int
            get() {
                val wm = SmartHubApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val point = Point()
                display.getSize(point)
                return point.x
            }

        val windowHeight: Int
            get() {
                val wm = SmartHubApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val point = Point()
                display.getSize(point)
                return point.y
            }

        /**
         * Formats the instant in UTC, so the same Date gives the same text whatever the device's
         * zone.
         */
        fun getISO8601FromDate(date: Date): String {
            val tz = TimeZone.getTimeZone("UTC")

            // Locale.US makes getBestFitPattern return this pattern unchanged, so the layout stays
            // fixed. UTC is set below so the literal 'Z' is correct. The six fraction digits are the
            // milliseconds followed by "000".
            val textFormat = getSimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'",Locale.US)
            textFormat.timeZone = tz
            return textFormat.format(date)
        }

        fun parseDate(dateString: String, context: Context): Date? {
            // Parses month/day/year text with the device locale; any parse failure is printed and
            // turned into null rather than thrown.
            val textFormat = SimpleDateFormat("MM/dd/yyyy", getCurrentLocale(context))
            try {
                return textFormat.parse(dateString)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        private fun getBestFitPattern(pattern: String, locale: Locale?): String {
            // US or null keeps the pattern as given; any other locale lets Android rearrange the
            // fields into that locale's preferred layout, so the output for those locales may
            // differ from the pattern text.
            return if (locale == null || locale == Locale.US) {
                pattern
            } else DateFormat.getBestDateTimePattern(locale, pattern)

        }

        private fun getSimpleDateFormat(pattern: String, locale: Locale): SimpleDateFormat {
            return SimpleDateFormat(getBestFitPattern(pattern, locale), locale)
        }

        /**
         * Get a currency with units like "$20"
         * @param decimal A decimal
         * @param showZeroFraction true to always show zero fractions (e.g. "$2.00"), false to hide (e.g. "$2")
         * @return A currency with units like "$20"
         */
        fun getCurrencyWithUnit(decimal: BigDecimal?, showZeroFraction: Boolean): String {
            if (decimal == null) {
                return ""
            }
            // A default DecimalFormat uses the default locale's grouping and separators, so 1234.5
            // prints as "$1,234.50" in a US locale.
            val df = DecimalFormat()
            // Two fraction digits are forced when asked for or when the value has a real fraction.
            // For example, 2.5 strips to scale 1 and gives "$2.50", while 2.00 strips to scale 0
            // and gives "$2". A value of 2.001 also forces two digits and prints "$2.00".
            val minimumFractionDigits = if (showZeroFraction || decimal.compareTo(BigDecimal.ZERO) != 0 && decimal.stripTrailingZeros().scale() > 0) 2 else 0
            df.roundingMode = RoundingMode.HALF_UP
            df.minimumFractionDigits = minimumFractionDigits
            df.maximumFractionDigits = 2
            return "$" + df.format(decimal)
        }

        fun calculateProgressBarPercentage(currentBalance: BigDecimal?, maxAmount: BigDecimal?): Int {
            if (currentBalance != null && maxAmount != null) {
                val currentValue = currentBalance.toDouble()
                val maxValue = maxAmount.toDouble()
                // Doubles keep the fraction of the ratio before scaling, and toInt truncates: 25
                // of 200 gives 12.5 and then 12. A null on either side gives 0.
                return (currentValue / maxValue * 100).toInt()
            }
            return 0
        }

        fun getZoneDateTimeStringWithFormatterPattern(dateTime: ZonedDateTime?, pattern: String): String {
            dateTime?.let { dateTime_ ->
                val formatter = DateTimeFormatter.ofPattern(pattern)
                // Shifts the instant into the device's zone before formatting, so the clock fields
                // shown are local time; a null dateTime yields an empty string.
                return dateTime_.withZoneSameInstant(ZoneId.systemDefault()).format(formatter)
            }
            return ""
        }


        fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // densityDpi over 160 is the scale factor, so at 480 dpi 24dp becomes 72px.
            return dp * (metrics.densityDpi / 160f)
        }

        /*
     * Hide Keyboard
     * */
        fun hideSoftKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags of 0 ask for an unconditional hide of the keyboard attached to the view's
            // window.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /*
    * Show Keyboard
    * */
        fun showKeyboard(view: View) {
            val imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // treat it more loosely than an explicit one.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * A helper method to convert drawable vector to bitmap
         * Conversion happens synchronously
         * If the drawable is not found, it will return null
         * @param context context to be used
         * @param drawableId drawable id
         * @return bitmap
         */
        fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
            val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
            // The bitmap takes the drawable's intrinsic size; a drawable that reports no intrinsic
            // size (-1) makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds are set to the full canvas; otherwise the drawable would draw into its
            // existing bounds, which are empty for a freshly loaded drawable.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // Looks up the platform's own dimension by name; getIdentifier returns 0 when it is
            // absent, which sends control to the fallback.
            val sbHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (sbHeightId > 0) {
                result = context.resources.getDimensionPixelSize(sbHeightId)
            } else {
                val sdkVersion = android.os.Build.VERSION.SDK_INT
                // The fallback height is 24dp on M and later and 25dp before that; at 480 dpi,
                // 24dp gives 72px.
                val defaultHeight = if (sdkVersion >= android.os.Build.VERSION_CODES.M) 24 else 25
                result = convertDpToPixel(defaultHeight.toFloat(), context).toInt()
            }
            return result
        }

        private fun getFormattedStringWithCountryCode(phoneNumber: String): String {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var formattedStringWithCountryCode = phoneNumber
            try {
                // On success the INTERNATIONAL form (plus, country code, a space, then the
                // national grouping) replaces the input; on a parse error the input comes back
                // unchanged.
                val phoneProto = phoneUtil.parse(phoneNumber, "US")
                if (phoneProto.hasCountryCode()) {
                    formattedStringWithCountryCode = phoneUtil.format(phoneProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                }
            } catch (e: NumberParseException) {
                Logging.LogDebug("NumberParseException was thrown: $e")
            }
            return formattedStringWithCountryCode
        }

        fun getFormattedStringWithoutCountryCode(phoneNumber: String): String {
            // Removes the "+<code>" text that getCountryCode finds, so a US number loses its "+1"
            // but keeps the space that followed it.
            return getFormattedStringWithCountryCode(phoneNumber).replace(getCountryCode(phoneNumber), "")
        }

        fun getCountryCode(phoneNumber: String): String {
            // Falls back to +1 when the input is empty or unparseable, so the result always starts
            // with a plus.
            var countryCode = 1//default is US
            if (!TextUtils.isEmpty(phoneNumber)) {
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    val phoneProto = phoneUtil.parse(phoneNumber, "US")
                    if (phoneProto.hasCountryCode()) {
                        countryCode = phoneProto.countryCode
                    }
                } catch (e: NumberParseException) {
                    Logging.LogDebug("NumberParseException was thrown: $e")
                }
            }
            return "+$countryCode"
        }

        fun getE164StringWithoutCountryCode(phoneNumber: String): String {
            val phoneNumberE164 = getE164String(phoneNumber)
            // An empty E.164 result means the input was empty or failed to parse, and both give an
            // empty string. Otherwise the "+<code>" prefix is stripped, so "+12025550123" becomes
            // "2025550123".
            if (phoneNumberE164.isNotBlank()) {
                return phoneNumberE164.replace(getCountryCode(phoneNumber), "")
            }
            return ""
        }

        private fun getE164String(phoneNumber: String): String {
            var phoneNumberE164 = phoneNumber
            if (!TextUtils.isEmpty(phoneNumber)) {
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    val phoneProto = phoneUtil.parse(phoneNumber, "US")
                    // E.164 is a plus, the country code and the digits with no separators.
                    phoneNumberE164 = phoneUtil.format(phoneProto, PhoneNumberUtil.PhoneNumberFormat.E164)
                } catch (e: NumberParseException) {
                    Logging.LogDebug("NumberParseException was thrown: $e")
                    // Returns an empty string rather than the raw input, and callers in this class
                    // read that as the failure signal.
                    return ""
                }
            }
            return phoneNumberE164
        }

        fun isValidPhoneNumber(input: String?): Boolean {
            // Null or empty input counts as valid.
            if (input == null || input.isEmpty()) {
                return true
            }
            // The input is normalized to E.164 first; if that step failed, the empty result fails
            // to parse here as well and the method returns false.
            val validateString = getE164String(input)
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val phoneProto = phoneUtil.parse(validateString, "US")
                return phoneUtil.isValidNumber(phoneProto)
            } catch (e: NumberParseException) {
                Logging.LogDebug("NumberParseException was thrown: $e")
                return false
            }

        }

        //go to rating view
        fun gotoGoolePlayRatingView(context: Context) {
            // If no installed app handles market: URIs, startActivity throws
            // ActivityNotFoundException.
            val uri = Uri.parse(String.format("market://details?id=%s", context.packageName))
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(goToMarket)
        }

        fun getCurrentLocale(context: Context): Locale {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on, the configuration holds a locale list, and its first entry is the
                // user's top preference.
                context.resources.configuration.locales.get(0)
            } else {
                context.resources.configuration.locale
            }
        }

        fun getStatusString(context: Context, status: String?): String {
            // Upper-casing makes the match ignore case, so "active" maps to the ACTIVE string;
            // unmatched text is returned as given and null becomes empty.
            when (status?.toUpperCase()){
                "ACTIVE" -> return context.getString(R.string.status_active)
                "SUSPENDED" -> return context.getString(R.string.status_suspended)
                "PENDING" -> return context.getString(R.string.status_pending)
                "TERMINATED" -> return context.getString(R.string.status_terminated)
            }
            return status?:""
        }


    }
}
