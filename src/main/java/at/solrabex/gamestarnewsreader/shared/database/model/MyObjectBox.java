package at.solrabex.gamestarnewsreader.shared.database.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**

 A wrapper class for all the entities */ public class MyObjectBox { /** Builds the database model. */ private static byte[] getModel() { ModelBuilder modelBuilder = new ModelBuilder();
         modelBuilder.d(3, 913150380383515105L);
         modelBuilder.e(6, 905610121512348589L);
         modelBuilder.f(0, 0L);

         buildEntityAioFeed(modelBuilder);
         buildEntityFeedEntry(modelBuilder);
        return modelBuilder.a();
     }


private static void buildEntityAioFeed(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AioFeed");
    entityBuilder.e(1, 716838801235351269L);
    entityBuilder.f(13, 7936100161517988036L);
         entityBuilder.d(1);
         ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.g("id", 6);
             propertyBuilder.d(7, 8089627712949234419L);
             propertyBuilder.c(1);
         propertyBuilder = entityBuilder.g("url", 9);
             propertyBuilder.d(1, 6146394580644486116L);
             propertyBuilder.c(2080);
             propertyBuilder.e(1, 8627596574208684071L);
         propertyBuilder = entityBuilder.g("name", 9);
             propertyBuilder.d(2, 5898361992343745465L);
         propertyBuilder = entityBuilder.g("topic", 9);
             propertyBuilder.d(8, 8178154928707189352L);
         propertyBuilder = entityBuilder.g("language", 9);
             propertyBuilder.d(9, 1240646276286179278L);
         propertyBuilder = entityBuilder.g("colorIndicator", 5);
             propertyBuilder.d(10, 6667595612163614289L);
             propertyBuilder.c(2);
         propertyBuilder = entityBuilder.g("isSelected", 1);
             propertyBuilder.d(4, 5989430649751719373L);
             propertyBuilder.c(4);
         propertyBuilder = entityBuilder.g("isEnabled", 1);
             propertyBuilder.d(11, 1816602383412689005L);
             propertyBuilder.c(4);
         propertyBuilder = entityBuilder.g("isSystemFeed", 1);
             propertyBuilder.d(12, 4870215600612674284L);
             propertyBuilder.c(4);
         propertyBuilder = entityBuilder.g("previewImageUrl", 9);
            propertyBuilder.d(5, 2410222022583540308L);
         propertyBuilder = entityBuilder.g("aboutThePublisherUrl", 9);
            propertyBuilder.d(13, 7936100161517988036L);
     entityBuilder.c();
    }

private static void buildEntityFeedEntry(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("FeedEntry");
    entityBuilder.e(3, 913150380383515105L);
    entityBuilder.f(12, 3640781600066617615L);
         entityBuilder.d(1);
         ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.g("id", 6);
             propertyBuilder.d(1, 6361397372586291831L);
             propertyBuilder.c(1);
         propertyBuilder = entityBuilder.g("link", 9);
             propertyBuilder.d(2, 634299814773522011L);
             propertyBuilder.c(2080);
             propertyBuilder.e(4, 2552261650318159748L);
         propertyBuilder = entityBuilder.g("uri", 9);
             propertyBuilder.d(3, 4424582510931258451L);
         propertyBuilder = entityBuilder.g("title", 9);
             propertyBuilder.d(4, 4072393763096096356L);
         propertyBuilder = entityBuilder.g("description", 9);
             propertyBuilder.d(5, 8848260520725467019L);
         propertyBuilder = entityBuilder.g("publishedDate", 10);
             propertyBuilder.d(6, 464688943575258036L);
         propertyBuilder = entityBuilder.g("updatedDate", 10);
             propertyBuilder.d(7, 9122707584669689602L);
         propertyBuilder = entityBuilder.g("localModifiedDate", 10);
            propertyBuilder.d(8, 5184961961111277650L);
         propertyBuilder = entityBuilder.g("author", 9);
             propertyBuilder.d(9, 1788948884614334250L);
         propertyBuilder = entityBuilder.g("previewPictureUrl", 9);
             propertyBuilder.d(10, 3845661595752233820L);
         propertyBuilder = entityBuilder.g("dateToSortBy", 10);
             propertyBuilder.d(12, 3640781600066617615L);
             propertyBuilder.c(8);
             propertyBuilder.e(6, 905610121512348589L);
         propertyBuilder = entityBuilder.i("feedId", "AioFeed", "feed", 11);
             propertyBuilder.d(11, 8906117983351299314L);
             propertyBuilder.c(1548);
             propertyBuilder.e(5, 1631448349430299148L);
     entityBuilder.c();
    }

/** Creates a store builder for the model with all entities registered. */
public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.f(AioFeed_.__INSTANCE);
        builder.f(FeedEntry_.__INSTANCE);
    return builder;
    }

}
