/*
 * Composable content lambda that draws one localized text label chosen by variant. Each branch
 * gets the locale config from LanguageSettings and passes the label in five languages to
 * localized. It then draws the result through ComposeBridge.text with the branch's own colour,
 * size and weight. Variants 4 and 5 draw exactly what variants 0 and 1 draw. Compose calls invoke
 * with the composer and its change flags.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.ColorKt;

import theme.colors.ThemeColors;
import app.translate.LanguageSettings;

public final class LocalizedLabelContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final LanguageSettings localeProvider;

    public LocalizedLabelContent(LanguageSettings localeProvider, int variant) {
        this.variant = variant;
        this.localeProvider = localeProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Drawing is replaced by skipToGroupEnd() only when the low two flag bits equal 2
                // and the composer is skipping. Every variant uses the same test.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The five arguments give the label in simplified Chinese, English, Japanese,
                    // Korean and traditional Chinese, in that order. Every branch keeps this
                    // order.
                    String localizedString = this.localeProvider.toLocaleConfig().localized("编辑", "Edit", "編集", "편집", "編輯");
                    // After the text come the colour, the size, the weight, the composer and a
                    // final 0, which every branch passes.
                    ComposeBridge.text(localizedString, ThemeColors.getColorBlue(), 14, FontWeight.Companion.getMedium(), composer, 0);
                } else {
                    // skipToGroupEnd keeps the text composed last time instead of drawing it
                    // again.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The delete labels use a fixed colour literal instead of a palette entry.
                    String localizedString2 = this.localeProvider.toLocaleConfig().localized("删除", "Delete", "削除", "삭제", "刪除");
                    ComposeBridge.text(localizedString2, ColorKt.Color(4292423717L), 14, FontWeight.Companion.getMedium(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Only this label uses size 16 and SemiBold. The other styled labels use 14
                    // and Medium.
                    String localizedString3 = this.localeProvider.toLocaleConfig().localized("未获取经纬度", "No Coordinates", "座標未取得", "좌표 없음", "未獲取經緯度");
                    ComposeBridge.text(localizedString3, ThemeColors.getColorBlue(), 16, FontWeight.Companion.getSemiBold(), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Variant 3 leaves the font weight unset.
                    String localizedString4 = this.localeProvider.toLocaleConfig().localized("请通过搜索定位或自动定位获取经纬度。", "Please use address search or auto-locate to get coordinates.", "住所検索または自動定位で座標を取得してください。", "주소 검색 또는 자동 위치로 좌표를 가져오세요.", "請透過搜尋定位或自動定位獲取經緯度。");
                    // Only this branch uses the indigo palette colour.
                    ComposeBridge.text(localizedString4, ThemeColors.getColorIndigo(), 14, null, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Same label, colour, size and weight as variant 0.
                    String localizedString5 = this.localeProvider.toLocaleConfig().localized("编辑", "Edit", "編集", "편집", "編輯");
                    ComposeBridge.text(localizedString5, ThemeColors.getColorBlue(), 14, FontWeight.Companion.getMedium(), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Same as variant 1, including the fixed colour literal.
                    String localizedString6 = this.localeProvider.toLocaleConfig().localized("删除", "Delete", "削除", "삭제", "刪除");
                    ComposeBridge.text(localizedString6, ColorKt.Color(4292423717L), 14, FontWeight.Companion.getMedium(), composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // Variants 6 and 7 pass no colour, size or weight, so those slots stay at 0
                    // or null.
                    ComposeBridge.text(this.localeProvider.toLocaleConfig().localized("删除这条打卡？", "Delete this entry?", "この記録を削除しますか？", "이 기록을 삭제하시겠습니까?", "刪除這條打卡？"), 0L, 0, null, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Every variant above 6, and any negative one, draws this cannot-be-undone message.
            default:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    ComposeBridge.text(this.localeProvider.toLocaleConfig().localized("此操作无法撤销，照片也会一并删除。", "This action cannot be undone. Photos will also be deleted.", "この操作は取り消せません。写真も削除されます。", "이 작업은 취소할 수 없습니다. 사진도 함께 삭제됩니다.", "此操作無法撤銷，照片也會一併刪除。"), 0L, 0, null, composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
