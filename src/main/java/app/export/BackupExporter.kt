package app.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.viewmodel.JournalViewModel
import com.cymedex.kiro.SaveToLocalActivity
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes every entry and its photos into a ZIP in the cache folder and hands the ZIP to
 * SaveToLocalActivity, which asks the user where to save it.
 */
object BackupExporter {

    /**
     * Builds the backup of [viewModel]'s entries and starts the save picker; [showBackup] is
     * cleared once the picker is on its way, which closes the backup screen. When the ZIP can't
     * be written, a toast says so and the screen stays open.
     */
    fun export(context: Context, viewModel: JournalViewModel, showBackup: MutableState<Boolean>) {
        val zip = try {
            writeZip(context, viewModel)
        } catch (e: IOException) {
            e.printStackTrace()
            val message = viewModel.language.toLocaleConfig()
                .localized("导出失败", "Export failed", "書き出しに失敗しました", "내보내기 실패", "匯出失敗")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            return
        }
        // A file URI is enough: the picker activity is this app's own and reads it in-process.
        val intent = Intent(context, SaveToLocalActivity::class.java)
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(zip))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        showBackup.value = false
    }

    /** Writes the ZIP, replacing the one of an earlier export, and returns it. */
    internal fun writeZip(context: Context, viewModel: JournalViewModel): File {
        val entries = viewModel.categories.entries.value
        val photosDir = BackupArchive.photosDir(context)
        val zip = File(context.cacheDir, "backup.zip")
        ZipOutputStream(zip.outputStream().buffered()).use { out ->
            out.putNextEntry(ZipEntry(BackupArchive.ENTRIES))
            out.write(BackupArchive.json.encodeToString(BackupArchive.entriesSerializer, entries).toByteArray())
            out.closeEntry()
            // A photo shared by several entries is written once; a listed photo whose file is gone
            // is left out.
            for (name in entries.flatMap { it.photos }.distinct()) {
                val photo = File(photosDir, name)
                if (!photo.isFile) continue
                out.putNextEntry(ZipEntry(BackupArchive.PHOTOS + name))
                photo.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip
    }
}
