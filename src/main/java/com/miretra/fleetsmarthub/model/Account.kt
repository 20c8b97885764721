/*
 * Immutable account record whose every property is non-nullable, with nested value types for
 * shipping. The account points to one ShippingAddress, one ShippingMethod and one ShippingCarrier,
 * and the carrier holds its own list of ShippingMethod values. As data classes, equality and
 * copy() compare and duplicate by all constructor properties.
 */
package com.miretra.fleetsmarthub.model

data class Account(
    val name: String,
    val accountId: String,
    val accountNumber: String,
    val wexAccountNumber: String,
    val defaultCardShippingAddress: ShippingAddress,
    val regularCardShippingMethod: ShippingMethod,
    val cardShippingCarrier: ShippingCarrier,
    val status: String,
    val statusReason: String,
    val countryCode: String
) {
    data class ShippingAddress(
        val firstName: String,
        val lastName: String,
        val companyName: String,
        val addressLine1: String,
        val addressLine2: String,
        val city: String,
        val state: String,
        val postalCode: String,
        val countryCode: String,
        val residence: Boolean
    )

    /**
     * cost is a Float, so fractional amounts carry binary floating-point rounding.
     */
    data class ShippingMethod(
        val id: String,
        val name: String,
        val cost: Float,
        val poBoxAllowed: Boolean,
        val default: Boolean
    )

    /**
     * shippingMethods may hold any number of methods, including none.
     */
    data class ShippingCarrier(
        val id: String,
        val name: String,
        val shippingMethods: List<ShippingMethod>,
        val accountDefault: Boolean
    )
}
