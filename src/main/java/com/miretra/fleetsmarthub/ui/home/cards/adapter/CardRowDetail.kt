/*
 * Pairs a card with the row view type the adapter dispatches on.
 */
package com.miretra.fleetsmarthub.ui.home.cards.adapter

import com.miretra.fleetsmarthub.model.Card

class CardRowDetail(val viewType: Int = 0, val card: Card)
