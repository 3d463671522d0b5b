/*
 * Holds one of two actions, chosen by tag. The tag-0 constructor stores Compose states for an
 * email form, and invoke validates the email and launches sendCodeCoroutine in GlobalScope. The
 * tag-1 constructor stores a Function5 and five StateFlows, and invoke passes them to
 * StateFlowsKt.a. Fields are typed Object and cast back according to tag, so a field read under
 * the other tag's types throws ClassCastException.
 */
package app.devicelink;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.locale.LocaleConfig;

import androidx.compose.runtime.MutableState;


import com.stripe.android.uicore.utils.StateFlowsKt;

import kotlinx.coroutines.flow.StateFlow;

// tag 0 validates the entered email and starts sending the code; tag 1 combines the state flows.
public final class EmailSubmitAction implements Function0<Object> {
    /**
     * Only the constructors set it; any value other than 0 takes the default branch.
     */
    public final int tag;
    public final Object resources;
    public final Object emailState;
    public final Object errorState;
    public final Object loadingState;
    public final Object onSubmit;
    public final Object submitState;

    public EmailSubmitAction(LocaleConfig resources, MutableState emailState, MutableState errorState, MutableState loadingState, Function2 onSubmit, MutableState submitState) {
        // Marks this instance for the validate-and-launch branch; onSubmit holds a Function2 here.
        tag = 0;
        this.resources = resources;
        this.emailState = emailState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.onSubmit = onSubmit;
        this.submitState = submitState;
    }

    /**
     * The StateFlow arguments go to StateFlowsKt.a in stored order, with submitState before onSubmit.
     * Swapping them changes which flow fills which slot.
     */
    public EmailSubmitAction(Function5 resources, StateFlow emailState,
                             StateFlow errorState, StateFlow loadingState,
                             StateFlow submitState, StateFlow onSubmit) {
        // Marks this instance for the flow branch; resources holds the Function5 and every other
        // field holds a StateFlow.
        tag = 1;
        this.resources = resources;
        this.emailState = emailState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.submitState = submitState;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                LocaleConfig strings = (LocaleConfig) this.resources;
                MutableState email = (MutableState) this.emailState;
                MutableState error = (MutableState) this.errorState;
                // Accepts any non-blank string containing "@": "   " and "user.example" fail,
                // while "a@b" and even a lone "@" pass. The value must be a non-null String, or
                // the cast and checks throw.
                if (!StringsKt.isBlank((String) email.getValue()) && StringsKt.contains((String) email.getValue(), "@", false)) {
                    ((MutableState) this.loadingState).setValue(Boolean.TRUE);
                    error.setValue(null);
                    // Runs in GlobalScope with the Job discarded. The email, loading, submit and
                    // error states are shared with the coroutine, which may write them later.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendCodeCoroutineKt.sendCodeCoroutine((Function2) this.onSubmit, email, (MutableState) this.loadingState, (MutableState) this.submitState, error, strings, continuation));
                } else {
                    // loadingState is left untouched on this path, so a rejected email never shows
                    // the form as busy.
                    error.setValue(strings.localized("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740", "Please enter a valid email", "\u6709\u52b9\u306a\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044", "\uc720\ud6a8\ud55c \uc774\uba54\uc77c\uc744 \uc785\ub825\ud558\uc138\uc694", "\u8acb\u8f38\u5165\u6b63\u78ba\u7684\u90f5\u7bb1\u5730\u5740"));
                }
                return Unit.INSTANCE;
            }
            default: {
            // Casts back to the types stored by the tag-1 constructor before the call.
            return StateFlowsKt.a((Function5) this.resources,
                    (StateFlow) this.emailState,
                    (StateFlow) this.errorState,
                    (StateFlow) this.loadingState,
                    (StateFlow) this.submitState,
                    (StateFlow) this.onSubmit
            );
            }
        }
    }
}
