package at.solrabex.gamestarnewsreader.activity.setup.feeds;

import h.x.c.q;

import i.a.m.i_2;

/**
 * Stores a PreferenceTopic as its constant name; decoding uses valueOf, so a name that is no
 * longer a constant throws IllegalArgumentException.
 */
public final class PreferenceTopicSerializer implements i.a.b<PreferenceTopic> {
    private static final i.a.m.f_2 descriptor = i_2.a("PreferenceTopic", i.a.m.e_2.i_2.a);
    public static final PreferenceTopicSerializer INSTANCE = new PreferenceTopicSerializer();

    private PreferenceTopicSerializer() {
    }

    @Override
    public i.a.m.f_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public PreferenceTopic deserialize(i.a.n.e_2 decoder) {
        q.e(decoder, "decoder");
        return PreferenceTopic.valueOf(decoder.B());
    }

    @Override
    public void serialize(i.a.n.f_2 encoder, PreferenceTopic value) {
        q.e(encoder, "encoder");
        q.e(value, "value");
        encoder.B(value.name());
    }
}
