package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas.ConfigurableLambda
import app.locale.LocaleConfig
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import theme.colors.ThemeColors

/**
 * A month of days, Monday first, with a dot under each day that has entries. The chevrons or a
 * horizontal swipe of more than 80 px move one month; tapping a day with one entry opens it by id
 * ([onEntry]), a day with more hands them to [onDayEntries]. The shown month survives recreation as
 * its ISO text ("2025-03").
 */
@Composable
fun MonthCalendar(
    entries: List<Entry>,
    language: LanguageSettings,
    onDayEntries: (List<Entry>) -> Unit,
    onEntry: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val appLanguage by language.languageFlow.collectAsState()
    val strings = LocaleConfig(appLanguage)
    @Suppress("UNCHECKED_CAST")
    val monthState = rememberSaveable(
        stateSaver = Saver(
            save = SwitchFunction2(0) as SaverScope.(YearMonth) -> Any?,
            restore = ConfigurableLambda(9) as (Any) -> YearMonth?,
        ),
    ) { mutableStateOf(YearMonth.now()) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val swipeHandled = remember { mutableStateOf(false) }
    val month = monthState.value
    val onDayTap = remember(onDayEntries) { SwitchFunction1(0, onDayEntries as (Any?) -> Any?) }

    @Suppress("UNCHECKED_CAST")
    val swipe = LayoutSuspendLambda(dragOffset, swipeHandled, monthState, null) as suspend PointerInputScope.() -> Unit
    Column(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(monthState, swipe)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = { monthState.value = monthState.value.minusMonths(1) },
                content = composableBlock(IconSingletons.previousChevron),
            )
            Text(
                text = monthTitle(strings, month),
                modifier = Modifier.weight(1f),
                color = ThemeColors.colorBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            IconButton(
                onClick = { monthState.value = monthState.value.plusMonths(1) },
                content = composableBlock(IconSingletons.nextChevron),
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            for (name in weekdayNames(strings)) {
                Text(
                    text = name,
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.colorIndigo,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        val byDay = entries.groupBy { it.date }
        // Blank cells before the 1st: Monday is column 0.
        val lead = month.atDay(1).dayOfWeek.value - 1
        val cells = lead + month.lengthOfMonth()
        val today = LocalDate.now()
        for (week in 0 until (cells + 6) / 7) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (column in 0 until 7) {
                    val day = week * 7 + column - lead + 1
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (day in 1..month.lengthOfMonth()) {
                            val date = month.atDay(day)
                            val dayEntries = byDay[date.toString()].orEmpty()
                            val kind = if (dayEntries.size == 1) 1 else 0
                            DayCell(day, date == today, dayEntries.isNotEmpty()) { EntryClickLambda(if (kind == 0) onDayTap else onEntry, dayEntries, kind).invoke() }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DayCell(day: Int, isToday: Boolean, hasEntries: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clip(CircleShape)
            .background(if (isToday) ThemeColors.colorAmber else ThemeColors.colorRed)
            .clickable(onClick = onClick)
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = day.toString(),
            color = ThemeColors.colorBlue,
            fontSize = 13.sp,
            fontWeight = if (hasEntries) FontWeight.SemiBold else FontWeight.Normal,
        )
        Box(
            modifier = Modifier
                .size(4.dp)
                .clip(CircleShape)
                .background(if (hasEntries) ThemeColors.colorGreen else ThemeColors.colorRed),
        )
    }
}

private fun monthTitle(strings: LocaleConfig, month: YearMonth): String {
    val y = month.year
    val m = month.monthValue
    return strings.localized(
        "${y}年${m}月",
        "${month.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)} $y",
        "${y}年${m}月",
        "${y}년 ${m}월",
        "${y}年${m}月",
    )
}

private fun weekdayNames(strings: LocaleConfig): List<String> =
    strings.localized(
        "一,二,三,四,五,六,日",
        "Mon,Tue,Wed,Thu,Fri,Sat,Sun",
        "月,火,水,木,金,土,日",
        "월,화,수,목,금,토,일",
        "一,二,三,四,五,六,日",
    ).split(",")
