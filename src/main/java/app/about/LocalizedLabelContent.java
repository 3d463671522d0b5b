package app.about;

import U.i1_2;

import app.theme.ColorResources;
import app.translate.LanguageSettings;

/**
 * Renders one fixed, localized label per variant. localize takes the text in this order:
 * Simplified Chinese, English, Japanese, Korean, Traditional Chinese.
 */
public final class LocalizedLabelContent implements Q7.d_2 {
    public final int variant;
    public final LanguageSettings localeProvider;

    public LocalizedLabelContent(LanguageSettings localeProvider, int variant) {
        this.variant = variant;
        this.localeProvider = localeProvider;
    }

    @Override // Q7.d_2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                X.o_2 composer = (X.o_2) composerArg;
                // Drawing is replaced by composer.T() only when the low two flag bits equal 2 and
                // composer.E() returns true. Every variant uses the same test.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer).E()) {
                    String localizedString = this.localeProvider.toLocaleConfig().localize("编辑", "Edit", "編集", "편집", "編輯");
                    i1_2.b(localizedString, null, ColorResources.colorBlue, j2.j.s(14), null, W0.z_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                } else {
                    ((X.t_2) composer).T();
                }
                return B7.A_2.a;
            case 1:
                X.o_2 composer2 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer2).E()) {
                    // The delete labels use a fixed colour literal instead of a ColorResources
                    // entry.
                    String localizedString2 = this.localeProvider.toLocaleConfig().localize("删除", "Delete", "削除", "삭제", "刪除");
                    i1_2.b(localizedString2, null, q0.N_2.d(4292423717L), j2.j.s(14), null, W0.z_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 131026);
                } else {
                    ((X.t_2) composer2).T();
                }
                return B7.A_2.a;
            case 2:
                X.o_2 composer3 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer3).E()) {
                    // Only this label uses size 16 and W0.z_2.o. The other styled labels use 14
                    // and W0.z_2.n.
                    String localizedString3 = this.localeProvider.toLocaleConfig().localize("未获取经纬度", "No Coordinates", "座標未取得", "좌표 없음", "未獲取經緯度");
                    i1_2.b(localizedString3, null, ColorResources.colorBlue, j2.j.s(16), null, W0.z_2.o, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200064, 0, 131026);
                } else {
                    ((X.t_2) composer3).T();
                }
                return B7.A_2.a;
            case 3:
                X.o_2 composer4 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer4).E()) {
                    // Variant 3 leaves the W0.z_2 slot null, and its trailing integers differ from
                    // those of variants 0 to 2.
                    String localizedString4 = this.localeProvider.toLocaleConfig().localize("请通过搜索定位或自动定位获取经纬度。", "Please use address search or auto-locate to get coordinates.", "住所検索または自動定位で座標を取得してください。", "주소 검색 또는 자동 위치로 좌표를 가져오세요.", "請透過搜尋定位或自動定位獲取經緯度。");
                    i1_2.b(localizedString4, null, ColorResources.colorIndigo, j2.j.s(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3456, 0, 131058);
                } else {
                    ((X.t_2) composer4).T();
                }
                return B7.A_2.a;
            case 4:
                X.o_2 composer5 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer5).E()) {
                    // Variants 4 and 5 repeat variants 0 and 1 exactly.
                    String localizedString5 = this.localeProvider.toLocaleConfig().localize("编辑", "Edit", "編集", "편집", "編輯");
                    i1_2.b(localizedString5, null, ColorResources.colorBlue, j2.j.s(14), null, W0.z_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 200064, 0, 131026);
                } else {
                    ((X.t_2) composer5).T();
                }
                return B7.A_2.a;
            case 5:
                X.o_2 composer6 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer6).E()) {
                    String localizedString6 = this.localeProvider.toLocaleConfig().localize("删除", "Delete", "削除", "삭제", "刪除");
                    i1_2.b(localizedString6, null, q0.N_2.d(4292423717L), j2.j.s(14), null, W0.z_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 200064, 0, 131026);
                } else {
                    ((X.t_2) composer6).T();
                }
                return B7.A_2.a;
            case 6:
                X.o_2 composer7 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer7).E()) {
                    // Variants 6 and 7 pass no colour, size or weight, so those slots stay at 0L
                    // or null.
                    i1_2.b(this.localeProvider.toLocaleConfig().localize("删除这条打卡？", "Delete this entry?", "この記録を削除しますか？", "이 기록을 삭제하시겠습니까?", "刪除這條打卡？"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    ((X.t_2) composer7).T();
                }
                return B7.A_2.a;
            default:
                // Covers variant 7 and any other unlisted value.
                X.o_2 composer8 = (X.o_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((X.t_2) composer8).E()) {
                    i1_2.b(this.localeProvider.toLocaleConfig().localize("此操作无法撤销，照片也会一并删除。", "This action cannot be undone. Photos will also be deleted.", "この操作は取り消せません。写真も削除されます。", "이 작업은 취소할 수 없습니다. 사진도 함께 삭제됩니다.", "此操作無法撤銷，照片也會一併刪除。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    ((X.t_2) composer8).T();
                }
                return B7.A_2.a;
        }
    }
}
