/*
 * Builds the ObjectBox model bytes for the AioFeed and FeedEntry entities and hands them, with
 * both entities' info classes, to a BoxStoreBuilder. builder() calls getModel, which records the
 * highest entity and index ids in use. It then adds each entity with its properties, ids, flags
 * and indexes. The small ids reappear in FeedEntry_ and AioFeed_, so a change here has to be
 * matched there.
 */
package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**

 A wrapper class for all the entities */ public class MyObjectBox { /** Builds the database model. */ private static byte[] getModel() { ModelBuilder modelBuilder = new ModelBuilder();
         // Names FeedEntry's id and long value, the highest entity id here; AioFeed has id 1, and
         // id 2 belongs to neither entity.
         modelBuilder.lastEntityId(3, 913150380383515105L);
         // Matches dateToSortBy's index, the highest index id; the other indexes registered here
         // are 1, 4 and 5.
         modelBuilder.lastIndexId(6, 905610121512348589L);
         // Zero, with no relation registered apart from the feedId property in FeedEntry.
         modelBuilder.lastRelationId(0, 0L);

         buildEntityAioFeed(modelBuilder);
         buildEntityFeedEntry(modelBuilder);
        return modelBuilder.build();
     }


private static void buildEntityAioFeed(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AioFeed");
    entityBuilder.id(1, 716838801235351269L);
    // Equals aboutThePublisherUrl's id and long value, the highest property id in AioFeed; ids 3
    // and 6 are not used by any property below.
    entityBuilder.lastPropertyId(13, 7936100161517988036L);
         entityBuilder.flags(1);
         // The id property has id 7 while url has 1, so a property's id does not follow its place
         // in the list.
         ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
             propertyBuilder.id(7, 8089627712949234419L);
             propertyBuilder.flags(1);
         propertyBuilder = entityBuilder.property("url", 9);
             propertyBuilder.id(1, 6146394580644486116L);
             propertyBuilder.flags(2080);
             propertyBuilder.indexId(1, 8627596574208684071L);
         propertyBuilder = entityBuilder.property("name", 9);
             propertyBuilder.id(2, 5898361992343745465L);
         propertyBuilder = entityBuilder.property("topic", 9);
             propertyBuilder.id(8, 8178154928707189352L);
         propertyBuilder = entityBuilder.property("language", 9);
             propertyBuilder.id(9, 1240646276286179278L);
         propertyBuilder = entityBuilder.property("colorIndicator", 5);
             propertyBuilder.id(10, 6667595612163614289L);
             propertyBuilder.flags(2);
         propertyBuilder = entityBuilder.property("isSelected", 1);
             propertyBuilder.id(4, 5989430649751719373L);
             propertyBuilder.flags(4);
         propertyBuilder = entityBuilder.property("isEnabled", 1);
             propertyBuilder.id(11, 1816602383412689005L);
             propertyBuilder.flags(4);
         propertyBuilder = entityBuilder.property("isSystemFeed", 1);
             propertyBuilder.id(12, 4870215600612674284L);
             propertyBuilder.flags(4);
         propertyBuilder = entityBuilder.property("previewImageUrl", 9);
            propertyBuilder.id(5, 2410222022583540308L);
         propertyBuilder = entityBuilder.property("aboutThePublisherUrl", 9);
            propertyBuilder.id(13, 7936100161517988036L);
     entityBuilder.entityDone();
    }

private static void buildEntityFeedEntry(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FeedEntry");
    entityBuilder.id(3, 913150380383515105L);
    // Equals dateToSortBy's id, the highest in FeedEntry, in line with FeedEntry_ giving that
    // property id 12.
    entityBuilder.lastPropertyId(12, 3640781600066617615L);
         entityBuilder.flags(1);
         ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
             propertyBuilder.id(1, 6361397372586291831L);
             propertyBuilder.flags(1);
         propertyBuilder = entityBuilder.property("link", 9);
             propertyBuilder.id(2, 634299814773522011L);
             propertyBuilder.flags(2080);
             propertyBuilder.indexId(4, 2552261650318159748L);
         propertyBuilder = entityBuilder.property("uri", 9);
             propertyBuilder.id(3, 4424582510931258451L);
         propertyBuilder = entityBuilder.property("title", 9);
             propertyBuilder.id(4, 4072393763096096356L);
         propertyBuilder = entityBuilder.property("description", 9);
             propertyBuilder.id(5, 8848260520725467019L);
         propertyBuilder = entityBuilder.property("publishedDate", 10);
             propertyBuilder.id(6, 464688943575258036L);
         propertyBuilder = entityBuilder.property("updatedDate", 10);
             propertyBuilder.id(7, 9122707584669689602L);
         propertyBuilder = entityBuilder.property("localModifiedDate", 10);
            propertyBuilder.id(8, 5184961961111277650L);
         propertyBuilder = entityBuilder.property("author", 9);
             propertyBuilder.id(9, 1788948884614334250L);
         propertyBuilder = entityBuilder.property("previewPictureUrl", 9);
             propertyBuilder.id(10, 3845661595752233820L);
         propertyBuilder = entityBuilder.property("dateToSortBy", 10);
             propertyBuilder.id(12, 3640781600066617615L);
             propertyBuilder.flags(8);
             propertyBuilder.indexId(6, 905610121512348589L);
         // This overload also names AioFeed, the entity that FeedEntry_.feed points to, and feed,
         // the field that relation reads.
         propertyBuilder = entityBuilder.property("feedId", "AioFeed", "feed", 11);
             propertyBuilder.id(11, 8906117983351299314L);
             propertyBuilder.flags(1548);
             propertyBuilder.indexId(5, 1631448349430299148L);
     entityBuilder.entityDone();
    }

/** Creates a store builder for the model with all entities registered. */
public static BoxStoreBuilder builder() {
    // Each call builds the model anew, and both info classes are registered so the store knows
    // AioFeed and FeedEntry.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AioFeed_.__INSTANCE);
        builder.entity(FeedEntry_.__INSTANCE);
    return builder;
    }

}
