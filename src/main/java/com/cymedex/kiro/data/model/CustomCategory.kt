/*
 * Serializable user category whose id defaults to a fresh random UUID; localizeName picks its
 * display name for a given language code.
 */
package com.cymedex.kiro.data.model

import kotlinx.serialization.Serializable
import place.CategoryIcon
import java.util.UUID

@Serializable
data class CustomCategory(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val icon: String = "label",
    val sourcePlaceCategory: CategoryIcon? = null,
    val localizedNames: Map<String, String> = emptyMap(),
) {
    // 言語別の名前 → 元の場所カテゴリの名前 → name の順で使う
    fun localizeName(langCode: String): String {
        // An empty translation counts as missing and falls through to the next source.
        localizedNames[langCode]?.takeIf { it.isNotEmpty() }?.let { return it }
        // Once a source category is set, name is never used.
        sourcePlaceCategory?.let { return it.localizedName(langCode) }
        return name
    }
}
