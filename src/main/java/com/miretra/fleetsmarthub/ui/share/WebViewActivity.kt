/*
 * Shows a WebView screen in one of two modes chosen by intent extras: it either loads a web
 * address as it is, or opens a bundled HTML page and fills its content from a string-array
 * resource. In the second mode, onPageFinished joins the array items, escapes them and passes them
 * to the page's replace function through a javascript: URL. Links tapped in that page are routed
 * by scheme to phone, email or browser helpers. The companion startActivity builds the intent that
 * carries these extras.
 */
package com.miretra.fleetsmarthub.ui.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ui.base.BaseActivity
import com.miretra.fleetsmarthub.utils.CommunicationUtils

class WebViewActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        val titleActivity = intent.getStringExtra("intent_extra_activity_title")
        val typeActivity = intent.getStringExtra("intent_extra_webview_type")
        supportActionBar?.title = titleActivity
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only URL_TYPE picks the web-address branch; any other type, or no type at all, falls
        // through to the bundled-page branch.
        if (typeActivity != null && typeActivity == URL_TYPE) {
            val urlWeb = intent.getStringExtra("intent_extra_webview_url")
            if (urlWeb != null) {
                findViewById<WebView>(R.id.webview_content).webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        return false
                    }
                }
                findViewById<WebView>(R.id.webview_content).loadUrl(urlWeb)
            }
        } else {
            // 0 is the default when the extra is absent, and it is never a valid resource id, so
            // nothing loads then.
            val sourceAsset = intent.getIntExtra("intent_extra_html_asset", 0)
            if (sourceAsset != 0) {
                // Despite the extra's name, the id is read as a string-array resource, whose items
                // together make the page body.
                val htmlLines = resources.getStringArray(sourceAsset)

                // JavaScript must be on for the javascript: URL in onPageFinished to run; the
                // web-address branch leaves it at the WebView default.
                findViewById<WebView>(R.id.webview_content).settings.javaScriptEnabled = true
                findViewById<WebView>(R.id.webview_content).settings.allowContentAccess = true

                findViewById<WebView>(R.id.webview_content).webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // Each handled scheme also opens an external screen, and schemes not
                        // listed here get no extra handling.
                        when (request?.url?.scheme) {
                            "tel" -> {
                                // schemeSpecificPart drops the scheme, so "tel:5551234" passes
                                // "5551234".
                                request.url?.let { CommunicationUtils.callPhoneNumber(this@WebViewActivity, it.schemeSpecificPart) }
                            }
                            "mailto" -> {
                                initEmailIntent(request.url?.path)
                            }
                            "https" -> {
                                request.url?.let { CommunicationUtils.startWebApp(this@WebViewActivity, it.schemeSpecificPart) }
                            }
                        }
                        // Returning false in every case means the WebView still loads the tapped
                        // URL itself after the helper runs.
                        return false
                    }

                    // Injection waits until the page has finished loading, because the "content"
                    // element exists only then.
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        var htmlContent = ""
                        // Items are joined with no separator, so any spacing must already be in
                        // the strings.
                        htmlLines.forEach {
                            htmlContent += it
                        }
                        // Puts the joined HTML lines into the page's "content" element, escaped for
                        // the quoted JavaScript string
                        val jsContent = htmlContent.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r")
                        view.loadUrl("javascript:replace('content', '$jsContent')")
                    }
                }
                // The bundled page is the shell; its text arrives later, through onPageFinished.
                findViewById<WebView>(R.id.webview_content).loadUrl("file:///android_asset/webview_support_screen.html")
            }
        }
    }

    private fun initEmailIntent(destination: String?) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The installed version name is read so that the email subject names the app build.
        val pInfo = packageManager.getPackageInfo(packageName, 0)

        emailIntent.type = "text/plain"
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("mobileapps@support.example")
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.contact_us_email_subject_template).format(pInfo.versionName)
        )
        // A chooser lets the user pick which mail app sends the message.
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    companion object {
        var DATA_TYPE = "data_type"
        /**
         * The value a caller passes as type to select the web-address branch.
         */
        val URL_TYPE = "url_type"

        /**
         * Null resource, url or title arguments are simply left out of the intent, so the screen
         * reads its defaults: 0, null or no title. The type is always put, even when it is not
         * URL_TYPE.
         */
        fun startActivity(
            activity: Activity,
            resource: Int?,
            url: String?,
            title: String?,
            type: String) {

            val intent = Intent(activity, WebViewActivity::class.java)
            if (resource != null) {
                intent.putExtra("intent_extra_html_asset", resource)
            }
            if (url != null) {
                intent.putExtra("intent_extra_webview_url", url)
            }
            if (title != null) {
                intent.putExtra("intent_extra_activity_title", title)
            }
            intent.putExtra("intent_extra_webview_type", type)
            activity.startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // finish() closes this screen before the default up-navigation runs.
        return super.onSupportNavigateUp()
    }
}
