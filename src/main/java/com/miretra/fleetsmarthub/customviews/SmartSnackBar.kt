package com.miretra.fleetsmarthub.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.utils.WEXUtils

/**
 * ## Smart SnackBar
 * The Smart SnackBar is a custom SnackBar used through out of the app to display messages on any screen.
 */
class SmartSnackBar {
    companion object {
        /**
         * ## showSnackBar
         * This is a function that can be called to display the Smart SnackBar on any Activity or Fragment. **Note:** The Smart SnackBar displays at the bottom of the app.
         * @param view This is the View object of the Activity or Fragment that the Smart SnackBar will be displayed on.
         * @param message This is a String object that represents the message that is being displayed on the Smart SnackBar .
         */
        fun showSnackBar(view: View, message: String, @DrawableRes imageId: Int?): Snackbar {
            val context = view.context
            // The text is empty because the stock text and action views are hidden below; the
            // message comes from the inflated layout instead.
            val transientBottomBar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
            val snackbarLayout = transientBottomBar.view as Snackbar.SnackbarLayout
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so it has no layout params until addView attaches it to the
            // snackbar layout.
            val customView = inflater.inflate(R.layout.bottom_snack_bar_layout, null)
            snackbarLayout.setPadding(0, 0, 0, 0)

            // INVISIBLE rather than GONE, so these stock views still take up layout space.
            snackbarLayout.findViewById<View>(R.id.snackbar_text).visibility = View.INVISIBLE
            snackbarLayout.findViewById<View>(R.id.snackbar_action).visibility = View.INVISIBLE
            val params = snackbarLayout.layoutParams
            // The margins are added to the existing ones: 8dp on each side and 16dp at the bottom,
            // converted to pixels for the screen density. Any other layout params type gets no
            // extra margin.
            if (params is CoordinatorLayout.LayoutParams) {
                val verticalSpace = 16f
                val horizontalSpace = 8f
                params.setMargins(params.leftMargin + WEXUtils.convertDpToPixel(horizontalSpace, context).toInt(), params.topMargin, params.rightMargin + WEXUtils.convertDpToPixel(horizontalSpace, context).toInt(), params.bottomMargin + WEXUtils.convertDpToPixel(verticalSpace, context).toInt())
                snackbarLayout.layoutParams = params
            } else if (params is FrameLayout.LayoutParams) {
                val verticalSpace = 16f
                val horizontalSpace = 8f
                params.setMargins(params.leftMargin + WEXUtils.convertDpToPixel(horizontalSpace, context).toInt(), params.topMargin, params.rightMargin + WEXUtils.convertDpToPixel(horizontalSpace, context).toInt(), params.bottomMargin + WEXUtils.convertDpToPixel(verticalSpace, context).toInt())
                snackbarLayout.layoutParams = params
            }

            snackbarLayout.background = context.getDrawable(R.drawable.snack_bar_round_corner_text_black_bg)
            customView.findViewById<TextView>(R.id.textview_message).text = message
            // With no icon the view is GONE, so it keeps no space and the message takes the full
            // width.
            if (imageId == null) {
                customView.findViewById<ImageView>(R.id.imageview_icon).visibility = View.GONE
            } else {
                customView.findViewById<ImageView>(R.id.imageview_icon).visibility = View.VISIBLE
                customView.findViewById<ImageView>(R.id.imageview_icon).setImageResource(imageId)

            }
            // Index 0 puts the custom view before the hidden stock views.
            snackbarLayout.addView(customView, 0)
            transientBottomBar.show()
            // Returned after show() so the caller can dismiss it or add callbacks.
            return transientBottomBar
        }

        fun showSnackBar(view: View, message: String): Snackbar {
            // This overload shows the snackbar without an icon.
            return showSnackBar(view,message,null,)
        }
    }
}
