/*
 * Renders a full-screen, scrollable About page plus two small text buttons that close whatever a
 * caller-held boolean state controls. Visibility is owned by the caller: the back button and both
 * text buttons only ever write false to the passed MutableState, and nothing here sets it to true.
 * Every visible string goes through strings.toLocaleConfig().localized with five variants, of
 * which the second is always the English text. The page reads no other data; apart from these
 * strings, its content and colors are fixed, with colors taken from ThemeColors.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.colors.ThemeColors
import app.translate.LanguageSettings
import app.ui.FeatureRow

/**
 * Tapping only writes false to the caller's flag, so it closes what the flag controls without
 * reporting any choice back.
 */
@Composable
fun ConfirmTextButton(strings: LanguageSettings, state: MutableState<Boolean>) {
    TextButton(onClick = { state.value = false }) {
        Text(strings.toLocaleConfig().localized("\u786e\u8ba4", "Confirm", "\u78ba\u8a8d", "\ud655\uc778", "\u78ba\u8a8d"))
    }
}

/**
 * Behaves exactly like ConfirmTextButton apart from its label, so callers cannot tell from the
 * state alone which button closed the flag.
 */
@Composable
fun DismissTextButton(strings: LanguageSettings, state: MutableState<Boolean>) {
    TextButton(onClick = { state.value = false }) {
        Text(strings.toLocaleConfig().localized("\u53d6\u6d88", "Cancel", "\u30ad\u30e3\u30f3\u30bb\u30eb", "\ucde8\uc18c", "\u53d6\u6d88"))
    }
}

@Composable
fun AboutScreen(strings: LanguageSettings, showAbout: MutableState<Boolean>) {
    // The red Box fills the whole screen, including the status bar area that the inner Column pads
    // away, so that strip keeps the same background.
    Box(Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
        // Modifier order matters: statusBarsPadding before verticalScroll keeps the scroll area
        // below the status bar, and padding after verticalScroll insets the scrolled content, so
        // the margins scroll with it.
        Column(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A full-width Row lets the back button sit at the start edge even though the Column
            // centers its children horizontally.
            Row(Modifier.fillMaxWidth()) {
                // Round back button in the top-left corner
                Box(
                    Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.colorOrange)
                        .clickable { showAbout.value = false },
                    contentAlignment = Alignment.Center
                ) {
                    // The localized contentDescription is what screen readers announce, and the
                    // AutoMirrored arrow flips direction in right-to-left layouts.
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = strings.toLocaleConfig().localized("\u8fd4\u56de", "Back", "\u623b\u308b", "\ub4a4\ub85c", "\u8fd4\u56de"),
                        modifier = Modifier.size(18.dp),
                        tint = ThemeColors.colorBlue
                    )
                }
                // Takes all row width left after the 36 dp button; nothing follows it, so it only
                // fills space.
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(48.dp))
            Text("✦", color = ThemeColors.colorGreen, fontSize = 48.sp)
            Spacer(Modifier.height(16.dp))
            Text("Kiro Book", color = ThemeColors.colorBlue, fontSize = 32.sp, fontFamily = FontFamily.Serif)
            Spacer(Modifier.height(8.dp))
            Text(
                strings.toLocaleConfig().localized(
                    "\u5168\u7403\u63a2\u5e97\u7535\u5b50\u624b\u8d26",
                    "Global Shop Diary",
                    "\u30b0\u30ed\u30fc\u30d0\u30eb\u63a2\u5e97\u30c0\u30a4\u30a2\u30ea\u30fc",
                    "\uae00\ub85c\ubc8c \ud0d0\ubc29 \ub2e4\uc774\uc5b4\ub9ac",
                    "\u5168\u7403\u63a2\u5e97\u96fb\u5b50\u624b\u5e33"
                ),
                color = ThemeColors.colorIndigo,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(4.dp))
            // The version number is written into each of the five variants, so changing it means
            // editing all five strings.
            Text(
                strings.toLocaleConfig().localized(
                    "\u7248\u672c 1.1.2",
                    "Version 1.1.2",
                    "\u30d0\u30fc\u30b8\u30e7\u30f3 1.1.2",
                    "\ubc84\uc804 1.1.2",
                    "\u7248\u672c 1.1.2"
                ),
                color = ThemeColors.colorIndigo,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(24.dp))
            // The 40 dp inset on each side adds to the Column's 24 dp padding, so the divider is 2
            // × 24 + 2 × 40 = 128 dp narrower than the screen.
            HorizontalDivider(Modifier.padding(horizontal = 40.dp), color = ThemeColors.colorOrange)
            Spacer(Modifier.height(24.dp))

            // The parent Column centers this block as a whole, while Alignment.Start inside it
            // lines the feature icons up on one left edge; spacedBy puts 14 dp between rows.
            Column(
                Modifier.padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each FeatureRow receives an icon and an already localized label.
                FeatureRow(
                    Icons.Filled.Lock,
                    strings.toLocaleConfig().localized(
                        "\u6240\u6709\u6570\u636e\u4ec5\u4fdd\u5b58\u5728\u4f60\u7684\u8bbe\u5907",
                        "All data stays on your device",
                        "\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u306f\u30c7\u30d0\u30a4\u30b9\u306b\u4fdd\u5b58",
                        "\ubaa8\ub4e0 \ub370\uc774\ud130\ub294 \uae30\uae30\uc5d0 \uc800\uc7a5",
                        "\u6240\u6709\u6578\u64da\u50c5\u4fdd\u5b58\u5728\u4f60\u7684\u88dd\u7f6e"
                    )
                )
                FeatureRow(
                    Icons.Filled.WifiOff,
                    strings.toLocaleConfig().localized(
                        "\u5b8c\u5168\u79bb\u7ebf\u53ef\u7528",
                        "Works fully offline",
                        "\u5b8c\u5168\u30aa\u30d5\u30e9\u30a4\u30f3\u5bfe\u5fdc",
                        "\uc644\uc804 \uc624\ud504\ub77c\uc778 \uc9c0\uc6d0",
                        "\u5b8c\u5168\u96e2\u7dda\u53ef\u7528"
                    )
                )
                FeatureRow(
                    Icons.Filled.PersonOff,
                    strings.toLocaleConfig().localized(
                        "\u65e0\u8d26\u53f7\uff0c\u65e0\u8ffd\u8e2a\uff0c\u65e0\u5e7f\u544a",
                        "No account, no tracking, no ads",
                        "\u30a2\u30ab\u30a6\u30f3\u30c8\u4e0d\u8981\u3001\u8ffd\u8de1\u306a\u3057\u3001\u5e83\u544a\u306a\u3057",
                        "\uacc4\uc815 \uc5c6\uc74c, \ucd94\uc801 \uc5c6\uc74c, \uad11\uace0 \uc5c6\uc74c",
                        "\u7121\u5e33\u865f\uff0c\u7121\u8ffd\u8e64\uff0c\u7121\u5ee3\u544a"
                    )
                )
            }
            // Together with the 24 dp bottom padding, this leaves 72 dp of blank space below the
            // last feature row at the end of the scroll.
            Spacer(Modifier.height(48.dp))
        }
    }
}
