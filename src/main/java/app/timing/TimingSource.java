/*
 * Every method has a default. Both length queries return 0, and both await methods return at once
 * with a new o_2 wrapping 0, whatever arguments they get.
 */
package app.timing;

import d1.o_2;

public interface TimingSource {

    default long getLength(int index, long startNanos) {
        return 0L;
    }

    default long getLengthWithLimit(int index, long startNanos, long budgetNanos) {
        return 0L;
    }

    default Object awaitDelay(long rangeId, kotlin.coroutines.Continuation continuation) {
        return new o_2(0L);
    }

    default Object awaitRange(long id, long delayNanos, kotlin.coroutines.Continuation continuation) {
        return new o_2(0L);
    }
}
