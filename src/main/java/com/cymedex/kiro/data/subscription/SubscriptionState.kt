package com.cymedex.kiro.data.subscription

import app.checkout.SubscriptionTier
import kotlinx.serialization.Serializable

/** The plan of this install as the backend reports it; the default is the free plan. */
@Serializable
data class SubscriptionState(
    val tier: SubscriptionTier = SubscriptionTier.FREE,
    val isActive: Boolean = false,
    val email: String = "",
)
