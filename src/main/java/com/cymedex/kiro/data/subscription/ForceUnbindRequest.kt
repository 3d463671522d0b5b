package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** Frees every device slot of the subscription whose e-mail the 4-digit [code] was sent to. */
@Serializable
data class ForceUnbindRequest(
    val code: String,
)
