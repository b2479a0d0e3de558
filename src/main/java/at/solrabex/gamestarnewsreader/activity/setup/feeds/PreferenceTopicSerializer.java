/*
 * Makes kotlinx.serialization store a PreferenceTopic as a string holding its constant name, for
 * example HARDWARE, in both directions. A single shared INSTANCE is enough, because it keeps no
 * state between calls.
 */
package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class PreferenceTopicSerializer implements kotlinx.serialization.KSerializer<PreferenceTopic> {
    /**
     * Uses the STRING primitive kind, so topics are written as bare strings and not as nested
     * structures.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PreferenceTopic", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    public static final PreferenceTopicSerializer INSTANCE = new PreferenceTopicSerializer();


    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public PreferenceTopic deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // valueOf needs an exact, case-sensitive constant name. Any other stored string, including
        // one from a renamed constant, throws IllegalArgumentException.
        return PreferenceTopic.valueOf(decoder.decodeString());
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, PreferenceTopic value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes name(), which deserialize parses back, so encoding and decoding stay symmetric.
        encoder.encodeString(value.name());
    }
}
