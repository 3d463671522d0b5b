package app.about;

import X.c0_2;

import android.content.Context;

import app.translate.LanguageSettings;

/**
 * Runs one of three location lookups. Field roles shift by variant. In variants 0 and 1,
 * primaryState holds the query text and secondaryState the busy flag. In variant 2, primaryState
 * is the busy flag.
 */
public final class CoordinateFetchAction implements Q7.a_2 {
    public final int variant;
    public final Context context;
    public final c8.B_2 scope;
    public final Object target;
    public final c0_2 primaryState;
    public final LanguageSettings viewModel;
    public final c0_2 secondaryState;
    public final c0_2 firstResultState;
    public final c0_2 secondResultState;
    public final c0_2 thirdResultState;

    // Location variant; target is the permission launcher.
    public CoordinateFetchAction(Context context, c8.B_2 scope, d.i_2 target, c0_2 primaryState, LanguageSettings viewModel, c0_2 secondaryState, c0_2 firstResultState, c0_2 secondResultState, c0_2 thirdResultState) {
        this.variant = 2;
        this.context = context;
        this.scope = scope;
        this.target = target;
        this.primaryState = primaryState;
        this.viewModel = viewModel;
        this.secondaryState = secondaryState;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
        this.thirdResultState = thirdResultState;
    }

    /**
     * Meant for variants 0 and 1, which cast target to c0_2. Variant 2 casts target to d.i_2 when
     * the permission is missing, so it needs the other constructor.
     */
    public CoordinateFetchAction(c8.B_2 scope, c0_2 primaryState, c0_2 secondaryState, Context context, LanguageSettings viewModel, c0_2 firstResultState, c0_2 secondResultState, c0_2 thirdResultState, c0_2 target, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.context = context;
        this.viewModel = viewModel;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
        this.thirdResultState = thirdResultState;
        this.target = target;
    }

    @Override // Q7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 never reads the busy flag. Every call that passes the text check
                // starts another lookup, even while one is running.
                if (!Z7.o_2.l0((String) this.primaryState.getValue())) {
                    // The flag is raised before the coroutine is launched, so it is already set
                    // when launch returns.
                    this.secondaryState.setValue(Boolean.TRUE);
                    AddressLookupCoroutine addressLookupCoroutine = new AddressLookupCoroutine(this.context, this.viewModel, this.primaryState, this.firstResultState, this.secondResultState, this.thirdResultState, (c0_2) this.target, this.secondaryState, null);
                    c8.D_2.w(this.scope, null, null, addressLookupCoroutine, 3);
                }
                return B7.A_2.a;
            case 1:
                c0_2 queryState = this.primaryState;
                // Skips while the busy flag is TRUE. Repeated calls start at most one lookup until
                // the flag is set back.
                if (!Z7.o_2.l0((String) queryState.getValue()) && !(Boolean) this.secondaryState.getValue()) {
                    this.secondaryState.setValue(Boolean.TRUE);
                    GeoLookupCoroutine geoLookupCoroutine = new GeoLookupCoroutine(this.context, this.viewModel, queryState, this.firstResultState, this.secondResultState, this.thirdResultState, (c0_2) this.target, this.secondaryState, null);
                    c8.D_2.w(this.scope, null, null, geoLookupCoroutine, 3);
                }
                return B7.A_2.a;
            default:
                Context context3 = this.context;
                // 0 is the value Android uses for a granted permission. Without the grant, this
                // call only asks for the permission and starts no lookup; a later call has to try
                // again.
                if (b2.S.h(context3, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    c0_2 flagState = this.primaryState;
                    flagState.setValue(Boolean.TRUE);
                    LocationPermissionCoroutine locationPermissionCoroutine = new LocationPermissionCoroutine(context3, this.viewModel, this.secondaryState, this.firstResultState, this.secondResultState, this.thirdResultState, flagState, null);
                    c8.D_2.w(this.scope, null, null, locationPermissionCoroutine, 3);
                } else {
                    ((d.i_2) this.target).a("android.permission.ACCESS_FINE_LOCATION", null);
                }
                return B7.A_2.a;
        }
    }
}
