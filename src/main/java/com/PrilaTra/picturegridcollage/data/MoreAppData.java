/*
 * Holds a fixed list of other apps, each a display name plus a store link built from
 * PLAY_STORE_URL_PREFIX and a package name.
 */
package com.PrilaTra.picturegridcollage.data;

import com.PrilaTra.picturegridcollage.AppConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The other apps listed in the menu's more-apps panel, each with its store link.
 */
public class MoreAppData {
    /**
     * Arrays.asList is fixed-size: add or remove throw UnsupportedOperationException.
     */
    public static final List<MoreAppItem> ITEMS = Arrays.asList(
            new MoreAppItem("Collage Maker", AppConstants.PLAY_STORE_URL_PREFIX + "com.example.collage"),
            new MoreAppItem("Couple Photo Frame", AppConstants.PLAY_STORE_URL_PREFIX + "com.example.couple.photo.frame"));

    public static class MoreAppItem {
        private final String name;
        private final String link;

        public MoreAppItem(String name, String link) {
            this.name = name;
            this.link = link;
        }

        public String getLink() {
            return link;
        }

        /**
         * The name is what ArrayAdapter shows as the row text.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
