package app.export

import android.content.Context
import app.lambdas.ConfigurableLambda
import com.cymedex.kiro.data.model.Entry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.io.File

/**
 * The layout of a backup ZIP: the entries as `entries.json` (the JSON CategoryViewModel keeps in
 * the files folder) and each of their photos as `photos/<file name>`.
 */
internal object BackupArchive {
    const val ENTRIES = "entries.json"
    const val PHOTOS = "photos/"

    /** The same settings CategoryViewModel reads and writes its files with. */
    val json = Json(builderAction = ConfigurableLambda(0) as JsonBuilder.() -> Unit)
    val entriesSerializer = ListSerializer(Entry.serializer())

    /** Where the app keeps its photos; created when missing. */
    fun photosDir(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "photos").apply { mkdirs() }
}
