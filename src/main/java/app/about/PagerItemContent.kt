package app.about

import android.content.Context
import app.entrycard.EntryCards
import app.entrylist.EntryClickAction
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
                val composer = param3 as X.o_2
                // Throws IndexOutOfBoundsException if the page is past the entry's photo list.
                val fileName = (second as Entry).photos[page]
                val context = first as Context
                // getExternalFilesDir returns null when shared storage is unavailable, so photos
                // then resolve under the internal files directory.
                val externalFilesDir = context.getExternalFilesDir(null)
                val baseDir = externalFilesDir ?: context.filesDir
                val photosDir = File(baseDir, "photos")
                if (!photosDir.exists()) {
                    photosDir.mkdirs()
                }
                b2.K_2.a(File(photosDir, fileName), null, androidx.compose.foundation.layout.d_2.c, composer, 1573296)
                Unit
            }

            else -> {
                val page = (param2 as Number).toInt()
                val changed = (param4 as Number).toInt()
                val entries = first as List<*>
                val entry = entries[page] as Entry
                val composer = param3 as X.t_2
                composer.Z(377333684)
                val onSelect = second as Function1<Any?, Any?>
                // The non-short-circuit or makes both h and j run every time.
                val changedAny = composer.h(onSelect) or composer.j(entries)
                val invalid =
                    (((changed and 0x70) xor 0x30) > 32 && composer.f(page) || (changed and 0x30) == 32) or changedAny
                // Remembered click action, rebuilt when its inputs change.
                var remembered = composer.O()
                // A fresh action is also built when the stored slot holds X.n_2.a.
                if (invalid || remembered === X.n_2.a) {
                    remembered = EntryClickAction(onSelect, entries, page)
                    composer.j0(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.r(false)
                EntryCards.entryCard(
                    entry,
                    onClick,
                    androidx.compose.foundation.layout.a_2.m(j0.n_2.c, 24f, 0.0f, 2),
                    composer,
                    384,
                )
                Unit
            }
        }
}
