/*
 * Describes a blocked artist with a kind, an id, a name, an optional avatar URL and a list of
 * string IDs, and maps it to and from kotlinx.serialization formats. Every element is optional:
 * deserialize collects whatever keys arrive into a bit mask. The seen-bit constructor then
 * supplies a default for each missing key: kind "user", empty strings for id and name, a null
 * avatar and an empty list. serialize mirrors those defaults by omitting any element that still
 * holds its default, unless the encoder asks for defaults, so decoding the output restores the
 * same values. BlockedList uses this serializer for each entry of its collection.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class BlockedArtist {
    public static final BlockedArtist.Companion Companion = new BlockedArtist.Companion();
    /**
     * Only slot 4, the list element, needs a stored serializer; the other slots stay null because
     * strings use StringSerializer directly.
     */
    public static final KSerializer[] serializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final String kind;
    public final String id;
    public final String name;
    public final String avatarUrl;
    public final List scUserIds;

    /**
     * Direct constructor: id and name are checked non-null, while kind, avatarUrl and scUserIds
     * are stored as given.
     */
    public BlockedArtist(String kind, String id, String name, String avatarUrl, List scUserIds) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.scUserIds = scUserIds;
    }

    // Used by the generated serializer; fields whose bit in seen1 is unset get their defaults.
    public BlockedArtist(int seen1, String kind, String id, String name, String avatarUrl, List scUserIds) {
        // Bits follow the descriptor indices: 1 kind, 2 id, 4 name, 8 avatar_url, 16 sc_user_ids.
        // Input with only id and name gives seen1 = 2 | 4 = 6, so kind becomes "user", avatarUrl
        // null and scUserIds empty.
        if ((seen1 & 1) == 0) {
            kind = "user";
        }

        this.kind = kind;
        if ((seen1 & 2) == 0) {
            id = "";
        }

        this.id = id;
        if ((seen1 & 4) == 0) {
            name = "";
        }

        this.name = name;
        if ((seen1 & 8) == 0) {
            avatarUrl = null;
        }

        this.avatarUrl = avatarUrl;
        if ((seen1 & 16) == 0) {
            scUserIds = EmptyList.INSTANCE;
        }

        this.scUserIds = scUserIds;
    }

    @Override
    public final String toString() {
        return "BlockedArtist(kind=" + this.kind + ", id=" + this.id + ", name=" + this.name + ", avatar_url=" + this.avatarUrl + ", sc_user_ids=" + this.scUserIds + ")";
    }

    @Override
    public final int hashCode() {
        // Folds kind, id, name, avatarUrl and scUserIds with the factor 31 in that order; result
        // is reused as the avatar term, which is 0 for a null URL.
        int result = this.kind.hashCode();
        int combined = result * 31 + this.id.hashCode();
        combined = combined * 31 + this.name.hashCode();
        result = (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        return (combined * 31 + result) * 31 + this.scUserIds.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockedArtist)) {
            return false;
        } else {
            BlockedArtist artist = (BlockedArtist) other;
            // Fields are compared in declaration order with null-tolerant equality, and the method
            // returns false at the first mismatch.
            if (!Intrinsics.areEqual(this.kind, artist.kind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, artist.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, artist.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, artist.avatarUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.scUserIds, artist.scUserIds);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final BlockedArtist.$serializer INSTANCE = new BlockedArtist.$serializer();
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
            // Indices match the descriptor: three plain strings, a nullable string, then the list
            // serializer shared with serializers[4].
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BlockedArtist.serializers[4]};
        }

        @Override
        public final BlockedArtist deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = BlockedArtist.serializers;
            String kind = null;
            String id = null;
            String name = null;
            String avatarUrl = null;
            boolean reading = true;
            int seen = 0;
            List scUserIds = null;
            // The loop ends when decodeElementIndex returns -1; keys may arrive in any order and
            // none is required, so an empty object decodes to all defaults.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    kind = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    id = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    name = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The current value is passed so a repeated key can be merged by the decoder;
                    // bit 8 is set even when the decoded value is null.
                    avatarUrl = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, avatarUrl);
                    seen |= 8;
                    break;
                case 4:
                    scUserIds = (List) input.decodeSerializableElement(descriptor, 4, serializers[4], scUserIds);
                    seen |= 16;
                    break;
                default:
                    // Indices beyond 4 are not in the descriptor and abort decoding.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The mask goes to the defaulting constructor, which has no missing-field check, so
            // partial input always yields an instance.
            return new BlockedArtist(seen, kind, id, name, avatarUrl, scUserIds);
        }

        public final void serialize(Encoder encoder, BlockedArtist value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Companion companion = BlockedArtist.Companion;
            // Each element is written only if it differs from the constructor's default or the
            // encoder encodes defaults. For example, kind "user", id "42", name "X", no avatar and
            // an empty list write just id and name.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.kind, "user")) {
                output.encodeStringElement(serialDesc, 0, value.kind);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(value.id, "")) {
                output.encodeStringElement(serialDesc, 1, value.id);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(value.name, "")) {
                output.encodeStringElement(serialDesc, 2, value.name);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.avatarUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.avatarUrl);
            }

            // An empty ArrayList also equals EmptyList by List equality, so it is omitted like the
            // default.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(value.scUserIds, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDesc, 4, BlockedArtist.serializers[4], value.scUserIds);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            this.serialize(encoder, (BlockedArtist) value);
        }

        static {
            // All five elements are flagged optional, which lets input leave any key out.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.albevel.android.BlockedArtist", INSTANCE, 5);
            generatedDescriptor.addElement("kind", true);
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("avatar_url", true);
            generatedDescriptor.addElement("sc_user_ids", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return BlockedArtist.$serializer.INSTANCE;
        }
    }

    /** The serializer, typed, for Kotlin callers (which read Companion as the nested class). */
    @SuppressWarnings("unchecked")
    public static KSerializer<BlockedArtist> serializer() {
        return (KSerializer<BlockedArtist>) (KSerializer) $serializer.INSTANCE;
    }
}
