/*
 * Supplies the text content for a dialog slot. Each instance is fixed to one index, and when
 * invoked with a Composer and a changed-flags number it emits a single MaterialText.text. The
 * string comes from resources.localized with five variants, the English one second. Indices 0 and
 * 2 give the "4-digit code" label, 1 gives "Payment email", 3 gives "Unlink This Device", and
 * every other index falls to the default branch with the unlink confirmation text. Each branch
 * runs the same skip check first, so a skipped call emits nothing.
 */
package app.devicelink;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.locale.LocaleConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Passes one label per index to MaterialText.text. The label comes from resources.a0 with five text variants,
 * the English one second.
 */
public final class DialogContent implements Function2 {
    /**
     * Chooses the branch in invoke and never changes after construction, so one instance always
     * renders the same label. Any value outside 0 to 3, negatives included, renders the
     * confirmation text.
     */
    public final int index;
    /**
     * Only its localized method is used; every branch passes five strings in the same order.
     */
    public final LocaleConfig resources;

    public DialogContent(LocaleConfig resources, int index) {
        this.index = index;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of obj2 equal 2 and composer2.getSkipping() is true, the case calls
                // T() and returns without calling MaterialText.text. composer is cast to ComposerImpl only on this
                // path.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The localized label is the only argument that varies between branches. The
                // remaining arguments are the same fixed values everywhere, with composer passed
                // through so the text is emitted into the current composition.
                MaterialText.text(
                        resources.localized(
                                "4\u4f4d\u9a8c\u8bc1\u7801",
                                "4-digit code",
                                "4\u6841\u306e\u30b3\u30fc\u30c9",
                                "4\uc790\ub9ac \ucf54\ub4dc",
                                "4\u4f4d\u9a57\u8b49\u78bc"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                );
                // Returns Unit after emitting, the same value as the skip path, so a caller cannot
                // tell which path ran.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Same skip test as index 0. With obj2 = 6, 6 & 3 is 2, so a composer that reports
                // skipping returns early. With obj2 = 1, 1 & 3 is 1, so the text is emitted
                // whatever the composer state.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for the payment email field; apart from the strings, this call matches the
                // index-0 call.
                MaterialText.text(
                        resources.localized(
                                "\u652f\u4ed8\u90ae\u7bb1",
                                "Payment email",
                                "\u652f\u6255\u3044\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9",
                                "\uacb0\uc81c \uc774\uba54\uc77c",
                                "\u652f\u4ed8\u90f5\u7bb1"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Same skip test; ComposerImpl is cast only when the low two bits equal 2.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Repeats index 0's strings exactly, so indices 0 and 2 always produce identical
                // text; a wording change has to be made in both branches.
                MaterialText.text(
                        this.resources.localized(
                                "4\u4f4d\u9a8c\u8bc1\u7801",
                                "4-digit code",
                                "4\u6841\u306e\u30b3\u30fc\u30c9",
                                "4\uc790\ub9ac \ucf54\ub4dc",
                                "4\u4f4d\u9a57\u8b49\u78bc"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                // Same skip test as the other branches, so a skipped recomposition leaves the
                // previous title in place.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for the unlink action.
                MaterialText.text(
                        resources.localized(
                                "\u89e3\u7ed1\u5f53\u524d\u8bbe\u5907",
                                "Unlink This Device",
                                "\u3053\u306e\u30c7\u30d0\u30a4\u30b9\u306e\u30ea\u30f3\u30af\u89e3\u9664",
                                "\uc774 \uae30\uae30 \uc5f0\uacb0 \ud574\uc81c",
                                "\u89e3\u7d81\u7576\u524d\u8a2d\u5099"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                );
                return Unit.INSTANCE;
            }
            // Reached by index 4 and by any other value not matched above, including negative
            // indices.
            default: {
                Composer composer = (Composer) obj;
                // Same skip test as the other branches; obj2 is still required to be a Number
                // here.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The figure 30 appears inside all five variants of the confirmation text, so
                // changing that number means editing every string.
                MaterialText.text(
                        resources.localized(
                                "\u89e3\u7ed1\u540e\uff0c\u672c\u673a\u7684\u6253\u5361\u4e0a\u9650\u5c06\u6062\u590d\u81f3\u514d\u8d39\u989d\u5ea6\uff0830\u6761\uff09\uff0c\u5e76\u91ca\u653e\u4e00\u4e2a\u8bbe\u5907\u540d\u989d\u3002\u786e\u8ba4\u89e3\u7ed1\uff1f",
                                "After unlinking, this device will revert to the free tier (30 entries) and a device slot will be freed. Confirm?",
                                "\u30ea\u30f3\u30af\u89e3\u9664\u5f8c\u3001\u3053\u306e\u30c7\u30d0\u30a4\u30b9\u306f\u7121\u6599\u67a0\uff0830\u4ef6\uff09\u306b\u623b\u308a\u3001\u30c7\u30d0\u30a4\u30b9\u30b9\u30ed\u30c3\u30c8\u304c\u89e3\u653e\u3055\u308c\u307e\u3059\u3002\u78ba\u8a8d\u3057\u307e\u3059\u304b\uff1f",
                                "\uc5f0\uacb0 \ud574\uc81c \ud6c4 \uc774 \uae30\uae30\ub294 \ubb34\ub8cc \ud55c\ub3c4(30\uac1c)\ub85c \ub3cc\uc544\uac00\uba70 \uae30\uae30 \uc2ac\ub86f\uc774 \ud574\uc81c\ub429\ub2c8\ub2e4. \ud655\uc778\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                                "\u89e3\u7d81\u5f8c\uff0c\u672c\u6a5f\u7684\u6253\u5361\u4e0a\u9650\u5c07\u6062\u5fa9\u81f3\u514d\u8cbb\u984d\u5ea6\uff0830\u689d\uff09\uff0c\u4e26\u91cb\u653e\u4e00\u500b\u8a2d\u5099\u540d\u984d\u3002\u78ba\u8a8d\u89e3\u7d81\uff1f"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                );
                // Returns Unit whether or not the skip path was taken.
                return Unit.INSTANCE;
            }
        }
    }
}
