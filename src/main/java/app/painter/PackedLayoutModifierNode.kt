@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.painter

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * A layout modifier node that Java can extend: Java can't override measure-3p2s80s, so it is
 * forwarded to [measure] with the constraints as their packed long.
 */
abstract class PackedLayoutModifierNode : Modifier.Node(), LayoutModifierNode {
    final override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure(this, measurable, constraints.value)

    abstract fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}
