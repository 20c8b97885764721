/*
 * View contract for the notification detail screen; updateView receives the InboxItem to show.
 */
package com.miretra.fleetsmarthub.ui.notification.detail

import com.miretra.fleetsmarthub.model.InboxItem
import com.miretra.fleetsmarthub.ui.base.BaseView

interface INotificationDetailView : BaseView {
    fun updateView(item: InboxItem)
}
