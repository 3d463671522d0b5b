/*
 * Tab switch action: the kind picks one of four tabs, records it in tabState, then navigates to
 * that tab's route with its own ConfigurableLambda as the navigation options builder. Kinds 0, 1
 * and 2 mean home, map and collection, and any other kind means profile.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import app.lambdas.ConfigurableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TabSelector implements Function0 {
    public final int kind;
    public final NavController navigator;
    public final MutableState tabState;

    public TabSelector(NavController navigator, MutableState tabState, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.tabState = tabState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // tabState is set before navigate, so the selected tab has already changed even if
                // navigate throws for a route the graph lacks.
                this.tabState.setValue(HomeTab.home);
                this.navigator.navigate("home", (kotlin.jvm.functions.Function1) new ConfigurableLambda(6));
                return Unit.INSTANCE;
            case 1:
                this.tabState.setValue(HomeTab.map);
                this.navigator.navigate("map", (kotlin.jvm.functions.Function1) new ConfigurableLambda(5));
                return Unit.INSTANCE;
            case 2:
                this.tabState.setValue(HomeTab.collection);
                this.navigator.navigate("collection", (kotlin.jvm.functions.Function1) new ConfigurableLambda(4));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 2, negative ones included, selects profile.
                this.tabState.setValue(HomeTab.profile);
                this.navigator.navigate("profile", (kotlin.jvm.functions.Function1) new ConfigurableLambda(3));
                return Unit.INSTANCE;
        }
    }
}
