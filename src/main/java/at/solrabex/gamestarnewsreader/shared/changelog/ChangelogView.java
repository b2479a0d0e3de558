package at.solrabex.gamestarnewsreader.shared.changelog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import at.solrabex.gamestarnewsreader.R;
import at.solrabex.gamestarnewsreader.ViewIds;
import at.solrabex.gamestarnewsreader.WhatsNew;

import java.util.HashMap;

/**
 * Shows the release notes in a ListView, which creates entry views as they scroll into sight.
 */
public final class ChangelogView extends FrameLayout {

    private HashMap<Integer, View> viewCache;

    /**
     * The shorter constructors delegate with null attributes and default style 0.
     */
    public ChangelogView(Context context) {
        this(context, null);
    }

    public ChangelogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangelogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.changelog_root, this);
        // changelog_root must hold a ListView under this id, otherwise the cast or the setAdapter
        // call fails.
        ListView changeLogContent = (ListView) findCachedView(ViewIds.change_log_content);
        changeLogContent.setAdapter(new ChangeLogAdapter(getContext(), WhatsNew.buildReleaseNotes(context)));
    }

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
