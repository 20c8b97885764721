package com.miretra.fleetsmarthub.model

/**
 * Parsed from the remote config value certificates_sha256, for example
 * {"certs":[{"host":"api.example.com","sha256":"base64hash="}]}.
 */
data class CertificatePinData(val certs: List<Cert>) {

    data class Cert(val host: String,
                    val sha256: String)
}
