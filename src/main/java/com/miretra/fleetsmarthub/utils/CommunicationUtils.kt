package com.miretra.fleetsmarthub.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a phone number, email address or web link to the matching app. With no app to take the
 * intent nothing happens.
 */
object CommunicationUtils {

    fun callPhoneNumber(context: Context, phoneNumber: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }

    fun startSMSApp(context: Context, phoneNumber: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null)))
    }

    fun startEmailApp(context: Context, emailAddress: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        start(context, Intent.createChooser(emailIntent, "Send mail..."))
    }

    /**
     * WebViewActivity passes an https link's scheme-specific part ("//host/path"), so a link
     * without a scheme is opened as https.
     */
    fun startWebApp(context: Context, url: String) {
        val fullUrl = when {
            url.startsWith("//") -> "https:$url"
            Uri.parse(url).scheme == null -> "https://$url"
            else -> url
        }
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no app can handle it
        }
    }
}
