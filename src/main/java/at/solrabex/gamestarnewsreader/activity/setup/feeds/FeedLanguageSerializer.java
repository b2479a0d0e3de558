package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import h.x.c.q;

import i.a.m.i_2;

/**
 * Writes a FeedLanguage as its constant name and reads it back with valueOf, so renaming a
 * constant makes previously stored values fail to decode.
 */
public final class FeedLanguageSerializer implements i.a.b<FeedLanguage> {
    private static final i.a.m.f_2 descriptor = i_2.a("FeedLanguage", i.a.m.e_2.i_2.a);
    public static final FeedLanguageSerializer INSTANCE = new FeedLanguageSerializer();

    private FeedLanguageSerializer() {
    }

    @Override
    public i.a.m.f_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public FeedLanguage deserialize(i.a.n.e_2 decoder) {
        q.e(decoder, "decoder");
        // An unknown name makes valueOf throw IllegalArgumentException instead of yielding a
        // default.
        return FeedLanguage.valueOf(decoder.B());
    }

    @Override
    public void serialize(i.a.n.f_2 encoder, FeedLanguage value) {
        q.e(encoder, "encoder");
        q.e(value, "value");
        encoder.B(value.name());
    }
}
