package app.result;

import strings.FieldListBuilder;

import com.google.android.gms.common.api.Status;

/**
 * Pairs a result object with its Status. toString lists status first, then result.
 */
public final class ApiResult {

    public final Object result;
    public final Status status;

    public ApiResult(Object task, Status status) {
        this.result = task;
        this.status = status;
    }

    @Override
    public final String toString() {
        FieldListBuilder builder = new FieldListBuilder(this);
        builder.add(this.status, "status");
        builder.add(this.result, "result");
        return builder.toString();
    }

}
