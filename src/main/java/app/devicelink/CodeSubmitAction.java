/*
 * Holds one of two actions, selected by tag, which only the constructors set. The tag-0
 * constructor stores Compose states for a code-entry form, and invoke checks the code and launches
 * deviceUnlinkCheckCoroutine. The tag-1 constructor stores a Function6 and six StateFlows, and
 * invoke hands them to StateFlowsKt.g. Fields are typed Object so both shapes fit, and invoke
 * casts them back according to tag, so reading a field under the wrong tag would throw
 * ClassCastException.
 */
package app.devicelink;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.locale.LocaleConfig;

import androidx.compose.runtime.MutableState;


import com.stripe.android.uicore.utils.StateFlowsKt;

import kotlinx.coroutines.flow.StateFlow;

// tag 0 validates the entered code and submits it; tag 1 combines the state flows.
public final class CodeSubmitAction implements Function0<Object> {
    /**
     * Set to 0 or 1 by the constructors; any value other than 0 would take the default branch.
     */
    public final int tag;
    public final Object resources;

    public final Object codeState;

    public final Object errorState;

    public final Object verifiedState;

    public final Object onSubmit;
    public final Object submitState;
    public final Object loadingState;

    public CodeSubmitAction(LocaleConfig resources, MutableState codeState, MutableState errorState, MutableState verifiedState, Function2 onSubmit, MutableState submitState, MutableState loadingState) {
        // Marks this instance for the validate-and-launch branch; the fields hold MutableState,
        // LocaleConfig and Function2 values.
        tag = 0;
        this.resources = resources;
        this.codeState = codeState;
        this.errorState = errorState;
        this.verifiedState = verifiedState;
        this.onSubmit = onSubmit;
        this.submitState = submitState;
        this.loadingState = loadingState;
    }

    public CodeSubmitAction(Function6 resources, StateFlow codeState,
                            StateFlow errorState, StateFlow verifiedState,
                            StateFlow submitState, StateFlow loadingState,
                            StateFlow onSubmit) {
        // Marks this instance for the flow-combining branch; every field holds a StateFlow except
        // resources, which holds the Function6.
        tag = 1;
        this.resources = resources;
        this.codeState = codeState;
        this.errorState = errorState;
        this.verifiedState = verifiedState;
        this.submitState = submitState;
        this.loadingState = loadingState;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                LocaleConfig strings = (LocaleConfig) resources;
                MutableState code = (MutableState) codeState;
                MutableState error = (MutableState) errorState;
                // The code value must be a non-null String. The check counts characters, not
                // digits: "123" sets the prompt, while "1234" and "abcd" both pass.
                if (((String) code.getValue()).length() != 4) {
                    error.setValue(strings.localized("\u8bf7\u8f93\u51654\u4f4d\u9a8c\u8bc1\u7801", "Please enter 4-digit code", "4\u6841\u306e\u30b3\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044", "4\uc790\ub9ac \ucf54\ub4dc\ub97c \uc785\ub825\ud558\uc138\uc694", "\u8acb\u8f38\u51654\u4f4d\u9a57\u8b49\u78bc"));
                } else {
                    MutableState verified = (MutableState) verifiedState;
                    // verified is set true and the error cleared before launch, so both writes are
                    // already in place when the coroutine body starts.
                    verified.setValue(Boolean.TRUE);
                    error.setValue(null);
                    // The coroutine runs in GlobalScope and the Job from launch is not kept, so
                    // this action cannot wait for or cancel it. It receives the same code, error,
                    // verified, submit and loading states that the form reads.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeviceUnlinkCheckCoroutineKt.deviceUnlinkCheckCoroutine((Function2) onSubmit, (MutableState) submitState, strings, verified, (MutableState) loadingState, code, error, continuation));
                }
                return Unit.INSTANCE;
            }
            default: {
            // Arguments follow stored order: code, error, verified, submit, loading, then onSubmit
            // last.
            return StateFlowsKt.g(
                    (Function6) resources,
                    (StateFlow) codeState,
                    (StateFlow) errorState,
                    (StateFlow) verifiedState,
                    (StateFlow) submitState,
                    (StateFlow) loadingState,
                    (StateFlow) onSubmit
            );
            }
        }
    }
}
