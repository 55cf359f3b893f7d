/*
 * Builds small class descriptors from kotlinx.serialization's builtin Int and String descriptors
 * and checks which element FieldReadState's element marker offers as readable when absent, along
 * with its ignoreAbsent flag. The helper puts an optional Int named count at index 0 and the given
 * required descriptors from index 1 on, so the asserted indexes count from it.
 */
package decoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import org.junit.Test;

public class FieldReadStateTest {
    private static final SerialDescriptor INT = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE).getDescriptor();
    private static final SerialDescriptor TEXT = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
    private static final SerialDescriptor NULLABLE_TEXT =
            BuiltinSerializersKt.getNullable(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)).getDescriptor();

    /** An optional count, then the given required fields. */
    private static FieldReadState state(SerialDescriptor... required) {
        return new FieldReadState(SerialDescriptorsKt.buildClassSerialDescriptor("Sample", new SerialDescriptor[0], b -> {
            // The final argument is isOptional: true for count, false for each required field
            // below.
            b.element("count", INT, Collections.emptyList(), true);
            for (int i = 0; i < required.length; i++) {
                b.element("f" + i, required[i], Collections.emptyList(), false);
            }
            return Unit.INSTANCE;
        }));
    }

    @Test
    public void aMissingRequiredNullableFieldIsReadAsNull() {
        FieldReadState state = state(TEXT, NULLABLE_TEXT);
        // count is optional and f0 cannot be null, so f1 is the first element the input may lack
        assertEquals(2, state.reader.real.nextUnmarkedIndex());
        assertTrue(state.ignoreAbsent);
    }

    @Test
    public void optionalAndNonNullFieldsAreNotReadAsNull() {
        FieldReadState state = state(TEXT);
        // The marker gives -1, CompositeDecoder.DECODE_DONE, once no unmarked element qualifies;
        // here the only required field is a non-null String.
        assertEquals(-1, state.reader.real.nextUnmarkedIndex());
        assertFalse(state.ignoreAbsent);
    }
}
