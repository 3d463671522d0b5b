/*
 * Provides three factories, each returning a ColumnScope composable lambda that a caller places
 * inside a card. The entry card turns the first photo name into a file under a "photos" folder in
 * app storage and loads it with Coil's AsyncImage. When there is no photo, it draws a fixed
 * gradient box with the same 3:4 shape so the card keeps its height. The countries and storage
 * cards get their labels from LanguageSettings.toLocaleConfig().localized, which takes five
 * language variants. The storage card shows the caller's preformatted photo size text as it is.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import java.io.File
import theme.colors.ThemeColors

/**
 * Card content for an entry: its first photo (or a gradient placeholder when the
 * photo file is missing) followed by the centered title.
 */
fun entryCardContent(
    entry: Entry,
    context: Context
): @Composable ColumnScope.() -> Unit = {
    Column {
        // Only the first photo is used. An empty photo list gives null, which skips the file
        // lookup and goes straight to the placeholder.
        val photoName = entry.photos.firstOrNull()
        // Photos live in "<external files dir or internal files dir>/photos"
        val photoFile = if (photoName != null) {
            // getExternalFilesDir(null) returns null when external storage is unavailable, and in
            // that case the internal filesDir is used instead.
            val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
            val photosDir = File(baseDir, "photos")
            // Creates the photos folder when it is absent. The result of mkdirs is not checked;
            // the exists() test below still decides what is drawn.
            if (!photosDir.exists()) {
                photosDir.mkdirs()
            }
            File(photosDir, photoName)
        } else {
            null
        }
        // A missing name and a missing file both lead to the placeholder. Only an existing file is
        // handed to AsyncImage.
        if (photoFile != null && photoFile.exists()) {
            // aspectRatio(0.75f) is width over height, so a card 300dp wide gets an image 400dp
            // tall. Crop fills that box and trims whatever overflows.
            AsyncImage(
                model = photoFile,
                contentDescription = entry.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75f),
                contentScale = ContentScale.Crop
            )
        } else {
            // Uses the same full width and 0.75 ratio as the image, so cards with and without a
            // photo have equal height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75f)
                    .background(
                        Brush.linearGradient(
                            listOf(Color(0xFF3A2A1A), Color(0xFF8B6040))
                        )
                    )
            )
        }
        Text(
            text = entry.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            color = ThemeColors.colorBlue,
            fontSize = 22.sp,
            fontStyle = FontStyle.Italic,
            fontFamily = FontFamily.Serif,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Card content listing the visited countries as rows of chips under a counted header.
 */
fun countriesCardContent(
    uiState: LanguageSettings,
    countries: List<String>
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The locale config is computed once here and reused for the header text.
        val localeConfig = uiState.toLocaleConfig()
        val count = countries.size
        Text(
            text = localeConfig.localized(
                "去过的国家 · $count",
                "Countries · $count",
                "訪問国 · $count",
                "방문 국가 · $count",
                "去過的國家 · $count"
            ),
            color = ThemeColors.colorIndigo,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp
        )
        // chunked(3) splits the list into rows of at most three chips, so seven countries give
        // rows of 3, 3 and 1. An empty list draws no rows, and the header reads 0.
        for (row in countries.chunked(3)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (country in row) {
                    // Clipping comes before background so the amber fill takes the rounded shape,
                    // and padding after background puts the space inside the chip.
                    Text(
                        text = country,
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(ThemeColors.colorAmber)
                            .padding(horizontal = 14.dp, vertical = 7.dp),
                        color = ThemeColors.colorBlue,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Card content showing how much space the photos take and a local-storage notice.
 */
fun storageCardContent(
    uiState: LanguageSettings,
    photoSizeText: String
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // toLocaleConfig() is called separately for each of the three localized texts in this
        // card.
        Text(
            text = uiState.toLocaleConfig().localized(
                "存储",
                "Storage",
                "ストレージ",
                "저장소",
                "儲存"
            ),
            color = ThemeColors.colorIndigo,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp
        )
        // The icon, label, spacer and size value sit on one row, vertically centred.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.PhotoLibrary,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.colorGreen
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = uiState.toLocaleConfig().localized(
                    "照片占用空间",
                    "Photo Storage",
                    "写真のストレージ",
                    "사진 저장소",
                    "照片佔用空間"
                ),
                color = ThemeColors.colorBlue,
                fontSize = 14.sp
            )
            // The weighted spacer takes all leftover width, which pushes the size text to the
            // right edge. Modifier.weight is available here because the Row content runs in
            // RowScope.
            Spacer(modifier = Modifier.weight(1f))
            // photoSizeText is displayed exactly as the caller formatted it.
            Text(
                text = photoSizeText,
                color = ThemeColors.colorIndigo,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // A small top padding is added on top of the column's 10dp spacing before the
        // local-storage notice.
        Text(
            text = uiState.toLocaleConfig().localized(
                "所有数据仅保存在本设备，不上传任何服务器",
                "All data is stored on this device only",
                "すべてのデータはデバイスにのみ保存されます",
                "모든 데이터는 이 기기에만 저장됩니다",
                "所有數據僅保存在本設備，不上傳任何伺服器"
            ),
            modifier = Modifier.padding(top = 2.dp),
            color = ThemeColors.colorIndigo,
            fontSize = 12.sp
        )
    }
}
