/*
 * Keeps two registries, one of pending results and one of task completion sources, each mapped to
 * a Boolean, and fails their entries with a given Status. The default constructor wraps
 * WeakHashMaps in synchronized views, so entries vanish once their keys are otherwise unreachable.
 */
package app.location.filter;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.ApiException;

public final class CallbackRegistry {
    public final Map weakListenersA;

    public final Map weakListenersB;

    public CallbackRegistry()
    {
        weakListenersA = Collections.synchronizedMap(new WeakHashMap());
        weakListenersB = Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * Plain HashMaps passed here are neither synchronized nor weak; dispatchStatus still locks on
     * them as objects.
     */
    public CallbackRegistry(HashMap listenersA, HashMap listenersB)
    {
        weakListenersA = listenersA;
        weakListenersB = listenersB;
    }

    /**
     * Each map is copied under its own lock and iterated outside it, so entries can be added or
     * removed meanwhile. With flag true every entry fails, otherwise only those whose value is
     * true; pending results fail unless already ready, and task sources get an ApiException unless
     * already completed.
     */
    public void dispatchStatus(Status status, boolean flag)
    {
        HashMap hashmap;
        HashMap hashmap1;
        synchronized (weakListenersA)
        {
            hashmap = new HashMap(weakListenersA);
        }
        synchronized (weakListenersB)
        {
            hashmap1 = new HashMap(weakListenersB);
        }
        Iterator iterator = hashmap.entrySet().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            java.util.Map.Entry entry2 = (java.util.Map.Entry)iterator.next();
            if ((flag || ((Boolean)entry2.getValue()).booleanValue()))
            {
                ((BasePendingResult) entry2.getKey()).forceFailureUnlessReady(status);
            }
        } while (true);
        for (Iterator iterator1 = hashmap1.entrySet().iterator(); iterator1.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator1.next();
            if ((flag || ((Boolean)entry.getValue()).booleanValue()))
            {
                ((TaskCompletionSource)entry.getKey()).trySetException(new ApiException(status));
            }
        }

    }
}
