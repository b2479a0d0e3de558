package at.solrabex.gamestarnewsreader.util.feed;

import at.solrabex.gamestarnewsreader.shared.database.DataStore;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;
import at.solrabex.gamestarnewsreader.util.AnalyticsFactory;

import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches and parses one stored feed and keeps the last parsed result in feed.
 */
public final class FeedFetcher {

    public static final Companion Companion = new Companion();

    private SyndFeed feed;
    private final AioFeed feedRecord;
    private final OkHttpClient client;

    public FeedFetcher(AioFeed persistedFeed, OkHttpClient httpClient) {
        feedRecord = persistedFeed;
        client = httpClient;
    }

    /**
     * Invokes callback once. A malformed URL or a failed request passes null. Otherwise the
     * callback gets getFeed() after the response is handled, on OkHttp's worker thread.
     */
    public final void fetch(Function1<? super SyndFeed, Unit> callback) {
        try {
            SyndFeedInput feedInput = new SyndFeedInput();
            Request request = new Request.Builder().url(new URL(feedRecord.getUrl())).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.invoke(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        InputStream inputStream = body != null ? body.byteStream() : null;

                        if (inputStream != null) {
                            // A response without a body leaves feed unchanged.
                            setFeed(feedInput.build(new XmlReader(inputStream)));
                        }
                    } catch (Throwable error) {
                        AnalyticsFactory.logException(new Exception("Could not parse '" + getFeedRecord().getUrl() + "'", error));
                        error.printStackTrace();
                    } finally {
                        response.close();
                    }
                    callback.invoke(getFeed());
                }
            });
        } catch (Exception error) {
            AnalyticsFactory.logException(error);
            callback.invoke(null);
        }
    }

    public final SyndFeed getFeed() {
        return feed;
    }

    public final AioFeed getFeedRecord() {
        return feedRecord;
    }

    public final void setFeed(SyndFeed feed) {
        this.feed = feed;
    }

    public static final class Companion {
        private Companion() {}

        public final List<FeedFetcher> createFeeds(DataStore dataStore, OkHttpClient client) {
            List<FeedFetcher> fetchers = new ArrayList<>();
            // Builds one fetcher per enabled feed, or per stored feed if none is enabled. All
            // fetchers share the given client.
            for (AioFeed feed : dataStore.getSettings().getAppData().getEnabledFeedsOrAll()) {
                fetchers.add(new FeedFetcher(feed, client));
            }
            return fetchers;
        }
    }
}
