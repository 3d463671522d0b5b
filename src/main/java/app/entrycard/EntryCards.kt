package app.entrycard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cymedex.kiro.data.model.Entry

// Placeholder (the lead writes the real one): only the members app/about calls.
object EntryCards {
    @JvmStatic
    @Composable
    fun entryCard(entry: Entry, onClick: () -> Any?, modifier: Modifier = Modifier) {
    }
}
