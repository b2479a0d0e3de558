package at.solrabex.gamestarnewsreader.shared.changelog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.ViewIds;
import at.solrabex.gamestarnewsreader.WhatsNew;

import java.util.HashMap;

/**
 * Shows every release note entry at once by adding each adapter view to a LinearLayout rather than
 * a scrolling list.
 */
public final class VersionLogFlatLinearLayout extends FrameLayout {

    private HashMap<Integer, View> viewCache;

    public VersionLogFlatLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersionLogFlatLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.changelog_flat_linear_layout, this);
        ChangeLogAdapter logAdapter = new ChangeLogAdapter(getContext(), WhatsNew.buildReleaseNotes(context));

        int count = logAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Add the view of every adapter entry to the linear layout.
            int contentId = ViewIds.change_log_content;
            // A null convertView makes the adapter build a new view for each entry. Each entry
            // needs its own view, since all of them stay in the layout.
            View view = logAdapter.getView(i, null, (LinearLayout) findCachedView(contentId));
            ((LinearLayout) findCachedView(contentId)).addView(view);
        }
    }

    /**
     * Caches lookups by id. A missing id caches null, so it is looked up again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cachedView = viewCache.get(viewId);

        if (cachedView == null) {
            cachedView = findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }
}
