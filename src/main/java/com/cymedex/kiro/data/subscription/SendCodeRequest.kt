package com.cymedex.kiro.data.subscription

import kotlinx.serialization.Serializable

/** Asks the backend to e-mail a 4-digit code to [email], in the app's [language] (its code). */
@Serializable
data class SendCodeRequest(
    val email: String,
    val userUUID: String,
    val language: String,
)
