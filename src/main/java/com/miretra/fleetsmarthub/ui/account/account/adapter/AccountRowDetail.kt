/*
 * Pairs a row's RecyclerView view type with the account option it displays.
 */
package com.miretra.fleetsmarthub.ui.account.account.adapter

import com.miretra.fleetsmarthub.model.AccountOption

class AccountRowDetail(val viewType: Int = 0, val accountOption: AccountOption)
