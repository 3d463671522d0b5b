package app.entrycard

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.lambdas.entryCardContent
import com.cymedex.kiro.data.model.Entry

object EntryCards {
    /** A page of the day's entries: a card of [entryCardContent] that runs [onClick]. */
    @JvmStatic
    @Composable
    fun entryCard(entry: Entry, onClick: () -> Any?, modifier: Modifier = Modifier) {
        Card({ onClick() }, modifier, content = entryCardContent(entry, LocalContext.current))
    }
}
