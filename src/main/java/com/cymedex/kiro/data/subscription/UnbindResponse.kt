/*
 * Result of an unbind call; missing fields decode as an unsuccessful reply.
 */
package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

@Serializable
data class UnbindResponse(
    val success: Boolean = false,
    val message: String = ""
)
