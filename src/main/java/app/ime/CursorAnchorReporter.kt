/*
 * Builds a CursorAnchorInfo from cached text-field state and sends it to the input method through
 * the manager that viewHolder supplies. Callers fill textFieldValue, offsetMapping,
 * textLayoutResult, visibleBounds and cursorOffset, set the include flags, and then call
 * reportCursorAnchorInfo. The report is dropped early if the view is not active or any cached
 * field is null. Each sent report carries the local-to-root matrix offset by cursorOffset and the
 * selection range. It then adds the insertion marker, composing-text character bounds, visible
 * bounds and text bounds as the flags and API level allow, using one builder and two matrices that
 * every call reuses.
 */
package app.ime

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.TextLayoutResult
import bounds.BoundsUtils
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix as Mat4
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * 光标锚点信息上报器。
 *
 * @param localToRootTransform 从本地坐标到根窗口坐标的渲染图形层变换函数
 * @param viewHolder 持有根视图及 IMM 引用的 [TaggedHolder]
 */
internal class CursorAnchorReporter(
    private val localToRootTransform: (Mat4) -> Unit,
    private val viewHolder: TaggedHolder,
) {
    /** 是否有待上报的更新；上报完成后清除。 */
    var isUpdatePending = false

    var isTracking = false

    /**
     * Each flag turns on one section of the report; with all false, only the matrix and selection
     * range are sent.
     */
    var showInsertionMarker = false
    var includeComposingText = false
    var includeVisibleBounds = false
    var includeTextBounds = false

    private val lock = Any()

    /**
     * All five must be non-null, or reportCursorAnchorInfo returns without sending anything.
     */
    var textFieldValue: TextFieldValue? = null
    var offsetMapping: OffsetMapping? = null
    var textLayoutResult: TextLayoutResult? = null
    var visibleBounds: Rect? = null
    var cursorOffset: Rect? = null

    /**
     * Reused by every call, so reportCursorAnchorInfo resets each one before use.
     */
    private val infoBuilder = CursorAnchorInfo.Builder()
    private val matrixValues = Mat4()
    private val transformMatrix = Matrix()

    /**
     * 采集当前缓存状态并上报 [CursorAnchorInfo] 给输入法。
     *
     * 输入法未激活当前视图时跳过本次上报。
     * 必需的缓存字段：[textFieldValue]、[offsetMapping]、[textLayoutResult]、
     * [visibleBounds]、[cursorOffset]。任一为 null 时跳过本次上报。
     */
    fun reportCursorAnchorInfo() {
        // viewHolder.first must be a View; the cast throws otherwise.
        val view = viewHolder.first as View
        val inputMethodManager = viewHolder.getInputMethodManager()
        // Early returns here and below leave isUpdatePending set, because it is cleared only after
        // a report is sent.
        if (!inputMethodManager.isActive(view)) return

        val value = textFieldValue ?: return
        val mapping = offsetMapping ?: return
        val layoutResult = textLayoutResult ?: return
        val bounds = visibleBounds ?: return
        val cursorRect = cursorOffset ?: return

        val matrix = matrixValues
        // reset() must come first; otherwise this call's transform would stack on the previous
        // call's matrix.
        matrix.reset()
        localToRootTransform(matrix)
        matrix.translate(-cursorRect.left, -cursorRect.top, 0f)
        // CursorAnchorInfo.Builder 需要 Android Matrix，因此将 4x4 矩阵数据转换过去。
        transformMatrix.setFrom(matrix)

        val selection = value.selection
        // Without reset, character bounds and the marker from the last report would be sent again.
        infoBuilder.reset()
        infoBuilder.setMatrix(transformMatrix)
        // min/max order a reversed selection, so a selection from 5 back to 2 is sent as 2..5.
        infoBuilder.setSelectionRange(selection.min, selection.max)

        if (showInsertionMarker && selection.min >= 0) {
            // The layout holds transformed text, so the original offset is mapped before it is
            // measured.
            val transformed = mapping.originalToTransformed(selection.min)
            val cursorPathBounds = layoutResult.getCursorRect(transformed)

            val layoutWidth = layoutResult.size.width.toFloat()
            // Keeps the marker inside the layout; with width 300, a cursor left of 302 becomes
            // 300.
            val clampedLeft = cursorPathBounds.left.coerceIn(0f, layoutWidth)

            // The marker is tested at its top and its bottom: one point inside and one outside
            // sets both the visible and the invisible flag.
            val containerPrimary = BoundsUtils.containsInclusive(bounds, clampedLeft, cursorPathBounds.top)
            val containerSecondary = BoundsUtils.containsInclusive(bounds, clampedLeft, cursorPathBounds.bottom)
            val isRtlRun = layoutResult.getBidiRunDirection(transformed) ==
                ResolvedTextDirection.Rtl

            var flags = 0
            if (containerPrimary || containerSecondary) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            }
            if (!containerPrimary || !containerSecondary) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }
            if (isRtlRun) {
                flags = flags or CursorAnchorInfo.FLAG_IS_RTL
            }

            infoBuilder.setInsertionMarkerLocation(
                clampedLeft,
                cursorPathBounds.top,
                cursorPathBounds.bottom,
                cursorPathBounds.bottom,
                flags,
            )
        }

        if (includeComposingText) {
            val composition = value.composition
            // A null composition becomes -1, and the check below then also skips an empty range
            // where start equals end.
            val compositionStart = composition?.min ?: -1
            val compositionEnd = composition?.max ?: -1

            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                infoBuilder.setComposingText(
                    compositionStart,
                    value.text.subSequence(compositionStart, compositionEnd),
                )

                val startOffset = mapping.originalToTransformed(compositionStart)
                val endOffset = mapping.originalToTransformed(compositionEnd)

                // Four floats per transformed character; a transformed range of 3..6 needs 12
                // floats.
                val charBBoxArray = FloatArray((endOffset - startOffset) * 4)
                val clampedRange = TextRange(startOffset, endOffset)
                layoutResult.multiParagraph.fillBoundingBoxes(clampedRange, charBBoxArray, 0)

                // The loop walks original offsets but reads boxes by transformed offset;
                // transformed 4 with start 3 gives base index 4.
                for (offset in compositionStart until compositionEnd) {
                    val transformedOffset = mapping.originalToTransformed(offset)
                    val baseIndex = (transformedOffset - startOffset) * 4

                    val left = charBBoxArray[baseIndex]
                    val top = charBBoxArray[baseIndex + 1]
                    val right = charBBoxArray[baseIndex + 2]
                    val bottom = charBBoxArray[baseIndex + 3]

                    // Strict comparisons, so a box that only touches the edge of bounds does not
                    // count as visible.
                    val intersects = bounds.right > left &&
                        right > bounds.left &&
                        bounds.bottom > top &&
                        bottom > bounds.top
                    // A box is fully inside only if its top-left and bottom-right corners are both
                    // in bounds.
                    val containsAll = BoundsUtils.containsInclusive(bounds, left, top) &&
                        BoundsUtils.containsInclusive(bounds, right, bottom)
                    val isRtlChar = layoutResult.getBidiRunDirection(transformedOffset) ==
                        ResolvedTextDirection.Rtl

                    var charFlags = 0
                    if (intersects) {
                        charFlags = charFlags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    }
                    if (!containsAll) {
                        charFlags = charFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (isRtlChar) {
                        charFlags = charFlags or CursorAnchorInfo.FLAG_IS_RTL
                    }

                    infoBuilder.addCharacterBounds(
                        offset,
                        left,
                        top,
                        right,
                        bottom,
                        charFlags,
                    )
                }
            }
        }

        // Visible bounds exist only from API 33 on, and only when includeVisibleBounds is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && includeVisibleBounds) {
            CursorAnchorApi33.setVisibleBounds(infoBuilder, cursorRect)
        }

        // Text bounds need API 34 and includeTextBounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && includeTextBounds) {
            CursorAnchorApi34.setTextBounds(infoBuilder, layoutResult, bounds)
        }

        val cursorAnchorInfo = infoBuilder.build()
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
        isUpdatePending = false
    }
}
