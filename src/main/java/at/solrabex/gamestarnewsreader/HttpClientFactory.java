/*
 * Builds an OkHttp client with default settings; each call returns a new client instance.
 */
package at.solrabex.gamestarnewsreader;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {

    public final OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }
}
