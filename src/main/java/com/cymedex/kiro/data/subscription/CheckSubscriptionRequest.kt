package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** Asks the backend for the plan of the install [userUUID]; the answer is a [SubscriptionState]. */
@Serializable
data class CheckSubscriptionRequest(
    val userUUID: String,
)
