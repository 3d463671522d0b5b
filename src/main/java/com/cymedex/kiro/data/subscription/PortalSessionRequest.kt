package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** Asks the backend for the page where [userUUID] manages its subscription. */
@Serializable
data class PortalSessionRequest(
    val userUUID: String,
)
