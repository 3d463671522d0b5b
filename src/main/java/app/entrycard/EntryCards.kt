package app.entrycard

import app.export.BackupArchive
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors
import java.io.File

object EntryCards {
    /** A page of the day's entries: the first photo (or the category's icon), the title and the date. */
    @JvmStatic
    @Composable
    fun entryCard(entry: Entry, onClick: () -> Any?, modifier: Modifier = Modifier) {
        val context = LocalContext.current
        Column(modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(ThemeColors.colorOrange).clickable { onClick() }) {
            Box(Modifier.fillMaxWidth().height(180.dp).background(ThemeColors.colorAmber), contentAlignment = Alignment.Center) {
                val photo = entry.photos.firstOrNull()
                if (photo != null) {
                    AsyncImage(File(BackupArchive.photosDir(context), photo), null, Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop)
                } else {
                    Icon(entry.category.icon(), null, tint = ThemeColors.colorIndigo)
                }
            }
            Text(entry.title, Modifier.padding(start = 16.dp, top = 12.dp), color = ThemeColors.colorBlue, fontSize = 18.sp)
            Text(entry.date, Modifier.padding(start = 16.dp, bottom = 12.dp), color = ThemeColors.colorIndigo, fontSize = 13.sp)
        }
    }
}
