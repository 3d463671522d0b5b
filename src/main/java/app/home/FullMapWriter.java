package app.home;

import navigation.Navigator;

import com.cymedex.kiro.data.model.Entry;

import text.StringUtils;

import functions.ComposeFunction;

import common.UnitValue;

public final class FullMapWriter implements ComposeFunction {
    public final Navigator store;
    public final Entry entry;

    public FullMapWriter(Navigator navigator, Entry entry) {
        this.store = navigator;
        this.entry = entry;
    }

    /**
     * Both arguments must be non-null Doubles, and a null or another type throws before
     * navigating. Their values are otherwise ignored.
     */
    @Override // functions.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        ((Double) obj).getClass();
        ((Double) obj2).getClass();
        // The route is "full_map/" plus the entry id, so an id of "42" navigates to "full_map/42".
        Navigator.navigateTo(this.store, StringUtils.concat("full_map/", this.entry.id), null, 6);
        return UnitValue.INSTANCE;
    }
}
