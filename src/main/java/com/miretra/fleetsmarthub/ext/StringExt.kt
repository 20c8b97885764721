package com.miretra.fleetsmarthub.ext

//converts each word into proper case
fun String.toWordsCap() : String
{
    // Whitespace-only input also returns an empty string.
    if (isBlank()) return ""
    // For example, "ACME fuel CO" becomes "Acme Fuel Co". Runs of spaces are kept because each
    // empty piece joins back as a space.
    return split(' ').joinToString(" ") { it.toLowerCase().capitalize() }

}
