/*
 * Shared constants used across the app: keys for passing data between screens, asset path
 * patterns, photo limits, ad unit ids and storage paths. Most are compile-time constants.
 * FILE_PROVIDER_AUTHORITY and ROOT_FOLDER_PATH are mutable statics, and MenuActivity sets the
 * first at start-up.
 */
package com.PrilaTra.picturegridcollage;

import java.util.Arrays;
import java.util.List;

public class AppConstants {

    /**
     * Extra and bundle keys. The sending and receiving screens must use the same constant, or the
     * receiver reads null.
     */
    public static final String IMAGE_PHOTO_GALLERY_SELECT_KEY = "KEY_IMAGE_PHOTO_GALLERY_SELECT";
    public static final String PHOTO_GALLERY_LIST_KEY = "KEY_LIST_FILE_PHOTO_GALLERY";

    public static final String PHOTO_SAVED_PATH_KEY = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String GRID_STYLE_KEY = "BUNDLE_KEY_GRID_STYLE";
    public static final String IMAGE_INDEX_KEY = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String LIST_IMG_PICK_KEY = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String PATH_FILE_EDITOR_KEY = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String TYPE_PHOTO_EDITOR_KEY = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    public static final String PATH_FILE_CROP_KEY = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String PATH_FILE_BLUR_KEY = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String PATH_FILE_FRAME_KEY = "BUNDLE_KEY_PATH_FILE_FRAME";
    /**
     * FRAME_PATH_KEY is what MenuActivity reads from the frame result; it forwards that path to
     * the editor under PATH_FILE_FRAME_KEY.
     */
    public static final String FRAME_PATH_KEY = "BUNDLE_KEY_FRAME_PATH";
    public static final String FRAME_SELECTED_KEY = "BUNDLE_KEY_FRAME_SELECTED";
    public static final String STICKER_PATH_KEY = "BUNDLE_KEY_STICKER_PATH";


    /**
     * The PNG constants all hold the same ".png" value.
     */
    public static final String JPG_EXTENSION = ".jpg";
    public static final String PNG_EXTENSION = ".png";
    public static final String PNG_EXTENSION_ALT = ".png";
    public static final String PNG_FILE_SUFFIX = ".png";
    public static final String PNG_SUFFIX = ".png";

    /**
     * Filled with String.format: the %s is a sticker folder name placed between "sticker/" and
     * "/icon.png".
     */
    public static final String STICKER_ICON_URI_PATTERN = "file:///android_asset/sticker/%s/icon.png";
    public static final String STICKER_FOLDER = "sticker";

    public static final String LAYOUT_FOLDER_PATTERN = "layout/%d";

    public static final String FRAME_FOLDER = "frame";
    public static final String FRAME_ASSET_PATTERN = "frame/frame_%d.png";
    public static final String FRAME_ASSET_URI_PATTERN = "file:///android_asset/" + FRAME_ASSET_PATTERN;
    public static final String LAYOUT_ASSET_URI_PATTERN = "file:///android_asset/layout/%d/%d.png";

    public static final String ASSET_URI_PREFIX = "file:///android_asset";

    public static final String FRAME_FILE_PREFIX = "frame_";


    public static final String BACKGROUND_ASSET_FOLDER = "background";
    public static final String BACKGROUND_FILE_PATTERN = BACKGROUND_ASSET_FOLDER + "/" + "background%d.png";
    public static final String BACKGROUND_ASSET_URI_PATTERN = ASSET_URI_PREFIX + "/" + BACKGROUND_FILE_PATTERN;


    public static final String FILTER_FOLDER = "filter";
    public static final String BACKGROUND_FOLDER = "background";
    public static final String LAYOUT_FOLDER = "layout";

    public static final int ITEM_LIMIT = 50;
    public static final int INVALID_INDEX = -1;

    /**
     * openPhotoPicker passes these as the upper and lower limits on how many photos the picker
     * allows.
     */
    public static final int MAX_PHOTO_COUNT = 9;
    public static final int MIN_PHOTO_COUNT = 2;

    /**
     * Starts empty and is set in MenuActivity.onCreate to the package name followed by
     * ".fileprovider".
     */
    public static String FILE_PROVIDER_AUTHORITY = "";

    private static final String LOG_TAG = "PictureGridCollage";

    // AdMob
    public final static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public final static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public final static String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";
    public final static String ADMOB_FULL_ID = "YOUR_ADMOB_FULL_ID";
    public final static String ADMOB_ADVANCED_ID ="YOUR_ADMOB_ADVANCED_ID";

    // facebook ads
    public final static String FACEBOOK_BANNER_ID = "";
    public final static String FACEBOOK_FULL_ID = "";
    public final static String FACEBOOK_ADVANCED_ID = "";

    public static final String BLOG_POST_URL = "https://appnews.example/post/";
    public static final String PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    public static final String NOMEDIA_FILE_NAME = ".nomedia";

    public static final String FILE_EXTENSION_SEPARATOR = ".";

    /**
     * These have no leading dot, because listSavedPhotos matches them with endsWith against the
     * whole file name.
     */
    public static final String[] IMAGE_EXTENSIONS = new String[]{"jpg", "png", "gif", "jpeg"};

    public static final String IMAGE_FOLDER = "image";

    /**
     * Requested by MenuActivity at start-up through CommonUtils; Arrays.asList gives a fixed-size
     * list.
     */
    public static final List<String> STORAGE_PERMISSIONS = Arrays.asList(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE");

    /**
     * Not final, but the paths below are computed once from this initial value when the class
     * loads, so reassigning it later does not move them. IMAGE_SAVE_FOLDER becomes
     * "mnt/sdcard/PictureGridCollage/.Image/" and NOMEDIA_PATH adds ".nomedia".
     */
    public static String ROOT_FOLDER_PATH = "mnt/sdcard/PictureGridCollage/";

    public static final String IMAGE_SAVE_FOLDER = ROOT_FOLDER_PATH + ".Image/";
    public static final String NOMEDIA_PATH = IMAGE_SAVE_FOLDER + NOMEDIA_FILE_NAME;

    /**
     * Resolves to the .Image folder followed by "TempTextEditor.png".
     */
    public static final String TEMP_TEXT_EDITOR_PATH = IMAGE_SAVE_FOLDER + "TempTextEditor" + PNG_EXTENSION;

    /**
     * Each entry is six hex digits with no leading "#".
     */
    public static final String COLOR_PALETTE[] = {
            "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121", "000000",
            "FFEBEE", "FFCDD2", "EF9A9A", "E57373", "EF5350", "F44336",
            "F8BBD0", "F48FB1", "F06292", "EC407A", "E91E63", "D81B60",
            "F3E5F5", "E1BEE7", "CE93D8", "BA68C8", "AB47BC", "9C27B0",
            "EDE7F6", "D1C4E9", "B39DDB", "9575CD", "7E57C2", "673AB7",
            "C5CAE9", "9FA8DA", "7986CB", "5C6BC0", "3F51B5", "3949AB",
            "BBDEFB", "90CAF9", "64B5F6", "42A5F5", "2196F3", "1E88E5",
            "B2EBF2", "80DEEA", "4DD0E1", "26C6DA", "00BCD4", "00ACC1",
            "B2DFDB", "80CBC4", "4DB6AC", "26A69A", "00897B", "00695C",
            "C8E6C9", "A5D6A7", "81C784", "66BB6A", "4CAF50", "388E3C",
            "F0F4C3", "E6EE9C", "DCE775", "D4E157", "CDDC39", "C0CA33", "AFB42B",
            "9E9D24", "FFF59D", "FFEE58", "FDD835", "F9A825",
            "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00",
            "FFE0B2", "FFA726", "FB8C00", "EF6C00", "E65100",
            "FFAB91", "FF5722", "E64A19", "BF360C", "BCAAA4",
            "795548", "5D4037", "3E2723", "EEEEEE", "BDBDBD",
            "616161", "607D8B", "455A64", "263238"};


}
