/*
 * Wraps a dialog, built on demand by an OnCallDialog provider, in a DialogFragment so the fragment
 * manager runs its lifetime. newInstance stores the provider, the cancelable flag and an optional
 * cancel listener in plain fields. onCreateDialog asks the provider for the dialog, and onCancel
 * forwards cancellation to the listener. A fragment created without newInstance has no provider
 * and takes the dismiss branch.
 */
package com.miretra.fleetsmarthub.ui.share

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.miretra.fleetsmarthub.R

class WEXDialogFragment : DialogFragment() {

    interface OnCallDialog {
        fun getDialog(context: Context): Dialog
    }

    private var mOnCallDialog: OnCallDialog? = null
    private var mCancelListener: OnDialogCancelListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog? {
        super.onCreateDialog(savedInstanceState)

        return if (mOnCallDialog == null) {
            // no dialog provider: dismiss and return an empty dialog
            dismiss()
            AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle).create()
        } else {
            mOnCallDialog?.getDialog(activity)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (mCancelListener != null) {
            mCancelListener!!.onCancel()
        }
    }

    /**
     * Does nothing once the manager is destroyed. Otherwise the add is committed even if state has
     * already been saved.
     */
    fun showCommitAllowingStateLoss(fragmentManager: FragmentManager, fragmentTag: String) {
        // same code as in DialogFragment.show, but with commitAllowingStateLoss
        if (!fragmentManager.isDestroyed) {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, fragmentTag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * An IllegalStateException from the normal show is dropped, and the dialog simply does not
     * appear.
     */
    override fun show(manager: FragmentManager, tag: String) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            // ignore
        }
    }

    interface OnDialogCancelListener {
        fun onCancel()
    }

    companion object {

        fun newInstance(callDialog: OnCallDialog, cancelable: Boolean, cancelListener: OnDialogCancelListener?): WEXDialogFragment {

            val fragment = WEXDialogFragment()
            fragment.mOnCallDialog = callDialog
            fragment.isCancelable = cancelable
            fragment.mCancelListener = cancelListener

            return fragment
        }
    }
}
