/*
 * Runs one of two deferred actions chosen by kind. Kind 0 looks up a list entry by index and
 * passes its id to a callback. Kind 1 builds an array of object-kind serial descriptors, one for
 * each element of an enum descriptor. Each constructor fills the shared fields with different
 * types, so each branch casts them back.
 */
package app.compose.lambdas;

import kotlin.Unit;

import com.cymedex.kiro.data.model.Entry;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import kotlin.jvm.functions.Function0;

public final class EntryActionLambda implements Function0 {
    public final int kind;
    public final int count;
    public final Object target;
    public final Object source;

    public EntryActionLambda(int count, String target, EnumDescriptor source) {
        this.kind = 1;
        this.count = count;
        this.target = target;
        this.source = source;
    }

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
                // count is used as a list index here and is read only when the action runs, so an
                // index outside the list at that moment makes get throw.
                String id = ((Entry)((List)this.source).get(this.count)).getId();
                ((Function1)this.target).invoke((Object)id);
                return Unit.INSTANCE;
            default: 
        }
        // One descriptor per element, named "<prefix>.<element name>"
        int n = this.count;
        SerialDescriptor[] serialDescriptorArray = new SerialDescriptor[n];
        int n2 = 0;
        while (n2 < n) {
            String string2 = (String)this.target;
            EnumDescriptor descriptor = (EnumDescriptor)this.source;
            // With prefix "Size" and count 2 over elements "S" and "M", the names are "Size.S" and
            // "Size.M". Each descriptor has no child descriptors and an empty builder, and a count
            // of 0 returns an empty array.
            String string3 = string2 + "." + descriptor.getElementName(n2);
            serialDescriptorArray[n2] = SerialDescriptorsKt.buildSerialDescriptor(string3, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            ++n2;
        }
        return serialDescriptorArray;
    }
}
