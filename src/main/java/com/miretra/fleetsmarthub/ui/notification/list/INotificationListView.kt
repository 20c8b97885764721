/*
 * Contract for a screen that shows a fetched array of inbox items.
 */
package com.miretra.fleetsmarthub.ui.notification.list

import com.miretra.fleetsmarthub.model.InboxItem
import com.miretra.fleetsmarthub.ui.base.BaseView

interface INotificationListView : BaseView {

    fun updateView(items : Array<InboxItem>)
}
