package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/**
 * Decoding JSON that lacks mode yields "test", not the secondary constructor's "live".
 */
@Serializable
data class UnbindDeviceRequest(
    val userUUID: String,
    val mode: String = "test"
) {
    // Requests built by the app itself use live mode.
    constructor(userUUID: String) : this(userUUID, "live")
}
