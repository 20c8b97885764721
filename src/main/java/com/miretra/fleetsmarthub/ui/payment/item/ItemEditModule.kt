/*
 * Binds ItemEditActivity as IItemEditView, so the presenter's iView is this activity.
 */
package com.miretra.fleetsmarthub.ui.payment.item

import dagger.Binds
import dagger.Module

@Module
abstract class ItemEditModule {
    @Binds
    internal abstract fun bindItemEditActivity(itemEditActivity: ItemEditActivity): IItemEditView
}
