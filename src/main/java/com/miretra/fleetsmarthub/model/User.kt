/*
 * Holds the access token returned by the login call.
 */
package com.miretra.fleetsmarthub.model

class User(val access_token: String)
