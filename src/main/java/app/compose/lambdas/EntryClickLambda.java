package app.compose.lambdas;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.cymedex.kiro.data.model.Entry;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EntryClickLambda implements Function0 {
    public final int kind;

    // Payload.
    public final List items;

    // Callback.
    public final Function1 callback;

    public EntryClickLambda(Function1 callback, List items, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.items = items;
    }

    /**
     * Kind 0 hands the whole list to callback. Any other kind takes one Entry via first(items)
     * and hands over only its key.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(items);
                return Unit.INSTANCE;
            default:
                Entry entry = (Entry) CollectionsKt.first(items);
                String entryKey = entry.getId();
                callback.invoke(entryKey);
                return Unit.INSTANCE;
        }
    }
}
