/*
 * Lets a row view holder reach the host activity and the item at a given position.
 */
package com.miretra.fleetsmarthub.ui.notification.list.adapter

import android.app.Activity
import com.miretra.fleetsmarthub.model.InboxItem

interface IGetMessageListener {

    fun getActivity(): Activity

    fun getInboxItem(position: Int): InboxItem
}
