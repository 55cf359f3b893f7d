/*
 * Wraps a list of BlockedArtist entries under the single key collection and converts it with
 * kotlinx.serialization. The static serializers array holds a list serializer built on
 * BlockedArtist's serializer. Both childSerializers and the codec paths of $serializer read that
 * array, so each entry is decoded and encoded by BlockedArtist's own rules. The only constructor
 * takes the seen bit mask, so instances here come from deserialize, and a missing collection
 * becomes an empty list.
 */
package com.albevel.android;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class BlockedList {
    public static final BlockedList.Companion Companion = new BlockedList.Companion();
    public static final KSerializer[] serializers;
    /**
     * Holds either the decoded list or, when the key was absent, EmptyList.
     */
    public final List collection;

    // Used by the generated serializer; without the field's bit in seen1 the list stays empty.
    public BlockedList(int seen1, List collection) {
        if ((seen1 & 1) == 0) {
            collection = EmptyList.INSTANCE;
        }

        this.collection = collection;
    }

    @Override
    public final String toString() {
        return "BlockedList(collection=" + this.collection + ")";
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so equal lists of equal artists give equal hashes, in line with
        // equals.
        return this.collection.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockedList)) {
            return false;
        } else {
            BlockedList list = (BlockedList) other;
            return Intrinsics.areEqual(this.collection, list.collection);
        }
    }

    static {
        // $serializer reads BlockedList.serializers[0], and that first access initializes
        // BlockedList and runs this block, so the slot is filled before any use.
        serializers = new KSerializer[]{new ArrayListSerializer(BlockedArtist.$serializer.INSTANCE)};
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final BlockedList.$serializer INSTANCE = new BlockedList.$serializer();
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
            return new KSerializer[]{BlockedList.serializers[0]};
        }

        @Override
        public final BlockedList deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = BlockedList.serializers;
            List collection = null;
            boolean reading = true;
            int seen = 0;

            // Reads until decodeElementIndex returns -1; a repeated collection key passes the
            // earlier list back to the decoder, and any index other than 0 throws
            // UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    collection = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], collection);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // For example, input with no collection key leaves seen at 0 and the constructor
            // substitutes EmptyList; with the key present, seen is 1 and the decoded list is kept.
            return new BlockedList(seen, collection);
        }

        public final void serialize(Encoder encoder, BlockedList value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Companion companion = BlockedList.Companion;
            // Skips the element when the list is empty, because any empty list equals EmptyList,
            // unless the encoder is set to encode defaults; decoding that output yields an empty
            // list again.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.collection, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDesc, 0, BlockedList.serializers[0], value.collection);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            this.serialize(encoder, (BlockedList) value);
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.albevel.android.BlockedList", INSTANCE, 1);
            // Marked optional to match the empty-list default, so input may omit the key.
            generatedDescriptor.addElement("collection", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BlockedList.$serializer.INSTANCE;
        }
    }
}
