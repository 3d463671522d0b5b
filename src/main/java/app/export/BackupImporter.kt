package app.export

import android.content.Context
import android.net.Uri
import app.lambdas.CategoryViewModel
import com.cymedex.kiro.data.model.Entry
import kotlinx.serialization.SerializationException
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/** Reads a backup ZIP written by BackupExporter back into the app. */
object BackupImporter {

    /**
     * Restores the backup at [uri]: its photos go into the photos folder and its entries are added
     * to [viewModel], then saved. Entries whose id is already there are skipped, so restoring the
     * same backup twice adds nothing. Returns how many entries were added.
     *
     * Throws IOException when [uri] can't be read or is not such a backup (not a ZIP, no
     * entries.json, or an entries.json that is not a list of entries); nothing is changed then.
     */
    fun restore(context: Context, viewModel: CategoryViewModel, uri: Uri): Int {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        // Photos are unpacked into a scratch folder first and moved only once the whole ZIP has
        // been read, so a bad file leaves the photos folder as it was.
        val staging = File(context.cacheDir, "restore").apply { deleteRecursively(); mkdirs() }
        try {
            var restored: List<Entry>? = null
            ZipInputStream(input.buffered()).use { zip ->
                while (true) {
                    val item = zip.nextEntry ?: break
                    val name = item.name
                    when {
                        item.isDirectory -> {}
                        name == BackupArchive.ENTRIES -> restored = try {
                            BackupArchive.json.decodeFromString(BackupArchive.entriesSerializer, zip.readBytes().decodeToString())
                        } catch (e: SerializationException) {
                            throw IOException("Not a backup: unreadable ${BackupArchive.ENTRIES}", e)
                        } catch (e: IllegalArgumentException) {
                            throw IOException("Not a backup: unreadable ${BackupArchive.ENTRIES}", e)
                        }
                        // Only plain file names under photos/ are taken, so no entry of the ZIP
                        // can write outside the photos folder.
                        name.startsWith(BackupArchive.PHOTOS) -> {
                            val fileName = name.removePrefix(BackupArchive.PHOTOS)
                            if (fileName.isNotEmpty() && '/' !in fileName && '\\' !in fileName && fileName != "." && fileName != "..") {
                                File(staging, fileName).outputStream().use { zip.copyTo(it) }
                            }
                        }
                    }
                }
            }
            // A file that is not a ZIP reads as an empty one, so a missing entries.json is how it
            // shows.
            val entries = restored ?: throw IOException("Not a backup: no ${BackupArchive.ENTRIES}")

            val photosDir = BackupArchive.photosDir(context)
            staging.listFiles()?.forEach { it.copyTo(File(photosDir, it.name), overwrite = true) }

            val known = viewModel.entries.value.map { it.id }.toSet()
            val added = entries.filter { it.id !in known }.distinctBy { it.id }
            viewModel.entries.value = viewModel.entries.value + added
            viewModel.syncEntries()
            return added.size
        } finally {
            staging.deleteRecursively()
        }
    }
}
