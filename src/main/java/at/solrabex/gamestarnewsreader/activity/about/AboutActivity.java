/*
 * Shows the about screen, adding one row per default news feed with the feed name and its
 * publisher page address. Companion.start opens the screen from any Context. onCreate inflates the
 * layout, enables the up arrow and then fills the list, and the up arrow closes the screen through
 * onOptionsItemSelected.
 */
package at.solrabex.gamestarnewsreader.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.ViewIds;
import at.solrabex.gamestarnewsreader.activity.setup.feeds.DefaultFeeds;
import at.solrabex.gamestarnewsreader.shared.database.model.AioFeed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AboutActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, AboutActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before addNewsSourceViews, since findCachedView looks views up in
        // it.
        setContentView(R.layout.activity_about);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        addNewsSourceViews();
    }

    /**
     * Each row is inflated against the list container so it takes that parent's layout params, but
     * with attachToRoot false, so it is added by hand only after both text views are filled.
     */
    private final void addNewsSourceViews() {
        for (AioFeed aioFeed : DefaultFeeds.getDefaultFeeds()) {
            LayoutInflater layoutInflater = getLayoutInflater();
            int containerId = ViewIds.newsSourceList;
            View newsSourceView = layoutInflater.inflate(R.layout.listitem_about_news_source, (LinearLayout) findCachedView(containerId), false);
            Intrinsics.checkNotNullExpressionValue(newsSourceView, "newsSourceView");
            TextView linkToAboutPage = newsSourceView.findViewById(ViewIds.linkToAboutPage);
            Intrinsics.checkNotNullExpressionValue(linkToAboutPage, "newsSourceView.linkToAboutPage");
            linkToAboutPage.setText(aioFeed.getAboutThePublisherUrl());
            TextView newsProviderName = newsSourceView.findViewById(ViewIds.newsProviderName);
            Intrinsics.checkNotNullExpressionValue(newsProviderName, "newsSourceView.newsProviderName");
            newsProviderName.setText(aioFeed.getName());
            ((LinearLayout) findCachedView(containerId)).addView(newsSourceView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the action bar's home (up) item is handled here; every other item goes to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Lazily creates a map from view id to view so repeated lookups skip findViewById. A null
     * result is stored too, but get then returns null again, so the lookup is simply repeated next
     * time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }
}
