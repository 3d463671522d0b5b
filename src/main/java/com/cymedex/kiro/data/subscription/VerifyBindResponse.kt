/*
 * Result of bind verification; missing fields decode as unsuccessful with tier "free".
 */
package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

@Serializable
data class VerifyBindResponse(
    val success: Boolean = false,
    val message: String = "",
    val tier: String = "free"
)
