package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** Asks the backend for a checkout page selling [tier] (a SubscriptionTier id) to [userUUID]. */
@Serializable
data class CheckoutSessionRequest(
    val userUUID: String,
    val tier: String,
)
