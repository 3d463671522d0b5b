package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/**
 * Serialization uses the primary constructor, so a decoded request without mode gets "test".
 */
@Serializable
data class VerifyBindRequest(
    val email: String,
    val code: String,
    val userUUID: String,
    val mode: String = "test"
) {
    // Requests built by the app itself use live mode.
    constructor(email: String, code: String, userUUID: String) : this(email, code, userUUID, "live")
}
