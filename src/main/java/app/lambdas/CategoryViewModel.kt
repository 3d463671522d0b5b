package app.lambdas

import android.content.Context
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.io.File

/**
 * The entries and custom categories the screens observe, kept as JSON files in the app's files
 * folder so that they survive a restart.
 */
class CategoryViewModel(context: Context) {
    private val dir: File = context.filesDir
    private val json = Json(builderAction = ConfigurableLambda(0) as JsonBuilder.() -> Unit)

    val entries = MutableStateFlow(load("entries.json", ListSerializer(Entry.serializer())))
    val customCategories = MutableStateFlow(load("custom_categories.json", ListSerializer(CustomCategory.serializer())))

    fun addEntry(entry: Entry) {
        entries.value = entries.value + entry
        syncEntries()
    }

    fun updateEntry(entry: Entry) {
        entries.value = entries.value.map { if (it.id == entry.id) entry else it }
        syncEntries()
    }

    fun syncEntries() = save("entries.json", ListSerializer(Entry.serializer()), entries.value)

    fun syncCategories() = save("custom_categories.json", ListSerializer(CustomCategory.serializer()), customCategories.value)

    /** The icon key of the entry's custom category, or null when it has none. */
    fun formatEntry(entry: Entry): String? =
        customCategories.value.firstOrNull { it.id == entry.customCategoryId }?.icon

    private fun <T> load(name: String, serializer: KSerializer<List<T>>): List<T> {
        val file = File(dir, name)
        return if (file.exists()) json.decodeFromString(serializer, file.readText()) else emptyList()
    }

    private fun <T> save(name: String, serializer: KSerializer<List<T>>, value: List<T>) {
        File(dir, name).writeText(json.encodeToString(serializer, value))
    }
}
