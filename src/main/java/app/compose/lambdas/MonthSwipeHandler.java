/*
 * Kind 0 adds incoming float deltas to a float state. Once the running total passes 80 in either
 * direction, it steps a YearMonth state back or forward by one month, zeroes the total and sets a
 * handled flag that stops further steps from this handler. Kind 1 only forwards its captured
 * address element, same-as-shipping element and map, plus the string and list it is called with,
 * to AddressElement.a. The three object fields mean different things for each kind, so each case
 * casts them to its own types.
 */
package app.compose.lambdas;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.SameAsShippingElement;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * kind 0: horizontal drag that switches the shown month; kind 1: address element field update.
 */
public final class MonthSwipeHandler implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object data;
    public final Object monthState;

    public MonthSwipeHandler(MutableState swipeHandled, MutableFloatState dragOffset, MutableState monthState) {
        this.kind = 0;
        this.primary = swipeHandled;
        this.data = dragOffset;
        this.monthState = monthState;
    }

    public MonthSwipeHandler(AddressElement addressElement, SameAsShippingElement sameAsShippingElement, Map map) {
        this.kind = 1;
        this.primary = addressElement;
        this.monthState = sameAsShippingElement;
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: 
                PointerInputChange change = (PointerInputChange)obj;
                float f = (Float)obj2;
                Object object = this.primary;
                // While the handled flag is true, every delta is dropped, including the offset
                // update. Nothing in this class sets the flag back to false, and the change object
                // is never read.
                if (!((Boolean)((MutableState)object).getValue())) {
                    MutableFloatState offset = (MutableFloatState)this.data;
                    offset.setFloatValue(offset.getFloatValue() + f);
                    // Dragging past the threshold moves one month and marks the swipe as handled
                    if (offset.getFloatValue() > 80.0f) {
                        MutableState mutableState = (MutableState)this.monthState;
                        // Positive totals move to the previous month and negative ones to the
                        // next. Deltas of 30, 30 and 25 give 85, which is over 80, so the month
                        // goes back one, the total resets to 0 and handled becomes true. A total
                        // of exactly 80 or -80 changes nothing. YearMonth arithmetic rolls the
                        // year, so one step back from January lands on December of the year
                        // before.
                        YearMonth yearMonth = ((YearMonth)mutableState.getValue()).minusMonths(1L);
                        mutableState.setValue(yearMonth);
                        offset.setFloatValue(0.0f);
                        ((MutableState)object).setValue(Boolean.TRUE);
                    } else if (offset.getFloatValue() < -80.0f) {
                        MutableState mutableState = (MutableState)this.monthState;
                        YearMonth yearMonth = ((YearMonth)mutableState.getValue()).plusMonths(1L);
                        mutableState.setValue(yearMonth);
                        offset.setFloatValue(0.0f);
                        ((MutableState)object).setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default: 
        }
        // The kind 1 constructor stores its map in data and the same-as-shipping element in
        // monthState, so these casts read those fields rather than month or offset state. obj must
        // be a String and obj2 a List.
        return AddressElement.a((AddressElement)this.primary, (SameAsShippingElement)this.monthState, (Map)this.data, (String)obj, (List)obj2);
    }
}
