package app.home;

import state.MutableState;

import navigation.Navigator;

import app.lambdas.ConfigurableLambda;

import common.UnitValue;

import functions.Action;

/**
 * Kinds map as 0 home, 1 map, 2 collection, and any other value profile.
 */
public final class TabSelector implements Action {
    public final int kind;
    public final Navigator navigator;
    public final MutableState tabState;

    public TabSelector(Navigator navigator, MutableState mutableState, int i) {
        this.kind = i;
        this.navigator = navigator;
        this.tabState = mutableState;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each branch sets tabState first and then navigates. The HomeTab value, the route
                // string and the ConfigurableLambda argument must stay matched within a branch.
                this.tabState.setValue(HomeTab.home);
                this.navigator.navigate(new ConfigurableLambda(6), "home");
                return UnitValue.INSTANCE;
            case 1:
                this.tabState.setValue(HomeTab.map);
                this.navigator.navigate(new ConfigurableLambda(5), "map");
                return UnitValue.INSTANCE;
            case 2:
                this.tabState.setValue(HomeTab.collection);
                this.navigator.navigate(new ConfigurableLambda(4), "collection");
                return UnitValue.INSTANCE;
            default:
                this.tabState.setValue(HomeTab.profile);
                this.navigator.navigate(new ConfigurableLambda(3), "profile");
                return UnitValue.INSTANCE;
        }
    }
}
