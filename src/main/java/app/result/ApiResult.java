/*
 * Pairs a result object with a Status and prints both, status first, through
 * Objects.toStringHelper.
 */
package app.result;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.api.Status;

public final class ApiResult {

    public final Object result;
    public final Status status;

    /**
     * Both values are stored as given; the parameter named task becomes result.
     */
    public ApiResult(Object task, Status status) {
        this.result = task;
        this.status = status;
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("status", this.status);
        builder.add("result", this.result);
        return builder.toString();
    }

}
