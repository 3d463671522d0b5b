package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** Answer to send-code and force-unbind; a response with missing fields reads as a failure. */
@Serializable
data class SendCodeResponse(
    val success: Boolean = false,
    val message: String = "",
)
