package at.solrabex.gamestarnewsreader;

import j.a0;

/**
 * Creates an HTTP client with the builder's default settings.
 */
public final class HttpClientFactory {

    public final a0 createClient() {
        a0.a builder = new a0.a();
        return builder.a();
    }
}
