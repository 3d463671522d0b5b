/*
 * Renders one of two full-screen Compose layouts from a single object: a journal backup export
 * screen or a screen that offers paid subscription tiers. Each public constructor packs its
 * arguments into the same seven untyped slots of the private constructor, along with a mode
 * number. invoke() branches on that mode and casts the slots back to the types that constructor
 * stored. Nothing checks these casts at compile time, so the slot order in a constructor and the
 * casts in its branch of invoke() must be changed together. The backup branch sends its clicks to
 * the exporter and to a shared Boolean state, while the tier branch sends them to the caller's
 * callbacks.
 */
package app.journal.backup

import android.content.Context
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.artwork.UnlockIcon
import app.checkout.SubscriptionTier
import app.components.CloseIcon
import app.components.TierCard
import app.export.BackupExporter
import app.home.DeferredAction
import app.icons.BackupIcon
import app.paywall.UsageCardContent
import app.translate.LanguageSettings
import app.viewmodel.JournalViewModel
import theme.colors.ThemeColors

/**
 * Full-screen content with two modes:
 * mode 0 shows the journal backup export screen,
 * mode 1 shows the screen for unlocking more entries.
 */
class BackupContent private constructor(
    val mode: Int,
    val host: Any,
    val primary: Any,
    val secondary: Any,
    val entryCount: Int,
    val state: Any,
    val extra: Any,
) {

    /**
     * Builds the tier screen as mode 1, with host = language, primary = onRestore, secondary =
     * onClose, state = currentTier and extra = onSelectTier. The else branch of invoke() reads the
     * slots back at these same positions, so reordering arguments here without editing that branch
     * either throws on a cast when the screen is drawn or silently swaps the two () -> Unit
     * callbacks.
     */
    constructor(
        language: LanguageSettings,
        onRestore: () -> Unit,
        onClose: () -> Unit,
        entryCount: Int,
        currentTier: SubscriptionTier,
        onSelectTier: (SubscriptionTier) -> Unit,
    ) : this(1, language, onRestore, onClose, entryCount, currentTier, onSelectTier)

    /**
     * Builds the backup screen as mode 0, with host = viewModel, primary = exporter, secondary =
     * context, state = showBackup and extra = size. size is printed verbatim as the photo storage
     * figure, so it must arrive already formatted.
     */
    constructor(
        viewModel: JournalViewModel,
        exporter: BackupExporter,
        context: Context,
        showBackup: MutableState<Boolean>,
        entryCount: Int,
        size: String,
    ) : this(0, viewModel, exporter, context, entryCount, showBackup, size)

    /**
     * As an operator, this lets callers draw the content by calling the instance like a function;
     * it composes only the branch that mode selects.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects the backup screen; every other value, not just 1, falls into the tier
        // branch.
        when (mode) {
            0 -> {
                // The colored Box fills the screen and the Column inside it scrolls, so long
                // translated text stays reachable on short displays while the background stays
                // solid.
                Box(modifier = Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
                    // Modifier order matters: statusBarsPadding comes before verticalScroll, so
                    // the content scrolls below a fixed inset, and the padding comes after it, so
                    // the padding scrolls with the content.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .verticalScroll(rememberScrollState())
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Header row
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // The close button dismisses the screen only by writing false into
                            // this caller-owned state; what hiding means is up to whoever reads
                            // it.
                            val showBackup = state as MutableState<Boolean>
                            // A 36dp circle whose clip comes before background and clickable, so
                            // both the fill and the touch ripple stay round.
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .clip(CircleShape)
                                    .background(ThemeColors.colorOrange)
                                    .clickable { showBackup.value = false },
                                contentAlignment = Alignment.Center,
                            ) {
                                // host is known to be a JournalViewModel only in mode 0, so the
                                // cast stays inside this branch.
                                val viewModel = host as JournalViewModel
                                // localized receives five text variants in a fixed order, the
                                // second being the English one. The result serves as the
                                // accessibility label of the icon-only button.
                                Icon(
                                    CloseIcon,
                                    contentDescription = viewModel.language.toLocaleConfig().localized("\u5173\u95ed", "Close", "\u9589\u3058\u308b", "\ub2eb\uae30", "\u95dc\u9589"),
                                    modifier = Modifier.size(18.dp),
                                    tint = ThemeColors.colorBlue,
                                )
                            }
                            // The weighted Spacer takes the rest of the row's width, which pushes
                            // the close button to the start edge.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        Spacer(modifier = Modifier.height(48.dp))
                        // A decorative icon, so contentDescription is null and screen readers skip
                        // it.
                        Icon(BackupIcon, contentDescription = null, modifier = Modifier.size(48.dp), tint = ThemeColors.colorGreen)
                        Spacer(modifier = Modifier.height(24.dp))

                        // Casts the same slots again for the body; both casts yield the same
                        // objects because the slots are fixed at construction.
                        val viewModel = host as JournalViewModel
                        val showBackup = state as MutableState<Boolean>

                        // Title
                        Text(
                            text = viewModel.language.toLocaleConfig().localized(
                                "\u5907\u4efd\u4f60\u7684\u624b\u8d26",
                                "Backup Your Journal",
                                "\u624b\u5e33\u3092\u30d0\u30c3\u30af\u30a2\u30c3\u30d7",
                                "\uc5ec\ud589 \ub178\ud2b8 \ubc31\uc5c5",
                                "\u5099\u4efd\u4f60\u7684\u624b\u5e33",
                            ),
                            color = ThemeColors.colorBlue,
                            fontSize = 24.sp,
                            fontFamily = FontFamily.Serif,
                        )
                        Spacer(modifier = Modifier.height(8.dp))

                        // Description
                        Text(
                            text = viewModel.language.toLocaleConfig().localized(
                                "\u5bfc\u51fa .zip \u5907\u4efd\u6587\u4ef6\uff0c\u5305\u542b\u6240\u6709\u6253\u5361\u8bb0\u5f55\u548c\u7167\u7247\n\u53ef\u901a\u8fc7\u6587\u4ef6 App \u8fc1\u79fb\u5230\u65b0\u8bbe\u5907",
                                "Export a .zip backup with all entries and photos\nTransfer via Files app to a new device",
                                "\u3059\u3079\u3066\u306e\u8a18\u9332\u3068\u5199\u771f\u3092\u542b\u3080.zip\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u3092\u66f8\u304d\u51fa\u3057\u307e\u3059\n\u30d5\u30a1\u30a4\u30ebApp\u3067\u65b0\u3057\u3044\u30c7\u30d0\u30a4\u30b9\u306b\u8ee2\u9001",
                                "\ubaa8\ub4e0 \uae30\ub85d\uacfc \uc0ac\uc9c4\uc774 \ub2f4\uae34 .zip \ubc31\uc5c5\uc744 \ub0b4\ubcf4\ub0c5\ub2c8\ub2e4\n\ud30c\uc77c \uc571\uc73c\ub85c \uc0c8 \uae30\uae30\uc5d0 \uc804\uc1a1",
                                "\u532f\u51fa .zip \u5099\u4efd\u6a94\u6848\uff0c\u5305\u542b\u6240\u6709\u6253\u5361\u8a18\u9304\u548c\u7167\u7247\n\u53ef\u900f\u904e\u6a94\u6848 App \u9077\u79fb\u5230\u65b0\u88dd\u7f6e",
                            ),
                            color = ThemeColors.colorIndigo,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                        // Stats
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .background(ThemeColors.colorOrange.copy(alpha = 0.5f))
                                .padding(20.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // entryCount is interpolated into every language variant, so 12 yields
                            // "12 entries" in English.
                            Text(
                                text = viewModel.language.toLocaleConfig().localized(
                                    "$entryCount \u6761\u6253\u5361\u8bb0\u5f55",
                                    "$entryCount entries",
                                    "$entryCount \u4ef6\u306e\u8a18\u9332",
                                    "$entryCount \uac1c\uc758 \uae30\ub85d",
                                    "$entryCount \u689d\u6253\u5361\u8a18\u9304",
                                ),
                                color = ThemeColors.colorBlue,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            // extra holds the preformatted size string from the mode 0 constructor
                            // and is inserted as is, so "3.2 MB" becomes "Photos: 3.2 MB".
                            val size = extra as String
                            Text(
                                text = viewModel.language.toLocaleConfig().localized(
                                    "\u7167\u7247\u5360\u7528 $size",
                                    "Photos: $size",
                                    "\u5199\u771f: $size",
                                    "\uc0ac\uc9c4: $size",
                                    "\u7167\u7247\u4f54\u7528 $size",
                                ),
                                color = ThemeColors.colorIndigo,
                                fontSize = 13.sp,
                            )
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        // Export button
                        val exporter = primary as BackupExporter
                        // exporter, context and showBackup all come from the mode 0 slots. Export
                        // starts only on a click, never during composition, and receives the same
                        // showBackup state that the close button writes.
                        val context = secondary as Context
                        // clip comes before background and clickable so the fill and ripple follow
                        // the rounded corners. The vertical padding comes after clickable, so the
                        // whole padded area responds to touch.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(16.dp))
                                .background(ThemeColors.colorBlue)
                                .clickable { exporter.export(context, viewModel, showBackup) }
                                .padding(vertical = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The label uses the screen's background color, drawn on the blue
                            // button fill.
                            Text(
                                text = viewModel.language.toLocaleConfig().localized(
                                    "\u5bfc\u51fa\u5907\u4efd",
                                    "Export",
                                    "\u66f8\u304d\u51fa\u3059",
                                    "\ub0b4\ubcf4\ub0b4\uae30",
                                    "\u532f\u51fa\u5099\u4efd",
                                ),
                                color = ThemeColors.colorRed,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }

                        // The bottom margin inside the scrolling Column keeps the button clear of
                        // the screen edge at the end of the scroll.
                        Spacer(modifier = Modifier.height(48.dp))
                    }
                }
            }

            else -> {
                // Unlike the backup branch, this Column has no verticalScroll, so the header,
                // usage card, every paid tier card and the restore link must fit within one screen
                // height.
                Box(modifier = Modifier.fillMaxSize().background(ThemeColors.colorRed)) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                    ) {
                        // language is read once here and shared by the header, the texts, the
                        // usage card and the tier cards below.
                        val language = host as LanguageSettings

                        // Header row
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // In this mode, closing is delegated to the caller's callback instead
                            // of writing a shared state.
                            val onClose = secondary as () -> Unit
                            // RoundedCornerShape(18.dp) on a 36dp box gives the same circle as the
                            // CircleShape used in the backup header.
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .clip(RoundedCornerShape(18.dp))
                                    .background(ThemeColors.colorOrange)
                                    .clickable { onClose() },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The same five close-label variants as in the backup header,
                                // localized through the LanguageSettings slot instead of a view
                                // model.
                                Icon(
                                    CloseIcon,
                                    contentDescription = language.toLocaleConfig().localized("\u5173\u95ed", "Close", "\u9589\u3058\u308b", "\ub2eb\uae30", "\u95dc\u9589"),
                                    modifier = Modifier.size(18.dp),
                                    tint = ThemeColors.colorBlue,
                                )
                            }
                            Spacer(modifier = Modifier.height(48.dp))
                        }
                        Spacer(modifier = Modifier.height(32.dp))
                        // The icon is wrapped in a full-width centered Box because this Column
                        // sets no horizontal alignment and would otherwise place the icon at the
                        // start edge.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            Icon(UnlockIcon, contentDescription = null, modifier = Modifier.size(48.dp), tint = ThemeColors.colorGreen)
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // Title
                        Text(
                            text = language.toLocaleConfig().localized(
                                "\u89e3\u9501\u66f4\u591a\u6253\u5361",
                                "Unlock More Entries",
                                "\u3082\u3063\u3068\u8a18\u9332\u3092\u30a2\u30f3\u30ed\u30c3\u30af",
                                "\ub354 \ub9ce\uc740 \uae30\ub85d \uc7a0\uae08 \ud574\uc81c",
                                "\u89e3\u9396\u66f4\u591a\u6253\u5361",
                            ),
                            color = ThemeColors.colorBlue,
                            fontSize = 24.sp,
                            fontFamily = FontFamily.Serif,
                        )
                        Spacer(modifier = Modifier.height(8.dp))

                        // Description
                        Text(
                            text = language.toLocaleConfig().localized(
                                "\u60a8\u7684\u5168\u7403\u8db3\u8ff9\u5df2\u8d85\u51fa\u514d\u8d39\u989d\u5ea6",
                                "Your global footprint has exceeded the free tier",
                                "\u7121\u6599\u67a0\u3092\u8d85\u3048\u307e\u3057\u305f",
                                "\ubb34\ub8cc \ud55c\ub3c4\ub97c \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4",
                                "\u60a8\u7684\u5168\u7403\u8db3\u8de1\u5df2\u8d85\u51fa\u514d\u8cbb\u984d\u5ea6",
                            ),
                            color = ThemeColors.colorIndigo,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                        // Usage summary
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = ThemeColors.colorOrange.copy(alpha = 0.5f)),
                        ) {
                            // The card supplies only the shape and a half-transparent background;
                            // UsageCardContent receives the raw entry count and the language.
                            UsageCardContent(language, entryCount)
                        }
                        Spacer(modifier = Modifier.height(20.dp))

                        // Paid tiers
                        val currentTier = state as SubscriptionTier
                        // onSelectTier is never called directly here; it is wrapped once per tier
                        // below.
                        val onSelectTier = extra as (SubscriptionTier) -> Unit
                        // entries follows the enum's declaration order, so the cards appear in
                        // that order with FREE left out. Any new non-free tier gets a card with no
                        // change to this loop.
                        for (tier in SubscriptionTier.entries.filter { it != SubscriptionTier.FREE }) {
                            // The second argument flags the card equal to currentTier, so at most
                            // one card is flagged, and none when currentTier is FREE. The click
                            // handler is a DeferredAction built from 5, onSelectTier and the tier,
                            // cast to a no-argument function for TierCard.
                            TierCard(tier, tier == currentTier, language, entryCount, DeferredAction(5, onSelectTier, tier) as () -> Unit)
                            // This gap also follows the last card, so the space before the restore
                            // link adds up to 12 + 16 = 28dp.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // Restore subscription link
                        val onRestore = primary as () -> Unit
                        // The link is a full-width clickable Text, so a tap anywhere across the
                        // row, not only on the glyphs, calls onRestore.
                        Text(
                            text = language.toLocaleConfig().localized(
                                "\u65b0\u624b\u673a\u66ff\u4ee3\u65e7\u624b\u673a\uff0c\u6062\u590d\u8ba2\u9605",
                                "New phone replacing old, restore subscription",
                                "\u65b0\u3057\u3044\u30b9\u30de\u30db\u3067\u5fa9\u5143",
                                "\uc0c8 \ud3f0\uc73c\ub85c \uad6c\ub3c5 \ubcf5\uc6d0",
                                "\u65b0\u624b\u6a5f\u66ff\u4ee3\u820a\u624b\u6a5f\uff0c\u6062\u5fa9\u8a02\u95b1",
                            ),
                            modifier = Modifier.fillMaxWidth().clickable { onRestore() },
                            color = ThemeColors.colorGreen,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                        // The closing gap comes on top of the Column's 24dp bottom padding.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }

}
