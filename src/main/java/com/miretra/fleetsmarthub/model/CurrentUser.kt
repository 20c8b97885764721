/*
 * Holds a user's identity fields, an application kind and two company records, and derives a
 * suspension flag from the companies' status strings.
 */
package com.miretra.fleetsmarthub.model

data class CurrentUser(
    val id: String,
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val brand: String,
    val onlineApplication: OnlineApplication,
    val company: Company,
    val billingCompany: Company
) {

    /**
     * The comparison is exact and case-sensitive, so a status such as "Suspended" does not count;
     * either company being suspended is enough on its own.
     */
    fun isSuspended(): Boolean {
        // Checks SUSPENDED status for both the primary company and the billing company
        return billingCompany.status == "SUSPENDED" ||
                company.status == "SUSPENDED"
    }

    enum class OnlineApplication(val value: String) {
        CLASSIC("CLASSIC"),
        DISTRIBUTOR("DISTRIBUTOR"),
        WOL_NP("WOL_NP")
    }

    data class Company(
        val name: String,
        val accountId: String,
        val accountNumber: String,
        val status: String,
        val statusReason: String,
        val wexAccountNumber: String,
        val countryCode: String
    )
}
