package com.cymedex.kiro.data.model

import kotlinx.serialization.Serializable
import place.CategoryIcon
import java.time.LocalDate
import java.util.UUID

/** One place in the diary. [photos] are file names under the app's photos/ folder; [date] is ISO. */
@Serializable
data class Entry(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val note: String = "",
    val address: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val photos: List<String> = emptyList(),
    val category: CategoryIcon = CategoryIcon.other,
    val customCategoryId: String? = null,
    val date: String = LocalDate.now().toString(),
    val isFavorite: Boolean = false,
)
