/*
 * Adapts the category view to a two-argument function that takes a Composer and an Integer.
 * Depending on variant, it calls FormComposables.categoryList or categoryGrid with the four
 * captured arguments and then returns Unit.INSTANCE. The Integer argument is only cast, so any
 * other type as the second argument fails with ClassCastException.
 */
package app.importer.ui;

import kotlin.jvm.functions.Function2;

import app.lambdas.CategoryViewModel;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.forms.FormComposables;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.translate.LanguageSettings;

/**
 * Composable lambda that renders the category list (variants 0 and 1) or the category grid
 * (other variants).
 */
public final class PaymentFormDispatch implements Function2 {

    /**
     * Only 0 and 1 choose the list; 2, negative values and anything larger render the grid.
     */
    public final int variant;

    public final List items;

    public final CategoryViewModel categoryViewModel;

    public final LanguageSettings languageSettings;

    public final Function1 callback;
    /**
     * The caller's changed flags; each call passes updateChangedFlags(changed | 1), so a changed
     * of 6 reaches the composable as the flags derived from 7.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                FormComposables.categoryList(this.items, this.categoryViewModel, this.languageSettings, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                FormComposables.categoryList(this.items, this.categoryViewModel, this.languageSettings, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                FormComposables.categoryGrid(this.items, this.categoryViewModel, this.languageSettings, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                FormComposables.categoryGrid(this.items, this.categoryViewModel, this.languageSettings, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the field order: changed comes before variant, so swapping
     * the last two ints selects a different composable without any error.
     */
    public PaymentFormDispatch(List list, CategoryViewModel categoryViewModel, LanguageSettings languageSettings, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.items = list;
        this.categoryViewModel = categoryViewModel;
        this.languageSettings = languageSettings;
        this.callback = function1;
        this.changed = changed;
    }
}
