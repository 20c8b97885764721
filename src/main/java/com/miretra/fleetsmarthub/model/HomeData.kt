/*
 * Groups the invoice summary, optional recent transactions and suspension flag into one value.
 */
package com.miretra.fleetsmarthub.model

class HomeData (val invoiceSummary: CurrentInvoiceSummary, val recentTransactions: RecentTransactions?, val isSuspended: Boolean)
