/*
 * Two-argument callback that checks its Double arguments and then navigates to the full-map route
 * for the captured entry; an entry whose id is 42 gives the route full_map/42.
 */
package app.home;

import androidx.navigation.NavController;

import com.cymedex.kiro.data.model.Entry;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FullMapWriter implements Function2 {
    public final NavController navigator;
    public final Entry entry;

    public FullMapWriter(NavController navigator, Entry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Double) obj).getClass();
        ((Double) obj2).getClass();
        this.navigator.navigate("full_map/" + this.entry.getId());
        return Unit.INSTANCE;
    }
}
