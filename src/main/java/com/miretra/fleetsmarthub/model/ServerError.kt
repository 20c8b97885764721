/*
 * Pairs an error string with its longer description.
 */
package com.miretra.fleetsmarthub.model

data class ServerError(val error: String,
                       val errorDescription: String)
