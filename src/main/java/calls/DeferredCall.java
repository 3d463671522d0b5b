package calls;

/** deferred.DeferredCall under the name the speed filter makes its algorithm callback by. */
public class DeferredCall extends deferred.DeferredCall {
    public DeferredCall(Object owner, int kind) {
        super(owner, kind);
    }
}
