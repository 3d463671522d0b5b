package app.ime

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.text.TextLayoutResult

// Stand-ins for Compose foundation's internal CursorAnchorInfoApi33Helper and
// CursorAnchorInfoApi34Helper, reached only by the merged cursor-anchor reporter.
internal object CursorAnchorApi33 {
    fun setVisibleBounds(builder: CursorAnchorInfo.Builder, bounds: Rect): CursorAnchorInfo.Builder =
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(bounds.toAndroidRectF())
                .setHandwritingBounds(bounds.toAndroidRectF())
                .build()
        )
}

internal object CursorAnchorApi34 {
    /** Adds the bounds of every line that the visible bounds span. */
    fun setTextBounds(
        builder: CursorAnchorInfo.Builder,
        layoutResult: TextLayoutResult,
        bounds: Rect,
    ): CursorAnchorInfo.Builder {
        if (!bounds.isEmpty) {
            val firstLine = layoutResult.getLineForVerticalPosition(bounds.top)
            val lastLine = layoutResult.getLineForVerticalPosition(bounds.bottom)
            for (line in firstLine..lastLine) {
                builder.addVisibleLineBounds(
                    layoutResult.getLineLeft(line),
                    layoutResult.getLineTop(line),
                    layoutResult.getLineRight(line),
                    layoutResult.getLineBottom(line),
                )
            }
        }
        return builder
    }
}
