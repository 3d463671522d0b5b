package app.devicelink;

import app.ime.LocationRequestConfig;

import X.c0_2;

import c8.D_2;

import com.stripe.android.uicore.utils.StateFlowsKt;

import f8.Y_2;

// tag 0 validates the entered email and starts sending the code; tag 1 combines the state flows.
public final class EmailSubmitAction implements Q7.a_2 {
    /**
     * Set only by the constructors: 0 by the first and 1 by the second. Any other value takes the
     * default branch.
     */
    public final int tag;
    /**
     * Fields are typed Object because the two constructors store different types here. invoke
     * casts by tag, so each field must hold what that tag's branch expects.
     */
    public final Object resources;
    public final Object emailState;
    public final Object errorState;
    public final Object loadingState;
    public final Object onSubmit;
    public final Object submitState;

    public EmailSubmitAction(LocationRequestConfig resources, c0_2 emailState, c0_2 errorState, c0_2 loadingState, Q7.d_2 onSubmit, c0_2 submitState) {
        tag = 0;
        this.resources = resources;
        this.emailState = emailState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.onSubmit = onSubmit;
        this.submitState = submitState;
    }

    /**
     * The Y_2 arguments go to StateFlowsKt.a in stored order, with submitState before onSubmit.
     * Swapping them changes which flow fills which slot.
     */
    public EmailSubmitAction(Q7.g_2 resources, Y_2 emailState,
                             Y_2 errorState, Y_2 loadingState,
                             Y_2 submitState, Y_2 onSubmit) {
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
                LocationRequestConfig locationRequestConfig = (LocationRequestConfig) this.resources;
                c0_2 email = (c0_2) this.emailState;
                c0_2 error = (c0_2) this.errorState;
                // Both checks must pass, the second on "@" in the value, before anything is
                // launched.
                if (!Z7.o_2.l0((String) email.getValue()) && Z7.o_2.d0((String) email.getValue(), "@")) {
                    // Done before the launch, with the error cleared next. The coroutine receives
                    // these same states.
                    C8.d_2.o((c0_2) this.loadingState, true);
                    error.setValue(null);
                    D_2.w(c8.Y_2.a, null, null, new SendCodeCoroutine((Q7.d_2) this.onSubmit, email, (c0_2) this.loadingState, (c0_2) this.submitState, error, locationRequestConfig, null), 3);
                } else {
                    // Invalid input only sets the "Please enter a valid email" message. The
                    // loading state and the coroutine are left untouched.
                    error.setValue(locationRequestConfig.a0("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740", "Please enter a valid email", "\u6709\u52b9\u306a\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044", "\uc720\ud6a8\ud55c \uc774\uba54\uc77c\uc744 \uc785\ub825\ud558\uc138\uc694", "\u8acb\u8f38\u5165\u6b63\u78ba\u7684\u90f5\u7bb1\u5730\u5740"));
                }
                return B7.A_2.a;
            }
            default: {
            return StateFlowsKt.a((Q7.g_2) this.resources,
                    (Y_2) this.emailState,
                    (Y_2) this.errorState,
                    (Y_2) this.loadingState,
                    (Y_2) this.submitState,
                    (Y_2) this.onSubmit
            );
            }
        }
    }
}
