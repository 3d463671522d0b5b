package app.compose.lambdas;

import base.UnitValue;

import com.cymedex.kiro.data.model.Entry;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serialinternal.EnumTypeDescriptor;
import serialbuilders.DescriptorBuilders;
import serialkinds.SerialKinds;

import callbacks.Action;

public final class EntryActionLambda implements Action {
    public final int kind;
    public final int count;
    public final Object target;
    public final Object source;

    /**
     * kind 1: count is how many descriptors to build and must not exceed the number of element
     * names.
     */
    public EntryActionLambda(int count, String target, EnumTypeDescriptor source) {
        this.kind = 1;
        this.count = count;
        this.target = target;
        this.source = source;
    }

    /**
     * kind 0: count is the index of the entry to pass on.
     */
    public EntryActionLambda(Function1 function1, List list, int n) {
        this.kind = 0;
        this.target = function1;
        this.source = list;
        this.count = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: 
                // The list is read at invoke time; count must be below its current size, or get
                // throws.
                String id = ((Entry)((List)this.source).get(this.count)).id;
                ((Function1)this.target).invoke((Object)id);
                return UnitValue.INSTANCE;
            default: 
        }
        // One descriptor per element, named "<prefix>.<element name>"
        int n = this.count;
        // A count of zero returns an empty array; a negative count throws.
        SerialDescriptor[] serialDescriptorArray = new SerialDescriptor[n];
        int n2 = 0;
        while (n2 < n) {
            String string2 = (String)this.target;
            EnumTypeDescriptor descriptor = (EnumTypeDescriptor)this.source;
            String string3 = string2 + "." + descriptor.elementNames[n2];
            // Each element descriptor has no child descriptors.
            serialDescriptorArray[n2] = DescriptorBuilders.buildDescriptor(string3, SerialKinds.ENTRY, new SerialDescriptor[0]);
            ++n2;
        }
        return serialDescriptorArray;
    }
}
