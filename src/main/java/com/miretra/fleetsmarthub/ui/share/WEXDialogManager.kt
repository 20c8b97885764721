/*
 * Shows progress and alert dialogs for an Activity. Each one is wrapped in a WEXDialogFragment
 * whose OnCallDialog builds the real Dialog when the fragment asks for it. Progress dialogs take a
 * theme from ProgressType and are added under their own tag. Every alert path, including all the
 * showAlertDialogFragment overloads and error-handling helpers, ends in showConfirmDialog after
 * choosing button labels and the cancelable flag. showConfirmDialog skips the call while a
 * fragment with the alert tag is found. The rating dialog uses the same tag and check.
 */
package com.miretra.fleetsmarthub.ui.share

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Window

import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting

import com.miretra.fleetsmarthub.R

object WEXDialogManager {

    /**
     * Its presence in the fragment manager makes showConfirmDialog and showRatingDialog skip new
     * alerts.
     */
    private const val ALERT_DIALOG_FRAGMENT_TAG = "ALERT_DIALOG_FRAGMENT_TAG"
    private const val ALERT_PROGRESS_DIALOG_FRAGMENT_TAG = "ALERT_PROGRESS_DIALOG_FRAGMENT_TAG"
    private const val ALERT_DIALOG_SPLASH_SCREEN_TAG = "ALERT_DIALOG_SPLASH_SCREEN_TAG"

    enum class ProgressType {
        WHITE_TRANSPARENT, TRANSPARENT, LIGHT_BLACK_PROGRESS, BLACK_PROGRESS, WHITE_PROGRESS
    }

    /**
     * Only TRANSPARENT gives a dialog the user can cancel. Unlike the alert paths, no existing
     * fragment is checked, so each call adds a new progress fragment.
     */
    fun showProgressDialog(activity: Activity, progressType: ProgressType): WEXDialogFragment {

        val fragmentManager = activity.fragmentManager
        val isCancelable = ProgressType.TRANSPARENT == progressType

        val progressDialog = WEXDialogFragment.newInstance(object : WEXDialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                // The style from getProgressType sets the look, and the layout supplies the
                // progress view.
                val dialog = Dialog(context, getProgressType(progressType))
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_progress_bar)
                return dialog
            }
        }, isCancelable, null)

        progressDialog.showCommitAllowingStateLoss(fragmentManager, ALERT_PROGRESS_DIALOG_FRAGMENT_TAG)
        return progressDialog
    }

    /**
     * WHITE_TRANSPARENT reaches the else branch, as would any type added later.
     */
    @StyleRes
    @VisibleForTesting
    internal fun getProgressType(progressType: ProgressType) = when (progressType) {
            ProgressType.TRANSPARENT -> R.style.TransparentProgressDialogStyle
            ProgressType.LIGHT_BLACK_PROGRESS -> R.style.LightBlackTransparentProgressDialogStyle
            ProgressType.BLACK_PROGRESS -> R.style.BlackProgressDialogStyle
            ProgressType.WHITE_PROGRESS -> R.style.WhiteProgressDialogStyle
            else -> { R.style.WhiteTransparentProgressDialogStyle }
        }

    /**
     * The empty negative label makes showConfirmDialog leave out the negative button, and this
     * dialog is always cancelable.
     */
    fun showMessageDialog(activity: Activity, title: CharSequence, message: CharSequence) {
        showConfirmDialog(activity, title, message, activity.getString(R.string.ok), "", true, null, null)
    }

    /**
     * The AlertDialog is built only when the fragment creates its dialog. Title and message are
     * set only when non-empty, the positive button is always added, and the negative button only
     * when its label is non-empty. One callback serves both buttons, so it must tell them apart by
     * its which argument.
     */
    private fun showConfirmDialog(
        activity: Activity,
        title: CharSequence?,
        message: CharSequence?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        isCancelable: Boolean,
        callback: DialogInterface.OnClickListener?,
        cancelListener: WEXDialogFragment.OnDialogCancelListener?
    ) {
        val fragmentManager = activity.fragmentManager

        // do not show already existed Alert Dialog
        if (fragmentManager.findFragmentByTag(ALERT_DIALOG_FRAGMENT_TAG) == null) {

            val dialog = WEXDialogFragment.newInstance(object : WEXDialogFragment.OnCallDialog {
                override fun getDialog(context: Context): Dialog {

                    // put appropriate THEMED activity context
                    val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)

                    if (!TextUtils.isEmpty(title)) {
                        builder.setTitle(title)
                    }

                    if (!TextUtils.isEmpty(message)) {
                        builder.setMessage(message)
                    }

                    builder.setPositiveButton(positiveButtonText, callback)

                    if (!TextUtils.isEmpty(negativeButtonText)) {
                        builder.setNegativeButton(negativeButtonText, callback)
                    }

                    return builder.create()
                }
            }, isCancelable, cancelListener)

            dialog.showCommitAllowingStateLoss(fragmentManager, ALERT_DIALOG_FRAGMENT_TAG)
        }
    }

    /**
     * With alertRetry the positive label is Retry, plus an Okay negative button unless
     * disableCancelButton is set. Without alertRetry it is a single OK button. In all three cases
     * the dialog is cancelable only when callback is null.
     */
    fun showAlertDialogForErrorHandle(activity: Activity,
                                      title: String?,
                                      message: String?,
                                      alertRetry: Boolean,
                                      disableCancelButton: Boolean,
                                      callback: DialogInterface.OnClickListener?) {

        if (alertRetry) {
            val retryText = activity.resources.getString(R.string.retry)
            val okayText = activity.resources.getString(R.string.okay)

            if (disableCancelButton) {
                showAlertDialogFragment(activity, title, message, retryText, callback)
            } else {
                showAlertDialogFragment(activity, title, message, retryText, okayText, callback)
            }
        } else {
            showAlertDialogFragment(activity, title, message, callback)
        }
    }

    /**
     * Like showAlertDialogForErrorHandle but with a caller-given positive label, and a null
     * negativeButtonText falls back to Okay. When alertRetry is false, both custom labels are
     * ignored and a plain OK dialog is shown.
     */
    fun showAlertDialogForErrorHandleWithCustomLabel(activity: Activity,
                                           title: String?,
                                           message: String?,
                                           positiveButtonText: String,
                                           negativeButtonText: String?,
                                           alertRetry: Boolean,
                                           disableCancelButton: Boolean,
                                           callback: DialogInterface.OnClickListener?) {

        if (alertRetry) {
            val negativeText = negativeButtonText
                ?: activity.resources.getString(R.string.okay)

            if (disableCancelButton) {
                showAlertDialogFragment(activity, title, message, positiveButtonText, callback)
            } else {
                showAlertDialogFragment(activity, title, message, positiveButtonText, negativeText, callback)
            }
        } else {
            showAlertDialogFragment(activity, title, message, callback)
        }
    }

    /**
     * Cancelability follows the callback: with no callback the user can cancel, and with one the
     * dialog cannot be cancelled and must be answered by a button.
     */
    fun showAlertDialogFragment(activity: Activity, title: CharSequence?, message: CharSequence?, callback: DialogInterface.OnClickListener?) {
        showConfirmDialog(activity, title, message, activity.getString(R.string.ok), null, callback == null, callback, null)
    }

    fun showAlertDialogFragment(activity: Activity, title: CharSequence?, message: CharSequence?, positiveButtonText: String, callback: DialogInterface.OnClickListener?) {
        showConfirmDialog(activity, title, message, positiveButtonText, null, callback == null, callback, null)
    }

    fun showAlertDialogFragment(activity: Activity,
                                title: CharSequence?,
                                message: CharSequence?,
                                posBtnText: String,
                                negBtnText: String,
                                callback: DialogInterface.OnClickListener?) {
        showConfirmDialog(activity, title, message, posBtnText, negBtnText, callback == null, callback, null)
    }

    /**
     * The only overload that takes cancelability and a cancel listener directly instead of
     * deriving them from callback.
     */
    fun showAlertDialogFragment(activity: Activity,
                                title: CharSequence?,
                                message: CharSequence?,
                                posBtnText: String,
                                negBtnText: String,
                                cancelable: Boolean,
                                callback: DialogInterface.OnClickListener?,
                                cancelListener: WEXDialogFragment.OnDialogCancelListener?) {
        showConfirmDialog(activity, title, message, posBtnText, negBtnText, cancelable, callback, cancelListener)
    }

    /**
     * Shows Rating Dialog as Alert
     *
     * @param activity Activity
     */
    @Suppress("DEPRECATION")
    fun showRatingDialog(activity: Activity, callback: DialogInterface.OnClickListener) {
        // Not cancelable and with no cancel listener, so the dialog closes through its two
        // buttons, both routed to callback.
        val fragmentManager = activity.fragmentManager

        // do not show already existed Alert Dialog
        if (fragmentManager.findFragmentByTag(ALERT_DIALOG_FRAGMENT_TAG) == null) {

            val dialog = WEXDialogFragment.newInstance(object : WEXDialogFragment.OnCallDialog {
                override fun getDialog(context: Context): Dialog {

                    // put appropriate THEMED activity context
                    val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)

                    builder.setTitle(R.string.rating_title)

                    builder.setMessage(R.string.rating_msg)
                    builder.setPositiveButton(R.string.rate_now, callback)
                    builder.setNegativeButton(R.string.remind_me_later, callback)
                    return builder.create()
                }
            }, false, null)

            // Uses the alert tag, so it is skipped while an alert is found, and it blocks later
            // alerts while it stays attached.
            dialog.showCommitAllowingStateLoss(fragmentManager, ALERT_DIALOG_FRAGMENT_TAG)
        }
    }
}
