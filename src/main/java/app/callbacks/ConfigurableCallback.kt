/*
 * Bundles several single-method callbacks into one class whose kind, fixed at construction, picks
 * the branch taken by a, c, resolveSelection and isCompatible, while onFailure,
 * provideFraudDetectionEnabled and transform ignore it. Kinds 15 and 16 of c are a pair of curves
 * that undo each other. resolveSelection either builds a selection from settings or adjusts the
 * one already there. The class stores nothing besides kind.
 */
package app.callbacks

import android.util.Log
import androidx.compose.animation.core.Easing
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import com.google.android.gms.tasks.OnFailureListener
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider

class ConfigurableCallback(val kind: Int) :
    OnFailureListener,
    com.google.android.material.textfield.E_2,
    r0.i_2,
    Easing,
    j2.u_2,
    FraudDetectionEnabledProvider {

    override fun onFailure(e: Exception) {
        // The exception is logged with its stack trace and is not rethrown.
        Log.e("MapTabScreen", "FusedLocation failed", e)
    }

    override fun provideFraudDetectionEnabled(): Boolean {
        return com.stripe.android.a()
    }

    override fun transform(timeout: Float): Float {
        // Identity easing, so 0.25 maps to 0.25 and progress is linear.
        return timeout
    }

    /**
     * Kinds 10 to 12 pass runState on, while 13 and every unmatched kind call no-argument methods
     * of source.
     */
    override fun a(source: j2.t_2, runState: j2.v_2, notifyMsgQueue: Boolean) {
        when (kind) {
            10 -> source.e(runState)
            11 -> source.f(runState)
            12 -> source.d(runState)
            13 -> source.b()
            else -> source.c()
        }
    }

    override fun c(value: Double): Double {
        when (kind) {
            // sRGB-style curve from linear to encoded values, sign preserved
            15 -> {
                // Taking the magnitude keeps pow off negative bases, and copySign restores the
                // sign, so -0.5 maps to the negative of the result for 0.5 and -0.0 stays -0.0.
                var p = if (value < 0.0) -value else value
                val divisor: Double
                // Each branch inverts the matching branch of kind 16: 0.4166... is 1/2.4, the
                // subtraction and division undo its multiply and add, and this threshold equals
                // 0.04045 times the low-branch factor.
                if (p >= 0.0031308049535603718) {
                    p = Math.pow(p, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                return Math.copySign(p / divisor, value)
            }

            // sRGB-style curve from encoded to linear values, sign preserved
            16 -> {
                val p = if (value < 0.0) -value else value
                return Math.copySign(
                    if (p >= 0.04045) {
                        Math.pow(0.9478672985781991 * p + 0.05213270142180095, 2.4)
                    } else {
                        p * 0.07739938080495357
                    },
                    value
                )
            }
        }
        return value
    }

    /**
     * Kind 2 builds the result from two lookups on the history in d_3, and kinds 3 and 4 delegate
     * to C8.d_2.p with different O.o_2 values. Other kinds adjust settings.c, falling back to kind
     * 3's call when it is null.
     */
    fun resolveSelection(settings: C0.f_2): O.n_2? {
        when (kind) {
            2 -> {
                val history = settings.d_3 as O.l_2
                return O.n_2(
                    history.b(history.b),
                    history.b(history.c),
                    settings.i() == 1
                )
            }

            3 -> return C8.d_2.p(settings, O.o_2.c)
            4 -> return C8.d_2.p(settings, O.o_2.b)
        }
        var computedSelection = settings.c as O.n_2?
        if (computedSelection == null) {
            computedSelection = C8.d_2.p(settings, O.o_2.c)
        } else {
            val history = settings.d_3 as O.l_2
            val reversed = settings.b
            var previousAnchor = computedSelection.b
            var startAnchor = computedSelection.a
            val adjustedAnchor: O.m_2
            val endAnchor: O.m_2
            // Only the anchor on the moving side is adjusted
            if (reversed) {
                adjustedAnchor = C8.d_2.q(settings, history, startAnchor)
                endAnchor = previousAnchor
                // After the swap previousAnchor holds the anchor that was passed to q, so the test
                // below checks whether q moved it.
                previousAnchor = startAnchor
                startAnchor = adjustedAnchor
            } else {
                adjustedAnchor = C8.d_2.q(settings, history, previousAnchor)
                endAnchor = adjustedAnchor
            }
            if (adjustedAnchor != previousAnchor) {
                // For example, i() of 3 with startAnchor.b at 7 and endAnchor.b at 2 gives true;
                // i() of 1 always gives true, and other values never do.
                val shouldReverse = settings.i() == 1 ||
                    (settings.i() == 3 && startAnchor.b > endAnchor.b)
                val normalized = O.n_2(startAnchor, endAnchor, shouldReverse)
                computedSelection = normalized
                val currentHistory = settings.d_3 as O.l_2
                val normalizedFirst = normalized.a
                val first = normalized.b
                // Collapsed selection, or one that spans the whole text
                val hasValidRange = if (normalizedFirst.c == first.c) {
                    normalizedFirst.b == first.b
                } else {
                    val reversedSelection = normalized.c
                    // When the anchors' c fields differ, the side picked by the flag must be at 0
                    // and the other side at the text length: with the flag false and length 5,
                    // normalized.b.b at 0 and normalized.a.b at 5 pass.
                    if ((if (reversedSelection) normalizedFirst else first).b == 0) {
                        val markerValue = if (reversedSelection) first else normalizedFirst
                        (currentHistory.e as TextLayoutResult).layoutInput.text.text.length == markerValue.b
                    } else {
                        false
                    }
                }
                if (hasValidRange) {
                    val text = (currentHistory.e as TextLayoutResult).layoutInput.text.text
                    val oldSelection = settings.c as O.n_2?
                    if (oldSelection != null && text.length != 0) {
                        val textLength = text.length
                        val pivot = currentHistory.b
                        // A pivot of 0 searches with q and a pivot at the text length searches
                        // with t; the flag passed on is reversed at 0 and its negation at the end.
                        if (pivot == 0) {
                            val index = K.d0_2.q(0, text)
                            computedSelection = if (reversed) {
                                O.n_2.a(normalized, C8.d_2.w(normalized.a, currentHistory, index), null, true, 2)
                            } else {
                                O.n_2.a(normalized, null, C8.d_2.w(normalized.b, currentHistory, index), false, 1)
                            }
                        } else if (pivot == textLength) {
                            val index = K.d0_2.t(textLength, text)
                            computedSelection = if (reversed) {
                                O.n_2.a(normalized, C8.d_2.w(normalized.a, currentHistory, index), null, false, 2)
                            } else {
                                O.n_2.a(normalized, null, C8.d_2.w(normalized.b, currentHistory, index), true, 1)
                            }
                        } else {
                            val handlesCrossed = oldSelection.c
                            // Example: reversed with crossed handles gives false and uses q, while
                            // forward with crossed handles gives true and uses t.
                            val shouldLookBackward = reversed xor handlesCrossed
                            val index = if (shouldLookBackward) {
                                K.d0_2.t(pivot, text)
                            } else {
                                K.d0_2.q(pivot, text)
                            }
                            computedSelection = if (reversed) {
                                O.n_2.a(normalized, C8.d_2.w(normalized.a, currentHistory, index), null, handlesCrossed, 2)
                            } else {
                                O.n_2.a(normalized, null, C8.d_2.w(normalized.b, currentHistory, index), handlesCrossed, 1)
                            }
                        }
                    }
                }
            }
        }
        return computedSelection
    }

    /**
     * Kind 6 asks one about another; every other kind asks another about one.center.
     */
    fun isCompatible(one: Rect, another: Rect): Boolean {
        return when (kind) {
            // Rect.overlaps is false for rectangles that only share an edge, and Rect.contains
            // excludes the right and bottom edges, so a center lying on another's right edge gives
            // false.
            6 -> one.overlaps(another)
            else -> another.contains(one.center)
        }
    }

    companion object {
        /**
         * Zero matches no branch, so such an instance takes every default path.
         */
        const val KIND_NONE = 0
    }
}
