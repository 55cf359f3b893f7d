/*
 * Holds a name, an optional avatar URL and a list of string IDs, and converts them to and from
 * kotlinx.serialization formats under the keys name, avatar_url and sc_user_ids. The nested
 * $serializer reads elements in any order and records each one as a bit. It hands that mask to the
 * seen-bit constructor, which rejects input without name and fills defaults for the rest. Encoding
 * always writes name and skips the other two while they hold their defaults, unless the encoder
 * asks for defaults.
 */
package com.albevel.android;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class BlockInput {
    public static final BlockInput.Companion Companion = new BlockInput.Companion();
    /**
     * Indexed by element position; only slot 2 is set, because the list element needs a list
     * serializer while the two string elements use StringSerializer directly.
     */
    public static final KSerializer[] serializers = new KSerializer[]{null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final String name;
    public final String avatarUrl;
    public final List scUserIds;

    // Used by the generated serializer; the bits of seen mark the fields present in the input.
    public BlockInput(int seen, String name, String avatarUrl, List scUserIds) {
        // Bit 1 is name, the one element the descriptor marks as not optional; without it the
        // helper raises a missing-field exception built from the mask and the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // Bit 2 is avatar_url and bit 4 is sc_user_ids; for input holding only name and
        // sc_user_ids, seen is 1 | 4 = 5, so avatarUrl becomes null and the list is kept.
        if ((seen & 2) == 0) {
            this.avatarUrl = null;
        } else {
            this.avatarUrl = avatarUrl;
        }
        if ((seen & 4) == 0) {
            this.scUserIds = EmptyList.INSTANCE;
            return;
        }
        this.scUserIds = scUserIds;
    }

    /**
     * Direct constructor: name and the list are checked non-null, while avatarUrl may be null.
     */
    public BlockInput(String name, String avatarUrl, List scUserIds) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(scUserIds, "sc_user_ids");
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.scUserIds = scUserIds;
    }

    @Override
    public final String toString() {
        return "BlockInput(name=" + this.name + ", avatar_url=" + this.avatarUrl + ", sc_user_ids=" + this.scUserIds + ")";
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        // A null avatarUrl contributes 0; the factor 31 folds the three hashes in the same field
        // order that equals compares.
        int avatarHash = (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        return (nameHash * 31 + avatarHash) * 31 + this.scUserIds.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockInput)) {
            return false;
        } else {
            BlockInput input = (BlockInput) other;
            if (!Intrinsics.areEqual(this.name, input.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, input.avatarUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.scUserIds, input.scUserIds);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final BlockInput.$serializer INSTANCE = new BlockInput.$serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor's indices: a string name, a nullable string
            // avatar_url, then the shared list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BlockInput.serializers[2]};
        }

        @Override
        public final BlockInput deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = BlockInput.serializers;
            String name = null;
            boolean reading = true;
            int seen = 0;
            String avatarUrl = null;
            List scUserIds = null;
            // decodeElementIndex returns -1 once no elements remain; a repeated key overwrites its
            // value and leaves the mask unchanged.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The current value is passed in so the decoder can merge with it if the key
                    // occurs again.
                    avatarUrl = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, avatarUrl);
                    seen |= 2;
                    break;
                case 2:
                    scUserIds = (List) input.decodeSerializableElement(descriptor, 2, serializers[2], scUserIds);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // Validation runs in the constructor after endStructure, so a missing name is detected
            // only once the whole object is read.
            return new BlockInput(seen, name, avatarUrl, scUserIds);
        }

        public final void serialize(Encoder encoder, BlockInput value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.name);
            // A null avatar_url is written only when the encoder asks to encode defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.avatarUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.avatarUrl);
            }

            // Any empty list equals EmptyList under the List equality contract, so an empty
            // ArrayList is omitted as well.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(value.scUserIds, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDesc, 2, BlockInput.serializers[2], value.scUserIds);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            this.serialize(encoder, (BlockInput) value);
        }

        static {
            // Element order fixes the indices 0 to 2 used by deserialize and serialize; the
            // boolean marks the element as optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.albevel.android.BlockInput", INSTANCE, 3);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("avatar_url", true);
            generatedDescriptor.addElement("sc_user_ids", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BlockInput.$serializer.INSTANCE;
        }
    }
}
