/*
 * Provides page content for a pager as a four-argument composable callback: the second argument is
 * the page index, the third the Composer and the fourth the changed flags. Kind 0 shows one of an
 * entry's photos from a photos folder under the app's files directory. Any other kind shows an
 * entry card for the page's entry, with a click action remembered in the composition.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambdas.EntryActionLambda
import coil.compose.AsyncImage
import app.entrycard.EntryCards
import com.cymedex.kiro.data.model.Entry
import java.io.File

class PagerItemContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST") override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?
    ): Any? =
        when (kind) {
            0 -> {
                val page = (param2 as Number).toInt()
                val composer = param3 as Composer
                // The page must index the entry's photo list, or IndexOutOfBoundsException is
                // thrown.
                val fileName = (second as Entry).photos[page]
                val context = first as Context
                val externalFilesDir = context.getExternalFilesDir(null)
                // getExternalFilesDir returns null when external storage is unavailable, so
                // internal storage is used then.
                val baseDir = externalFilesDir ?: context.filesDir
                val photosDir = File(baseDir, "photos")
                // The folder is created on first use so later lookups under it have a parent.
                if (!photosDir.exists()) {
                    photosDir.mkdirs()
                }
                // This class holds the composer by hand, so the image is composed through a
                // @Composable lambda run with it (see BUILD.md).
                val image: @Composable () -> Unit = {
                    AsyncImage(File(photosDir, fileName), null, Modifier.fillMaxSize())
                }
                (image as (Composer, Int) -> Unit)(composer, 1)
                Unit
            }

            else -> {
                val page = (param2 as Number).toInt()
                val changed = (param4 as Number).toInt()
                val entries = first as List<*>
                val entry = entries[page] as Entry
                val composer = param3 as Composer
                // This group holds the remembered slot and must close with endReplaceGroup before
                // the card is composed.
                composer.startReplaceGroup(377333684)
                val onSelect = second as Function1<Any?, Any?>
                // Non-short-circuit or makes both change checks run on every pass, so each records
                // its slot.
                val changedAny = composer.changed(onSelect) or composer.changedInstance(entries)
                val invalid =
                    (((changed and 0x70) xor 0x30) > 32 && composer.changed(page) || (changed and 0x30) == 32) or changedAny
                // Remembered click action, rebuilt when its inputs change.
                var remembered = composer.rememberedValue()
                // A fresh action is also built when the stored slot holds Composer.Empty.
                if (invalid || remembered === Composer.Empty) {
                    // Rebuilt from the current callback, list and page, so a click never uses an
                    // outdated page.
                    remembered = EntryActionLambda(onSelect, entries, page)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.endReplaceGroup()
                // The card gets 24dp of horizontal padding on each side.
                val card: @Composable () -> Unit = {
                    EntryCards.entryCard(entry, onClick, Modifier.padding(horizontal = 24.dp))
                }
                (card as (Composer, Int) -> Unit)(composer, 1)
                Unit
            }
        }
}
