/*
 * Binds one inbox row and opens the detail screen when the row is tapped. setupView picks an icon
 * from the item's action type, with a generic icon for any other type, and fills in the name,
 * description and time. The click handler keeps no item of its own. It asks the listener for the
 * item at the holder's current adapter position, logs an analytics event, then starts
 * NotificationDetailActivity with that item.
 */
package com.miretra.fleetsmarthub.ui.notification.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.model.InboxItem
import com.miretra.fleetsmarthub.ui.notification.detail.NotificationDetailActivity

class MessageRowViewHolder(view: View, private val listener: IGetMessageListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        // Set once per holder; reusing the holder for other items is fine because the item is
        // looked up at click time.
        itemView.setOnClickListener(this)
    }

    fun setupView(item: InboxItem) {
        when (item.actionType) {
            InboxItem.ActionType.AUTH -> {
                itemView.findViewById<ImageView>(R.id.imageview_icon).setImageResource(R.drawable.ic_auth_icon)
            }
            InboxItem.ActionType.SECURITY -> {
                itemView.findViewById<ImageView>(R.id.imageview_icon).setImageResource(R.drawable.ic_security_icon)
            }
            InboxItem.ActionType.ACCOUNT -> {
                itemView.findViewById<ImageView>(R.id.imageview_icon).setImageResource(R.drawable.ic_system_icon)
            }
            else -> {
                itemView.findViewById<ImageView>(R.id.imageview_icon).setImageResource(R.drawable.ic_other_icon)
            }
        }
        itemView.findViewById<TextView>(R.id.textview_name).text = item.driverNameForListView
        itemView.findViewById<TextView>(R.id.textview_detail).text = item.data.actionCodeDescription
        itemView.findViewById<TextView>(R.id.textview_time).text = item.hourAndMin
    }

    override fun onClick(v: View) {
        // adapterPosition is NO_POSITION (-1) while the holder has no valid position, such as
        // during removal, and getInboxItem would then fail.
        if (adapterPosition < 0) {
            return
        }
        FirebaseEvent.logEvent("Notification_Details_Direct", null)
        NotificationDetailActivity.startActivity(listener.getActivity(), listener.getInboxItem(adapterPosition))
    }

}
