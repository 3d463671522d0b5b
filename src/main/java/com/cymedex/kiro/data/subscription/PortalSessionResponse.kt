package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** The manage-subscription page; a response with missing fields reads as a failure. */
@Serializable
data class PortalSessionResponse(
    val success: Boolean = false,
    val url: String = "",
)
