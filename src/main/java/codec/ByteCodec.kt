package codec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.lambdas.LinkComposeLambda
import app.ui.content
import ui.compose.lambdas.ComposeActionLambda
import ui.compose.lambdas.ComposeFormLambda
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import app.lambdas.CategoryViewModel
import app.about.ScreenContentLambda
import app.forms.FormComposables
import app.profile.ProfileUi
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.Entry
import iod.registry.StringUtils
import maps.loader.MapsSupport
import theme.colors.ThemeColors

object ByteCodec {
    /** A row of the home list: [entry] named by its address, else by its custom category. */
    @JvmStatic
    fun entryItem(entry: Entry, viewModel: CategoryViewModel, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1185043961)
        restart.content {
            val categories by viewModel.customCategories.collectAsState()
            val category = categories.firstOrNull { it.id == entry.customCategoryId }
            FormComposables.EntryRowBody(entry, null, Modifier, entry.address.ifEmpty { category?.localizeName(LanguageSettings(LocalContext.current).languageCode) ?: "" })
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ScreenContentLambda(changed, 0, entry, viewModel) as (Composer, Int) -> Unit)
    }

    /**
     * Hands the host a soft GNSS solve as a "soft_gnss_solution" data report: a line of time, soft
     * flag, algorithm, source and status codes; the solved, GPS and network fixes; the request's
     * report context; then, when given, each epoch and its measurements, one line each.
     */
    @JvmStatic
    fun recordSolution(
        time: Long,
        solution: solver.SoftSolution,
        observations: List<*>?,
        soft: Boolean,
        gpsLocation: com.amap.location.support.bean.location.AmapLocation?,
        reportInfo: Any?,
        reportExtra: Any?,
        networkLocation: com.amap.location.support.bean.location.AmapLocation?,
    ) {
        // Built only while the host takes data reports, as the soft RGM report is.
        val reporter = report.ReportHub.reporter ?: return
        try {
            val record = StringBuilder()
            record.append(time).append(',').append(if (soft) 1 else 0).append(',').append(solution.algoType)
                .append(',').append(solution.sourceType)
            solution.statusCodes?.forEach { record.append(',').append(it) }
            record.append("\nfix,").append(StringUtils.describe(solution.location))
                .append("\ngps,").append(StringUtils.describe(gpsLocation))
                .append("\nnetwork,").append(StringUtils.describe(networkLocation))
                .append("\ninfo,").append(reportInfo).append("\nextra,").append(reportExtra)
            appendEpochs(record, observations, true)
            sendReport(reporter, "soft_gnss_solution", "gnssalgo", time, record)
        } catch (e: Exception) {
            MapsSupport.logErrorException("gnssalgo", e)
        }
    }

    /**
     * Hands the host a 3DMA solve as a data report: its time, status codes and weight, the fix, the
     * GPS and network fixes and the 3DMA area it was asked with, and the epochs when [withObservations].
     */
    @JvmStatic
    fun encodeRecord(time: Long, result: rtk.SolveResult, request: gnss.assist.Timeout, withObservations: Boolean) {
        val reporter = report.ReportHub.reporter ?: return
        try {
            val record = StringBuilder()
            record.append(time).append(',').append(result.weight)
            result.codes?.forEach { record.append(',').append(it) }
            record.append("\nfix,").append(StringUtils.describe(result.location))
                .append("\ngps,").append(StringUtils.describe(request.lastLocation))
                .append("\nnetwork,").append(StringUtils.describe(request.gnssLocation))
                .append("\narea,").append(request.source)
            if (withObservations) {
                appendEpochs(record, request.epochs, false)
            }
            sendReport(reporter, "gnss_3dma_solution", "gnss3dma", time, record)
        } catch (e: Exception) {
            MapsSupport.logErrorException("gnss3dma", e)
        }
    }

    /** Each epoch (solver.GnssEpoch) and its measurements, a line each; [withOffset] adds each measurement's time offset. */
    private fun appendEpochs(record: StringBuilder, epochs: List<*>?, withOffset: Boolean) {
        epochs?.forEach { item ->
            val epoch = item as solver.GnssEpoch
            record.append("\nepoch,").append(epoch.unixTime).append(',').append(epoch.tickTime)
            epoch.measurements?.forEach {
                record.append("\n").append(it.svid).append(',').append(it.constellationType).append(',').append(it.state)
                    .append(',').append(it.receivedSvTimeNanos)
                if (withOffset) record.append(',').append(it.timeOffsetNanos)
                record.append(',').append(it.cn0DbHz)
                    .append(',').append(it.pseudorangeRateMetersPerSecond).append(',').append(it.accumulatedDeltaRangeMeters)
            }
        }
    }

    /** Hands [record] to the host as a [type] data report under the host's limit for one, as for the soft RGM report; a larger one is logged under [tag]. */
    private fun sendReport(reporter: report.ReportHub.Reporter, type: String, tag: String, time: Long, record: StringBuilder) {
        val data = record.toString().toByteArray()
        if (data.size < 520192) {
            reporter.onDataReport(type, time, time, data)
        } else {
            MapsSupport.logError(tag, "onDataReport transfer too much data, size:" + data.size)
        }
    }

    /**
     * The days 1 to [count] of a month, seven to a row, day [value] marked; a tap hands the day to
     * [onSelect]. [modifier] and [count] may be left to their defaults (bits 4 and 8 of [defaults]):
     * no modifier, 31 days.
     */
    @JvmStatic
    fun decode(value: Int, onSelect: (Any?) -> Any?, modifier: Modifier, count: Int, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(1185046013)
        val days = if (defaults and 8 != 0) 31 else count
        restart.content {
            Column(if (defaults and 4 != 0) Modifier else modifier) {
                for (week in 0..(days - 1) / 7) {
                    Row {
                        for (day in week * 7 + 1..minOf(week * 7 + 7, days)) {
                            Box(
                                Modifier.size(36.dp).clip(CircleShape).background(if (day == value) ThemeColors.colorGreen else Color.Transparent)
                                    .clickable(onClick = ComposeActionLambda(day, onSelect) as () -> Unit),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(day.toString(), color = if (day == value) ThemeColors.colorRed else ThemeColors.colorBlue, fontSize = 14.sp)
                            }
                        }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposeFormLambda(value, onSelect, modifier, count, changed, defaults) as (Composer, Int) -> Unit)
    }

    /** A settings row: [icon], [title], the setting's [value] and a tap ([onClick]). */
    @JvmStatic
    fun TextRow(icon: ImageVector, title: String, value: String, onClick: () -> Any?, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1185050131)
        restart.content {
            ProfileUi.settingRow(icon, title, onClick) { Text(value, color = ThemeColors.colorIndigo, fontSize = 14.sp) }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(LinkComposeLambda(icon, title, value, onClick, changed, 1) as (Composer, Int) -> Unit)
    }

    /** The network-location URL's device parameters: the app key and the engine's version, URL-encoded. */
    @JvmStatic
    fun getUrlParams(): String =
        "&appkey=" + java.net.URLEncoder.encode(app.deviceinfo.DeviceInfo.getAppKey(), "UTF-8") +
            "&sdkv=" + java.net.URLEncoder.encode(app.deviceinfo.DeviceInfo.getProductVersion(), "UTF-8")
}
