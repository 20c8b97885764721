/*
 * Binds one account row by setting the option's string resource as the text of account_item_text.
 * The option's drawable resource, loaded through the row view's context, is placed to the left of
 * that text.
 */
package com.miretra.fleetsmarthub.ui.account.account.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R

class AccountRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mView: View = view

    fun setupView(rowDetail: AccountRowDetail) {
        itemView.findViewById<TextView>(R.id.account_item_text).setText(rowDetail.accountOption.title)
        itemView.findViewById<TextView>(R.id.account_item_text).setCompoundDrawablesWithIntrinsicBounds(
                getDrawableFromResourceId(rowDetail.accountOption.icon), null, null, null)
    }

    fun getDrawableFromResourceId(resourceId: Int): Drawable? {
        return mView.context.getDrawable(resourceId)
    }
}
