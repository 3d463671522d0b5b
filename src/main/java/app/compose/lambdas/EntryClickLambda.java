package app.compose.lambdas;

import B7.A_2;

import com.cymedex.kiro.data.model.Entry;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EntryClickLambda implements Q7.a_2 {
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
     * Kind 0 hands the whole list to callback. Any other kind takes one Entry via C7.m_2.n0(items)
     * and hands over only its key.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(items);
                return A_2.a;
            default:
                Entry entry = (Entry) C7.m_2.n0(items);
                String entryKey = entry.key;
                callback.invoke(entryKey);
                return A_2.a;
        }
    }
}
