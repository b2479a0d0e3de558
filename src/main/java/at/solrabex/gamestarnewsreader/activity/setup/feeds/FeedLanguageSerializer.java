/*
 * Lets kotlinx.serialization read and write a FeedLanguage as a plain string holding the
 * constant's name, for example GERMAN. The shared INSTANCE can be reused, since the serializer
 * holds no per-call state.
 */
package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FeedLanguageSerializer implements kotlinx.serialization.KSerializer<FeedLanguage> {
    /**
     * Declared as a STRING primitive, so formats such as JSON write a bare string instead of an
     * object.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FeedLanguage", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    public static final FeedLanguageSerializer INSTANCE = new FeedLanguageSerializer();


    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public FeedLanguage deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // valueOf is case-sensitive and throws IllegalArgumentException for any text that is not
        // an exact constant name. An unknown or renamed language therefore makes decoding fail.
        return FeedLanguage.valueOf(decoder.decodeString());
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, FeedLanguage value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes name(), the exact form that deserialize reads back, so renaming a constant breaks
        // previously stored data.
        encoder.encodeString(value.name());
    }
}
