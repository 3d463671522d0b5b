package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.D_2;

import com.stripe.android.uicore.utils.StateFlowsKt;

import f8.Y_2;

// tag 0 validates the entered code and submits it; tag 1 combines the state flows.
public final class CodeSubmitAction implements Q7.a_2 {
    /**
     * Set to 0 by the first constructor and 1 by the second. Any other value falls to the default
     * branch.
     */
    public final int tag;
    /**
     * Typed Object so both constructors share fields. Each branch casts to the types its own
     * constructor stored.
     */
    public final Object resources;

    public final Object codeState;

    public final Object errorState;

    public final Object verifiedState;

    public final Object onSubmit;
    public final Object submitState;
    public final Object loadingState;

    public CodeSubmitAction(LocationRequestConfig resources, c0_2 codeState, c0_2 errorState, c0_2 verifiedState, Q7.d_2 onSubmit, c0_2 submitState, c0_2 loadingState) {
        tag = 0;
        this.resources = resources;
        this.codeState = codeState;
        this.errorState = errorState;
        this.verifiedState = verifiedState;
        this.onSubmit = onSubmit;
        this.submitState = submitState;
        this.loadingState = loadingState;
    }

    /**
     * Forwarded to StateFlowsKt.g in this parameter order, with onSubmit last. Reordering changes
     * which flow fills which slot.
     */
    public CodeSubmitAction(Q7.h_2 resources, Y_2 codeState,
                            Y_2 errorState, Y_2 verifiedState,
                            Y_2 submitState, Y_2 loadingState,
                            Y_2 onSubmit) {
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
                LocationRequestConfig locationRequestConfig = (LocationRequestConfig) resources;
                c0_2 code = (c0_2) codeState;
                c0_2 error = (c0_2) errorState;
                // Exactly 4 characters are required and the content is not checked. A short or
                // empty code shows the "Please enter 4-digit code" message and launches nothing.
                if (((String) code.getValue()).length() != 4) {
                    error.setValue(locationRequestConfig.a0("\u8bf7\u8f93\u51654\u4f4d\u9a8c\u8bc1\u7801", "Please enter 4-digit code", "4\u6841\u306e\u30b3\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044", "4\uc790\ub9ac \ucf54\ub4dc\ub97c \uc785\ub825\ud558\uc138\uc694", "\u8acb\u8f38\u51654\u4f4d\u9a57\u8b49\u78bc"));
                } else {
                    c0_2 verified = (c0_2) verifiedState;
                    // Set before the launch, and the error is cleared, so the coroutine starts
                    // with no earlier message showing.
                    C8.d_2.o(verified, true);
                    error.setValue(null);
                    // The coroutine takes its states in a different order than this class stores
                    // them. Match the DeviceUnlinkCheckCoroutine parameter list when editing.
                    D_2.w(c8.Y_2.a, null, null, new DeviceUnlinkCheckCoroutine((Q7.d_2) onSubmit, (c0_2) submitState, locationRequestConfig, verified, (c0_2) loadingState, code, error, null), 3);
                }
                return B7.A_2.a;
            }
            default: {
            return StateFlowsKt.g(
                    (Q7.h_2) resources,
                    (Y_2) codeState,
                    (Y_2) errorState,
                    (Y_2) verifiedState,
                    (Y_2) submitState,
                    (Y_2) loadingState,
                    (Y_2) onSubmit
            );
            }
        }
    }
}
