/*
 * View contract for the card detail screen, adding nothing to BaseView.
 */
package com.miretra.fleetsmarthub.ui.home.cards.detail

import com.miretra.fleetsmarthub.ui.base.BaseView

interface ICardDetailView : BaseView
