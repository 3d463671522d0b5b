/*
 * Packs the arguments of seven different composable calls into six untyped slots and replays them
 * when invoked with a Composer and an Integer. The typed constructors fix the variant and store
 * each argument in the slot that the matching case reads. As a result, the target receives the
 * arguments in the constructor's parameter order. The generic constructor takes the variant
 * explicitly and fills the slots in the order given. Variants 0 to 4 return Unit, while variant 5
 * and the default branch return whatever their target returns.
 */
package app.importer.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.about.CategoryCatalog;

import app.lambdas.CategoryViewModel;

import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import formlists.FormDataComposables;

import app.forms.FormComposables;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.translate.AppLanguage;
import app.translate.LanguageSettings;

import app.profile.ProfileUi;

import app.checkout.ScopeCallback;

/**
 * Composable lambda shared by several screens; {@code variant} selects the content it renders
 * and {@code changed} holds the caller's changed flags.
 */
public final class PaymentFormLambda implements Function2 {

    /**
     * The typed constructors set 1 to 5; 0, negative values and values above 5 come only from the
     * generic constructor, and anything outside 0 to 5 takes the default branch.
     */
    public final int variant;

    /**
     * What each slot holds depends on variant: first is a String in variants 0 and 1, an
     * AppLanguage in 2 and 3, a List in 4, a LinkAccount in 5, and an interactor in the default
     * branch.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    /**
     * Variants 0 to 4 pass updateChangedFlags(changed | 1) to their target; variant 5 and the
     * default branch pass changed unchanged together with the Integer argument.
     */
    public final int changed;

    /**
     * composeFunction goes to fourth and languageSettings to fifth because case 1 reads them in
     * that order, so showConfirmDialog receives them in this constructor's order.
     */
    public PaymentFormLambda(String first, String second, String third, LanguageSettings languageSettings, Function2 composeFunction, Function0 action, int changed) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = languageSettings;
        this.fourth = composeFunction;
        this.sixth = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast happens before the switch, so obj must be a Composer for every variant.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int titledFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormComposables.titledCategoryForm((String) this.first, (ImageVector) this.second, (List) this.third, (CategoryViewModel) this.fourth, (LanguageSettings) this.fifth, (Function1) this.sixth, composer, titledFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategoryCatalog.showConfirmDialog((String) this.first, (String) this.second, (String) this.third, (LanguageSettings) this.fifth, (Function2) this.fourth, (Function0) this.sixth, composer, dialogFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int formDataFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // In variant 2, second holds a Modifier and first an AppLanguage.
                FormDataComposables.formDataList((List) this.third, (CategoryViewModel) this.fourth, (AppLanguage) this.first, (LanguageSettings) this.fifth, (Modifier) this.second, (Function1) this.sixth, composer, formDataFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int languageFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here second holds the Function0 and sixth the Function1.
                FormComposables.languageCategoryForm((List) this.third, (CategoryViewModel) this.fourth, (AppLanguage) this.first, (LanguageSettings) this.fifth, (Function1) this.sixth, (Function0) this.second, composer, languageFlags);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                LanguageSettings languageSettings2 = (LanguageSettings) this.fifth;
                ScopeCallback scopeCallback = (ScopeCallback) this.sixth;
                ProfileUi.profileScreen((List) this.third, (List) this.first, (AppLanguage) this.second, (CategoryViewModel) this.fourth, languageSettings2, scopeCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Unlike variants 0 to 4, this branch passes the Integer on as the last argument
                // and does not adjust changed.
                int intValue = ((Integer) obj2).intValue();
                return LinkContentKt.a((LinkAccount) this.first, (Function1) this.sixth, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, this.changed, composer, intValue);
            default:
                // Reached for any variant outside 0 to 5; fifth must hold a
                // FormActivityStateHelper.State and third, fourth and sixth must hold Function0
                // values.
                return FormActivityUIKt.f((DefaultVerticalModeFormInteractor) this.first, (EventReporter) this.second, (Function0) this.third, (Function0) this.fourth, (FormActivityStateHelper.State) this.fifth, (Function0) this.sixth, this.changed, composer, ((Integer) obj2).intValue());
        }
    }

    /**
     * callback lands in sixth, which case 0 casts to Function1 and the default branch casts to
     * Function0.
     */
    public PaymentFormLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Function callback, int changed, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = callback;
        this.changed = changed;
    }

    /**
     * function1 is stored in sixth while the other functions move to second, third and fourth, so
     * LinkContentKt.a gets them back in parameter order.
     */
    public PaymentFormLambda(LinkAccount linkAccount, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 action, int changed) {
        this.variant = 5;
        this.first = linkAccount;
        this.sixth = function1;
        this.second = function12;
        this.third = function13;
        this.fourth = function14;
        this.fifth = action;
        this.changed = changed;
    }

    /**
     * The first list goes into third and the second list into first.
     */
    public PaymentFormLambda(List list, List list2, AppLanguage appLanguage, CategoryViewModel categoryViewModel, LanguageSettings languageSettings, ScopeCallback scopeCallback, int changed) {
        this.variant = 4;
        this.third = list;
        this.first = list2;
        this.second = appLanguage;
        this.fourth = categoryViewModel;
        this.fifth = languageSettings;
        this.sixth = scopeCallback;
        this.changed = changed;
    }

    /**
     * The Function0 action is stored in second, not sixth.
     */
    public PaymentFormLambda(List list, CategoryViewModel categoryViewModel, AppLanguage appLanguage, LanguageSettings languageSettings, Function1 function1, Function0 action, int changed) {
        this.variant = 3;
        this.third = list;
        this.fourth = categoryViewModel;
        this.first = appLanguage;
        this.fifth = languageSettings;
        this.sixth = function1;
        this.second = action;
        this.changed = changed;
    }

    public PaymentFormLambda(List list, CategoryViewModel categoryViewModel, AppLanguage appLanguage, LanguageSettings languageSettings, Modifier formData, Function1 function1, int changed) {
        this.variant = 2;
        this.third = list;
        this.fourth = categoryViewModel;
        this.first = appLanguage;
        this.fifth = languageSettings;
        this.second = formData;
        this.sixth = function1;
        this.changed = changed;
    }
}
