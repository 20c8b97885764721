package com.miretra.fleetsmarthub.ext

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.miretra.fleetsmarthub.R

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Extension Function for Showing A View
 */
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Extension Function for Hiding A View
 */
fun View.hideView() {
    visibility = View.GONE
}

/**
 * Extension Function for Invisible View
 */
fun View.invisibleView() {
    visibility = View.INVISIBLE
}

/**
 * Extension Function to resize the view
 */
fun View.resizeView(width: Int, height: Int) {
    // Throws if layoutParams is null. Sizes are in pixels or the MATCH_PARENT/WRAP_CONTENT
    // constants.
    layoutParams.width = width
    layoutParams.height = height
    requestLayout()
}

/**
 * Extension Function for Loading Images With Glide
 */
fun ImageView.loadImageWithGlide(imageUrl : String = "", blurRadius : Int = 0, placeHolder : Int = R.color.white, defaultDrawableId: Int = -1) {
    // Cleared first so a reused view does not show its old image while loading.
    setImageDrawableNull()
    // -1 means there is no fallback drawable. With no URL and no fallback, the view is hidden.
    if (!TextUtils.isEmpty(imageUrl)) {
        renderImage(imageUrl, placeHolder, blurRadius)
    } else if (defaultDrawableId != -1) {
        showView()
        loadFromDrawable(defaultDrawableId)
    } else {
        hideView()
    }
}
/**
 * Common Function for Glide used frequently.
 */
fun ImageView.renderImage(url: String, placeHolder: Int = R.color.white, blurRadius: Int = 0, show: Boolean=true) {
    setImageDrawableNull()
    // show defaults to true, so a view hidden earlier becomes visible again when a URL loads.
    if (show) showView() else hideView()
    // A radius of zero or below skips the blur.
    if (blurRadius > 0) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions()
                        .centerInside()
                        .placeholder(placeHolder)
                        .transform(BlurTransformation(blurRadius)))
                .into(this)
    } else {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions()
                        .centerInside()
                        .placeholder(placeHolder))
                .into(this)
    }

}
/**
 * Extension function for loading from app Drawable.
 */
fun ImageView.loadFromDrawable(drawable: Int): ViewTarget<ImageView, Drawable> =
        Glide.with(context)
                .load(drawable)
                .into(this)
/**
 * Extension function to set the GlideImage Drawable to Null
 */
fun ImageView.setImageDrawableNull() {
    setImageDrawable(null)
}
/**
 * Extension function to set Brand Color
 */
fun Button.setBrandColor(color: Int) {
    // Throws ClassCastException if the background is not a StateListDrawable. Only
    // GradientDrawable states are recoloured; other states keep their colour.
    val stateList = this.background as StateListDrawable
    val drawableState = stateList.constantState as DrawableContainer.DrawableContainerState
    val drawables = drawableState.children
    for (item in drawables) {
        if (item is GradientDrawable) {
            item.setColor(color)
        }
    }
}
