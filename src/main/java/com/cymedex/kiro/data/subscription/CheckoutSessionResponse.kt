package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** The checkout page to open in the browser; a response with missing fields reads as a failure. */
@Serializable
data class CheckoutSessionResponse(
    val success: Boolean = false,
    val url: String = "",
    val message: String = "",
)
