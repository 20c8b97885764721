/*
 * Shows fingerprint scan status in a bottom sheet whose cancel button dismisses the sheet and then
 * reports onAuthenticationCancelled to the callback. showErrorStatus spins the icon one full turn
 * and, 200 ms later, switches to the red error icon and message. resetStatus spins it back and,
 * 200 ms later, restores the blue fingerprint icon and the instruction text. statusImageView
 * exposes the icon so a caller can stop a running spin.
 */
package com.miretra.fleetsmarthub.ui.login.biometricSetup

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.fleetsmarthub.R
import kotlinx.android.synthetic.main.view_bottom_sheet.*

class BiometricDialog : BottomSheetDialog, View.OnClickListener {

    private val biometricCallback: IBiometricCallback

    // The view is built inside the constructor, so the cancel button works as soon as the dialog
    // is shown.
    constructor(context: Context, biometricCallback: IBiometricCallback) : super(context, R.style.BottomSheetDialogTheme) {
        this.biometricCallback = biometricCallback
        setDialogView()
    }

    private fun setDialogView() {
        val view = layoutInflater.inflate(R.layout.view_bottom_sheet, null)
        setContentView(view)
        val button = findViewById<AppCompatButton>(R.id.btn_cancel)
        // The inflated layout must contain btn_cancel; otherwise the non-null assertion throws.
        button!!.setOnClickListener(this)
    }

    fun showErrorStatus(errorString: String) {
        img_fingerprint.setImageDrawable(context.getDrawable(R.drawable.ic_fingerprint_black_48dp))
        img_fingerprint.drawable.setTint(context.getColor(R.color.blue))
        img_fingerprint.rotation = 0f
        img_fingerprint.clearAnimation()

        // Pivot at half the icon's width and height, so it spins about its centre.
        val rotationAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotationAnimation.duration = 500
        rotationAnimation.fillAfter = true
        // With tension 1.5 the spin passes its end angle and settles back.
        rotationAnimation.interpolator = OvershootInterpolator(1.5f)

        img_fingerprint.startAnimation(rotationAnimation)

        // The 200 ms delay is shorter than the 500 ms spin, so the icon changes mid-turn.
        Handler().postDelayed({
            img_fingerprint.setImageDrawable(context.getDrawable(R.drawable.ic_error_outline_black_48dp))
            img_fingerprint.drawable.setTint(context.getColor(R.color.red_terminate))

            item_status.setTextColor(context.getColor(R.color.red_terminate))
            item_status.text = errorString
        }, 200)
    }

    fun resetStatus() {
        img_fingerprint.setImageDrawable(context.getDrawable(R.drawable.ic_error_outline_black_48dp))
        img_fingerprint.drawable?.setTint(context.getColor(R.color.red))
        // The spin here runs from 360 to 0, which reverses the turn made by showErrorStatus.
        img_fingerprint.rotation = 360f

        val rotationAnimation = RotateAnimation(
            360f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotationAnimation.duration = 500
        rotationAnimation.fillAfter = true
        rotationAnimation.interpolator = OvershootInterpolator(1.5f)

        img_fingerprint.startAnimation(rotationAnimation)

        Handler().postDelayed({
            img_fingerprint.setImageDrawable(context.getDrawable(R.drawable.ic_fingerprint_black_48dp))
            img_fingerprint.drawable.setTint(context.getColor(R.color.blue))

            item_status.setTextColor(context.getColor(R.color.text_dark_gray))
            item_status.text = context.getText(R.string.fingerprint_instructions_platform)
        }, 200)
    }

    val statusImageView: ImageView
        get() = img_fingerprint

    // Dismisses first, so the callback runs with the sheet already closing.
    override fun onClick(view: View) {
        dismiss()
        biometricCallback.onAuthenticationCancelled()
    }
}
