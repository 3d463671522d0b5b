/*
 * Comparator with two modes chosen by kind. Kind 0 orders the cache keys of a SignalCache owner by
 * their entries' time, newest first, and any other kind orders the MaterialButtons of a
 * MaterialButtonToggleGroup owner. The owner's type must match the kind because each branch casts
 * it without checking.
 */
package app.cache;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class OrderComparator implements Comparator
{
    public final int kind;
    public final Object owner;

    public OrderComparator(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object object1, Object object2)
    {
        switch(kind)
        {
            default:
                // Orders by checked state, then pressed state, then position in the group
                MaterialButton materialButton1 = (MaterialButton)object1;
                MaterialButton materialButton2 = (MaterialButton)object2;
                // Boolean.compareTo puts false before true, so unchecked and then unpressed
                // buttons sort first, and ties fall back to child order; for example, an unchecked
                // button at index 3 comes before a checked one at index 0.
                int result = Boolean.valueOf(materialButton1.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if(result == 0)
                {
                    result = Boolean.valueOf(materialButton1.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if(result == 0)
                    {
                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup)owner;
                        result = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton1)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return result;
            case 0:
                // Newest entry first
                String string1 = (String)object1;
                String string2 = (String)object2;
                SignalCache cache = (SignalCache)owner;
                // The arguments are swapped so that larger times sort first. Both keys must be
                // present in entries, or the lookup returns null and reading time throws.
                return Long.compare(((CacheEntry)cache.entries.get(string2)).time, ((CacheEntry)cache.entries.get(string1)).time);
        }
    }
}
