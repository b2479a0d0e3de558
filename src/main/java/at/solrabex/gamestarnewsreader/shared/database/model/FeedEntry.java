/*
 * Persisted news entry with text fields, three source dates and a derived sort date, linked to its
 * AioFeed through a ToOne relation. getDateToSortBy picks the earlier of the published and updated
 * dates and falls back to the local modified date. FeedEntryCursor stores that computed value when
 * the entry is put. Preview picture URLs pass through UrlUtils.withHttpScheme, with the linked
 * feed's preview image as a fallback. isContentEqual compares eight content fields and leaves out
 * id, the local modified date, the sort date and the feed.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import at.solrabex.gamestarnewsreader.util.UrlUtils;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.Objects;

@Entity
public final class FeedEntry {
    private long id;

    /**
     * Public because FeedEntryCursor.put reads entity.link directly rather than calling getLink.
     */
    public String link;
    private String uri;
    private String title;
    private String description;
    private Date publishedDate;
    private Date updatedDate;
    private Date localModifiedDate;
    private String author;
    private String previewPictureUrl;
    /**
     * getDateToSortBy computes its result from the other dates rather than reading this field, and
     * that computed value is what the cursor stores.
     */
    private Date dateToSortBy;

    /**
     * The cursor reads this relation's target id for the feedId property, and may first put its
     * AioFeed target.
     */
    public ToOne<AioFeed> feed = new ToOne<>(this, FeedEntry_.feed);

    public FeedEntry() {
    }

    // Returns the earlier of both dates, ignoring null.
    private Date min(Date a, Date b) {
        // Trace with times in millis: a=null returns b (even if b is null); a=5, b=3 returns 3;
        // a=3, b=5 returns 3; equal times return b.
        if (a == null ||
                b != null && !a.before(b)) {
            return b;
        }

        return a;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getCorrectedPreviewPictureUrl() {
        return UrlUtils.INSTANCE.withHttpScheme(previewPictureUrl);
    }

    public final String getFallbackPreviewPictureUrl() {
        // With no linked feed the target is null, and null goes to withHttpScheme.
        AioFeed target = feed.getTarget();
        return UrlUtils.INSTANCE.withHttpScheme(target != null ? target.getPreviewImageUrl() : null);
    }

    public final Date getDateToSortBy() {
        Date updatedDate = this.updatedDate;

        // Trace: published 100 and updated null gives min(100, null) = 100; published 100 and
        // updated 80 gives 80; both null gives localModifiedDate.
        if (updatedDate == null && publishedDate == null) {
            updatedDate = localModifiedDate;
        } else {
            updatedDate = min(publishedDate, updatedDate);
        }

        // When all three dates are null this throws NullPointerException, and FeedEntryCursor.put
        // calls this method, so such an entry cannot be put.
        updatedDate = Objects.requireNonNull(updatedDate);
        return updatedDate;
    }

    public final String getDescription() {
        return description;
    }

    public final ToOne<AioFeed> getFeed() {
        return feed;
    }

    public final long getId() {
        return id;
    }

    public final String getLink() {
        return link;
    }

    public final Date getLocalModifiedDate() {
        return localModifiedDate;
    }

    public final String getPreviewPictureUrl() {
        return previewPictureUrl;
    }

    public final Date getPublishedDate() {
        return publishedDate;
    }

    public final String getTitle() {
        return title;
    }

    public final Date getUpdatedDate() {
        return updatedDate;
    }

    public final String getUri() {
        return uri;
    }

    public final void setAuthor(final String author) {
        this.author = author;
    }

    public final void setDateToSortBy(final Date dateToSortBy) {
        this.dateToSortBy = dateToSortBy;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final void setFeed(final ToOne<AioFeed> feed) {
        this.feed = feed;
    }

    public final void setId(final long id) {
        this.id = id;
    }

    public final void setLink(final String link) {
        this.link = link;
    }

    public final void setLocalModifiedDate(final Date localModifiedDate) {
        this.localModifiedDate = localModifiedDate;
    }

    public final void setPreviewPictureUrl(final String previewPictureUrl) {
        this.previewPictureUrl = previewPictureUrl;
    }

    public final void setPublishedDate(final Date publishedDate) {
        this.publishedDate = publishedDate;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final void setUpdatedDate(final Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public final void setUri(final String uri) {
        this.uri = uri;
    }

    public final boolean isContentEqual(FeedEntry existingEntry) {
        // Guava's Objects.equal treats two nulls as equal; a null existingEntry throws
        // NullPointerException on the first field access.
        return com.google.common.base.Objects.equal(link, existingEntry.link)
                && com.google.common.base.Objects.equal(uri, existingEntry.uri)
                && com.google.common.base.Objects.equal(title, existingEntry.title)
                && com.google.common.base.Objects.equal(description, existingEntry.description)
                && com.google.common.base.Objects.equal(publishedDate, existingEntry.publishedDate)
                && com.google.common.base.Objects.equal(updatedDate, existingEntry.updatedDate)
                && com.google.common.base.Objects.equal(author, existingEntry.author)
                && com.google.common.base.Objects.equal(previewPictureUrl, existingEntry.previewPictureUrl);
    }

    // Set by the cursor when the entity is put, so relations can be resolved.
    transient BoxStore __boxStore;
}
