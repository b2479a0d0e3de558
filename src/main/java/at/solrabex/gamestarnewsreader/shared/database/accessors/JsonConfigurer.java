/*
 * Singleton lambda handed to the Json factory in SettingsAccessor.
 */
package at.solrabex.gamestarnewsreader.shared.database.accessors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

// Json builder action that keeps the default configuration.
final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    /**
     * Arity 1: the lambda takes the builder as its only argument.
     */
    JsonConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        // The generic entry point casts its argument, so anything other than a JsonBuilder throws
        // ClassCastException.
        invoke((JsonBuilder) object);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
    }
}
