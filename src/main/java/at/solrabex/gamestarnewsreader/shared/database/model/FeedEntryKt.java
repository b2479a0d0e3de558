/*
 * Converts a parsed Rome feed item into a FeedEntry for the database and picks a preview picture
 * for it. toEntry copies the item's text and date fields, stamps the local time, links the owning
 * feed and asks extractPictureUrl for an image. extractPictureUrl tries Media RSS data, then image
 * enclosures, then the first img tag in the description, then the first img tag in the first
 * content block. It hands that HTML to getFirstImageUrlFromXml, which parses it as XML through
 * loadXMLFromString and falls back to a regular expression when parsing fails. No state is kept
 * between calls.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import android.util.Log;

import com.rometools.modules.mediarss.MediaEntryModule;
import com.rometools.modules.mediarss.types.MediaContent;
import com.rometools.modules.mediarss.types.MediaGroup;
import com.rometools.modules.mediarss.types.Metadata;
import com.rometools.modules.mediarss.types.Reference;
import com.rometools.modules.mediarss.types.Thumbnail;
import com.rometools.rome.feed.module.Module;
import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndEnclosure;
import com.rometools.rome.feed.synd.SyndEntry;

import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class FeedEntryKt {

    /**
     * Throws if syndEntry is null or has no link, so every entry built here carries a link; feed
     * is passed on to the relation without a check.
     */
    public static final FeedEntry toEntry(SyndEntry syndEntry, AioFeed feed) {
        Intrinsics.checkNotNullParameter(syndEntry, "syndEntry");
        FeedEntry entry = new FeedEntry();
        String link = syndEntry.getLink();
        Intrinsics.checkNotNullExpressionValue(link, "this.link");
        entry.setLink(link);
        entry.setUri(syndEntry.getUri());
        entry.setTitle(syndEntry.getTitle());
        SyndContent description = syndEntry.getDescription();
        entry.setDescription(description != null ? description.getValue() : null);
        entry.setPublishedDate(syndEntry.getPublishedDate());
        entry.setUpdatedDate(syndEntry.getUpdatedDate());
        // Stamps the conversion time rather than a time taken from the feed, so converting the
        // same item again gives a newer local date.
        entry.setLocalModifiedDate(new Date());
        entry.setAuthor(syndEntry.getAuthor());
        // Links the entry to its feed through the ToOne field that FeedEntry_.feed backs with the
        // feedId property.
        entry.getFeed().setTarget(feed);
        entry.setPreviewPictureUrl(extractPictureUrl(syndEntry));
        return entry;
    }

    private static final String extractPictureUrl(SyndEntry listItemData) {
        String value;
        List<SyndContent> contents;
        SyndContent content;
        MediaContent firstContent;
        Metadata metadata;
        Thumbnail[] thumbnail;
        Thumbnail firstThumbnail;
        URI url;
        // The search order decides which image wins: a Media RSS image beats an enclosure, which
        // beats an img in the description, which beats one in the content; the first hit returns
        // at once.
        Iterator<Module> it = listItemData.getModules().iterator();
        // Media RSS modules: first thumbnail, then first media content reference
        while (it.hasNext()) {
            Module module = it.next();
            if (module instanceof MediaEntryModule) {
                MediaEntryModule mediaEntryModule = (MediaEntryModule) module;
                MediaGroup[] mediaGroups = mediaEntryModule.getMediaGroups();
                Intrinsics.checkNotNullExpressionValue(mediaGroups, "module.mediaGroups");
                // Only the first media group is examined; getOrNull turns an empty array into null
                // instead of an exception.
                MediaGroup mediaGroup = ArraysKt.getOrNull(mediaGroups, 0);
                String thumbnailUrl;
                if (mediaGroup != null && (metadata = mediaGroup.getMetadata()) != null
                        && (thumbnail = metadata.getThumbnail()) != null
                        && (firstThumbnail = ArraysKt.getOrNull(thumbnail, 0)) != null
                        && (url = firstThumbnail.getUrl()) != null) {
                    thumbnailUrl = url.toString();
                } else {
                    thumbnailUrl = null;
                }
                if (thumbnailUrl != null) {
                    return thumbnailUrl;
                }
                // Reached when the thumbnail chain broke at any step; a module with neither a
                // thumbnail nor a content reference lets the loop go on to the next module.
                MediaContent[] mediaContents = mediaEntryModule.getMediaContents();
                Intrinsics.checkNotNullExpressionValue(mediaContents, "module.mediaContents");
                firstContent = ArraysKt.getOrNull(mediaContents, 0);
                if (firstContent != null) {
                    Reference reference = firstContent.getReference();
                    if (reference != null) {
                        String referenceUrl = reference.toString();
                        if (referenceUrl != null) {
                            return referenceUrl;
                        }
                    }
                }
            }
        }
        List<SyndEnclosure> enclosures = listItemData.getEnclosures();
        Intrinsics.checkNotNullExpressionValue(enclosures, "listItemData.enclosures");
        // The prefix test is case-sensitive, so a type of image/jpeg matches while Image/JPEG does
        // not, and the first matching enclosure wins over later ones.
        for (SyndEnclosure enclosure : enclosures) {
            Intrinsics.checkNotNullExpressionValue(enclosure, "it");
            String type = enclosure.getType();
            // An enclosure without a type is skipped.
            if (type != null && StringsKt.startsWith(type, "image", false)) {
                return enclosure.getUrl();
            }
        }
        SyndContent description = listItemData.getDescription();
        if (description == null) {
            value = null;
        } else {
            value = description.getValue();
        }
        // When the description holds no img tag, the search goes on to the content block instead
        // of stopping.
        if (value != null) {
            String descriptionImageUrl = getFirstImageUrlFromXml(value);
            if (descriptionImageUrl != null) {
                return descriptionImageUrl;
            }
        }
        contents = listItemData.getContents();
        String contentValue;
        // Only the first content block is searched; a null or empty list ends the whole search
        // with null.
        if (contents == null || (content = CollectionsKt.getOrNull(contents, 0)) == null) {
            contentValue = null;
        } else {
            contentValue = content.getValue();
        }
        if (contentValue == null) {
            return null;
        }
        return getFirstImageUrlFromXml(contentValue);
    }

    /**
     * Returns the src of the first img tag in document order, or null when the input is null or
     * holds no img tag.
     */
    private static final String getFirstImageUrlFromXml(String xmlContent) {
        if (xmlContent == null) {
            return null;
        }
        try {
            // Wrapping the text in one root element lets an HTML fragment with several top-level
            // nodes or bare text parse as a single XML document.
            Document doc = loadXMLFromString("<root>" + xmlContent + "</root>");
            NodeList imgElementNodeList = doc.getElementsByTagName("img");
            Element element = (Element) imgElementNodeList.item(0);
            if (element == null) {
                return null;
            }
            return element.getAttribute("src");
        } catch (Exception e) {
            Log.d("PreviewImageFetch", "xmlContent contains invalid xml, trying manual parsing");
            // The pattern needs a space right after img and a double-quoted src value, capturing
            // up to the closing quote; a single-quoted or unquoted src is not found.
            MatchResult matchResult = SequencesKt.firstOrNull(new Regex("\\<\\s*img [^\\>]*?src\\s*=\\s*\"([^\"]*)").findAll(xmlContent, 0));
            if (matchResult == null) {
                return null;
            }
            MatchGroupCollection groups = matchResult.getGroups();
            if (groups == null) {
                return null;
            }
            MatchGroup matchGroup = groups.get(1);
            if (matchGroup == null) {
                return null;
            }
            return matchGroup.getValue();
        }
    }

    /**
     * Builds a fresh namespace-aware DOM parser on each call and throws on input that is not
     * well-formed XML, which getFirstImageUrlFromXml catches.
     */
    private static final Document loadXMLFromString(String xml) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Intrinsics.checkNotNullExpressionValue(factory, "factory");
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(xml));
        Document parse = builder.parse(is);
        Intrinsics.checkNotNullExpressionValue(parse, "builder.parse(InputSource(StringReader(xml)))");
        return parse;
    }
}
