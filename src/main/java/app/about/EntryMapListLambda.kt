package app.about

import app.export.BackupArchive
import android.content.Context
import androidx.compose.runtime.MutableState
import app.lambdas.CategoryViewModel
import com.cymedex.kiro.data.model.Entry
import java.io.File

/**
 * Confirm of the delete-entry dialog: removes [entry] from the saved list, deletes its photo files
 * under photos/, closes the dialog and then runs [onDeleted] (the screen leaves the entry).
 */
class EntryMapListLambda(
    private val viewModel: CategoryViewModel,
    private val entry: Entry,
    private val onDeleted: () -> Any?,
    private val dialogFlag: MutableState<Any?>,
    private val context: Context,
) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.entries.value = viewModel.entries.value.filter { it.id != entry.id }
        viewModel.syncEntries()
        val photosDir = BackupArchive.photosDir(context)
        for (name in entry.photos) {
            File(photosDir, name).delete()
        }
        dialogFlag.value = false
        onDeleted()
        return Unit
    }
}
