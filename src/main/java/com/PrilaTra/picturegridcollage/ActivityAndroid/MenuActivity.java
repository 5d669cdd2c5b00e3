/*
 * Runs the app's start screen. On creation it sets up and loads ads, records whether full-screen
 * ads may follow a returned pick, prepares the image save folder, asks for storage permissions and
 * wires a slide-up panel listing other apps. A picker is started for a result, and
 * onActivityResult stores what it returns in fields. showAdThen then shows a full-screen ad or
 * calls its listener at once, and the listener's onAdClosed calls openEditor, which reads those
 * fields. The window ignores touches while an ad is showing, and the flag is cleared when the next
 * screen starts.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.AppConstants;
import com.PrilaTra.picturegridcollage.Other.AppExtras;
import com.PrilaTra.picturegridcollage.enums.EditorMode;
import com.PrilaTra.picturegridcollage.data.FrameItem;
import com.PrilaTra.picturegridcollage.data.MoreAppAdapter;
import com.PrilaTra.picturegridcollage.data.MoreAppData;
import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.CustomLib.listener.AdListener;
import com.CustomLib.listener.DelayCallback;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.utils.CommonUtils;
import com.CustomLib.utils.FileUtils;
import com.CustomLib.utils.LogUtils;
import com.CustomLib.utils.PreferenceUtils;
import com.CustomLib.utils.ToastUtils;
import com.adcore.AdInitializer;
import com.adcore.AdLogConfig;
import com.adsmanager.AdKeyConfig;
import com.adsmanager.AdMobKeys;
import com.adsmanager.AdsManager;
import com.adsmanager.FacebookKeys;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own touch listener for the panel buttons and as the click listener of the panel
 * root; onClick has an empty body.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener, OnViewTouchListener {

    private static final String TAG = "MenuActivity";

    @BindView(R.id.rootLayoutMoreApp)
    LinearLayout rootLayoutMoreApp;
    @BindView(R.id.listViewMoreApp)
    ListView listViewMoreApp;
    @BindView(R.id.btnBackTopMoreApp)
    ImageView btnBackTopMoreApp;
    
    /**
     * Both ids are the creation time in milliseconds with a digit appended: if the clock read
     * 5000, they would be "50001" and "50002". onDestroy passes them to destroyAd.
     */
    public final String sessionIdFirst = System.currentTimeMillis() + "1";
    public final String sessionIdSecond = System.currentTimeMillis() + "2";

    private FrameItem selectedFrame;
    private String selectedFramePath;
    private String selectedImagePath;
    private ArrayList<String> selectedPhotoList;

    /**
     * Starts false, so the log at the end of onCreate always prints false; showAdThen reloads it
     * from preferences on each call.
     */
    private boolean showFullAdOnResult = false;

    /**
     * Holds -1 until openPhotoPicker runs. onActivityResult reads 0 as a collage pick (a list of
     * paths) and 1 as a single image for the editor, and ignores a picker result for any other
     * value.
     */
    private int requestType = -1;

    // press back 2s
    private boolean backPressedOnce = false;
    /**
     * A second back press within this many milliseconds of the first leaves the screen.
     */
    private int backPressDelayMs = 2000; // 2s

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("RUN", "MenuActivity");
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);

        // Ad keys and format switches are applied and loading starts before any of the storage,
        // permission or panel work below.
        configureAds();

        // The flag defaults to true, so only the very first launch stores false for
        // isShowFullWhenActivityResult; every later launch stores true. showAdThen reads it, so
        // picks made in the first session never trigger a full-screen ad.
        if (PreferenceUtils.getBoolean("OPEN_FIRST_APP", true)) {
            PreferenceUtils.putBoolean("OPEN_FIRST_APP", false);
            PreferenceUtils.putBoolean("isShowFullWhenActivityResult", false);
        } else {
            PreferenceUtils.putBoolean("isShowFullWhenActivityResult", true);
        }

        // Creates the save folder and an empty .nomedia file in it; NOMEDIA_PATH is
        // IMAGE_SAVE_FOLDER followed by that file name.
        prepareStorage(AppConstants.IMAGE_SAVE_FOLDER, AppConstants.NOMEDIA_PATH);
        // Derived at run time from the package, so package "a.b" gives "a.b.fileprovider"; code
        // reading the field before this line sees its initial empty value.
        AppConstants.FILE_PROVIDER_AUTHORITY = getPackageName() + ".fileprovider";

        MenuNative.create(this);

        CommonUtils.getInstance().requestPermissions(this, AppConstants.STORAGE_PERMISSIONS);

        // Picks the app id the ad SDK starts with, using the same test-mode switch that chose the
        // unit keys in configureAds.
        if (AdsManager.getInstance().isTestMode()) {
            AdInitializer.initialize(this, "ca-app-pub-3940256099942544~3347511713");
        } else {
            AdInitializer.initialize(this, AppConstants.ADMOB_APP_ID);
        }

        AdsManager.getInstance().init(this);

        // Giving the panel root a click listener makes it clickable, so taps on the panel are
        // taken by it and do not reach the views beneath.
        rootLayoutMoreApp.setOnClickListener(this);
        rootLayoutMoreApp.setVisibility(View.GONE);
        // Kept final so the item listener can read the tapped row from it; a tap opens that row's
        // link through CommonUtils.
        final MoreAppAdapter adapter = new MoreAppAdapter(this);
        listViewMoreApp.setAdapter(adapter);
        listViewMoreApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MoreAppData.MoreAppItem moreAppItem = (MoreAppData.MoreAppItem) adapter.getItem(position);
                CommonUtils.getInstance().openLink(MenuActivity.this, moreAppItem.getLink());
            }
        });
        // The back arrow is handled in onViewTouch, not onClick, so it toggles the panel closed.
        CommonUtils.getInstance().setOnViewTouchListener(btnBackTopMoreApp, this);

        LogUtils.e(TAG, "isShowFullWhenActivityResult = " + showFullAdOnResult);
    }

    /**
     * Builds the key sets for the two networks, using fixed test unit ids or the AppConstants ids
     * according to isTestMode. It wraps them in one AdKeyConfig, turns on the banner, full-screen
     * and advanced formats, and calls loadAds last, once keys and switches are in place. Debug
     * settings are applied before setTestMode(false), so the branches below read the value set
     * here.
     */
    private void configureAds() {
        if (LogUtils.isDebug()) {
            AppExtras.applyDebugSettings(this);
        }

        AdsManager.prepare();
        AdsManager.getInstance().setTestMode(false);
        AdsManager.getInstance().setAdsEnabled(true);
        AdLogConfig.getInstance().setLogEnabled(true);
        AdMobKeys adMobKeys = new AdMobKeys();
        if (AdsManager.getInstance().isTestMode()) {
            adMobKeys.setKeyAdMobBanner("ca-app-pub-3940256099942544/6300978111");
            adMobKeys.setKeyAdMobFull("ca-app-pub-3940256099942544/1033173712");
            adMobKeys.setKeyAdMobAdvanced("ca-app-pub-3940256099942544/2247696110");
        } else {
            //AdMob
            adMobKeys.setKeyAdMobBanner(AppConstants.ADMOB_BANNER_ID);
            adMobKeys.setKeyAdMobFull(AppConstants.ADMOB_FULL_ID);
            adMobKeys.setKeyAdMobAdvanced(AppConstants.ADMOB_ADVANCED_ID);
        }

        FacebookKeys facebookKeys = new FacebookKeys();
        if (AdsManager.getInstance().isTestMode()) {
            facebookKeys.setKeyFacebookBanner("YOUR_PLACEMENT_ID");
            facebookKeys.setKeyFacebookFull("YOUR_PLACEMENT_ID");
            facebookKeys.setKeyFacebookAdvanced("YOUR_PLACEMENT_ID");
        } else {
            //Facebook
            facebookKeys.setKeyFacebookBanner(AppConstants.FACEBOOK_BANNER_ID);
            facebookKeys.setKeyFacebookFull(AppConstants.FACEBOOK_FULL_ID);
            facebookKeys.setKeyFacebookAdvanced(AppConstants.FACEBOOK_ADVANCED_ID);
        }

        AdKeyConfig config = new AdKeyConfig(adMobKeys, facebookKeys);

        AdsManager.getInstance().setKeyConfig(config);
        AdsManager.getInstance().setBannerEnabled(true);
        AdsManager.getInstance().setFullEnabled(true);
        AdsManager.getInstance().setAdvancedEnabled(true);

        AdsManager.getInstance().loadAds();
    }

    /**
     * Sets the panel visible and starts the rise animation only when it is hidden, so repeated
     * calls do not restart it. The list is always scrolled back to its first row.
     */
    private void showMoreAppPanel() {
        if (rootLayoutMoreApp != null) {
            if (!rootLayoutMoreApp.isShown()) {
                rootLayoutMoreApp.setVisibility(View.VISIBLE);
                Animation moreAppAnim = AnimationUtils.loadAnimation(this,
                        R.anim.anim_show_bottom_to_top);
                rootLayoutMoreApp.startAnimation(moreAppAnim);
            }
        }
        listViewMoreApp.setSelection(0);
    }

    /**
     * Hides the panel at once and then plays the drop animation on it; nothing happens when it is
     * already hidden.
     */
    private void hideMoreAppPanel() {
        if (rootLayoutMoreApp != null) {
            if (rootLayoutMoreApp.isShown()) {
                rootLayoutMoreApp.setVisibility(View.GONE);
                Animation moreAppAnim = AnimationUtils.loadAnimation(this,
                        R.anim.anim_hide_top_to_bottom);
                rootLayoutMoreApp.startAnimation(moreAppAnim);
            }
        }
    }

    /**
     * A null root counts as hidden, so showMoreAppPanel is called and its own null check skips the
     * panel.
     */
    public void toggleMoreAppPanel() {
        if (rootLayoutMoreApp != null && rootLayoutMoreApp.isShown()) {
            hideMoreAppPanel();
        } else {
            showMoreAppPanel();
        }
    }

    /**
     * Creates the folder, then the marker file only if it is absent. A failed create is printed
     * and ignored, so startup carries on.
     */
    private void prepareStorage(String folderPath, String noMediaPath) {
        FileUtils.createFolder(folderPath);
        File nomedia = new File(noMediaPath);
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Packs the fields filled by onActivityResult for the chosen mode. PHOTO_EDITOR gets one image
     * path. PHOTO_COLLAGE gets the picked list, its size as the grid style and a start index of 0,
     * so 4 photos give grid style 4. PHOTO_FRAME gets the frame path and frame item. Every mode
     * also carries the mode itself.
     */
    public void openEditor(EditorMode editorMode) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        if (editorMode == EditorMode.PHOTO_EDITOR) {
            intent.putExtra(AppConstants.PATH_FILE_EDITOR_KEY, selectedImagePath);
        } else if (editorMode == EditorMode.PHOTO_COLLAGE) {
            intent.putExtra(AppConstants.GRID_STYLE_KEY, selectedPhotoList.size());
            intent.putExtra(AppConstants.IMAGE_INDEX_KEY, 0);
            intent.putStringArrayListExtra(AppConstants.LIST_IMG_PICK_KEY, selectedPhotoList);
        } else if (editorMode == EditorMode.PHOTO_FRAME){
            intent.putExtra(AppConstants.PATH_FILE_FRAME_KEY, selectedFramePath);
            intent.putExtra(AppConstants.FRAME_SELECTED_KEY, selectedFrame);
        }
        intent.putExtra(AppConstants.TYPE_PHOTO_EDITOR_KEY, editorMode);
        startActivity(intent);
        // Clears the no-touch flag set before a full-screen ad; when no ad was shown, the flag was
        // not set and clearing it changes nothing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void openCollagePicker() {
        // Action 0 is read back in onActivityResult as a collage pick.
        openPhotoPicker(0);
    }

    public void openGallery() {
        // The gallery opens once the ad closes or fails, and the window takes touches again.
        File[] files = listSavedPhotos();
        // The gallery opens only when at least one saved image exists; a null or empty listing
        // shows a toast instead.
        if (files != null && files.length > 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            AdsManager.getInstance().showFullAd(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(MenuActivity.this, PhotoGalleryActivity.class);
                    startActivity(intent);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdFailed() {
                    // A failed ad is treated as a closed one, so the gallery still opens and the
                    // window takes touches again.
                    onAdClosed();
                }
            });
        } else {
            ToastUtils.show(R.string.message_no_photo);
        }
    }

    /**
     * Returns files in ROOT_FOLDER_PATH whose names end with any entry of IMAGE_EXTENSIONS, in
     * reverse of listFiles order: "a.jpg" ends with "jpg" and is kept, while "a.txt" is dropped.
     * It returns null when the folder is missing or the listing fails, so callers check for null
     * as well as for an empty array.
     */
    static File[] listSavedPhotos() {
        String directory = AppConstants.ROOT_FOLDER_PATH;

        File dir = new File(directory);
        if (dir.exists()) {
            File[] files = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    for (String ext : AppConstants.IMAGE_EXTENSIONS) {
                        if (name.endsWith(ext)) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            if (files != null) {
                // newest first: reverses the array in place through the list view
                List<File> fileList = Arrays.asList(files);
                Collections.reverse(fileList);
            }
            return files;
        } else {
            return null;
        }
    }

    /**
     * Stores the action in requestType before the picker starts, because onActivityResult needs it
     * to read the result. It passes the 2 to 9 photo limits and the action, and uses request code
     * 1002 so the result can be told apart from the frame result.
     */
    private void openPhotoPicker(int requestAction) {
        requestType = requestAction;
        Intent intentChoosePhoto = new Intent(this, ChoosePhotoOnDeviceActivity.class);
        intentChoosePhoto.putExtra("KEY_LIMIT_MAX_IMAGE", AppConstants.MAX_PHOTO_COUNT);
        intentChoosePhoto.putExtra("KEY_LIMIT_MIN_IMAGE", AppConstants.MIN_PHOTO_COUNT);
        intentChoosePhoto.putExtra("KEY_ACTION", requestAction);
        startActivityForResult(intentChoosePhoto, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the fields unchanged
        // and opens nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (requestType == 0) {
                    // The collage pick comes back as a list under "KEY_DATA_RESULT"; a null or
                    // empty list stops the flow with no ad and no editor.
                    selectedPhotoList = data.getExtras().getStringArrayList("KEY_DATA_RESULT");
                    LogUtils.log(TAG, "LIST IMG: " + (selectedPhotoList != null ? selectedPhotoList.toString() : "ARR NULL"));
                    if (selectedPhotoList != null && !selectedPhotoList.isEmpty()) {
                        // Ad failure is routed to onAdClosed here and in the branches below, so
                        // the editor opens whether or not an ad was shown.
                        showAdThen(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                openEditor(EditorMode.PHOTO_COLLAGE);
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdFailed() {
                                onAdClosed();
                            }
                        });

                    }
                } else if (requestType == 1) {
                    selectedImagePath = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                    showAdThen(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            openEditor(EditorMode.PHOTO_EDITOR);
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdFailed() {
                            onAdClosed();
                        }
                    });
                }
            } else if (requestCode == 1001) {
                // The frame result arrives under FRAME_PATH_KEY and is forwarded to the editor
                // under PATH_FILE_FRAME_KEY by openEditor.
                selectedFramePath = data.getStringExtra(AppConstants.FRAME_PATH_KEY);
                selectedFrame = (FrameItem) data.getSerializableExtra(AppConstants.FRAME_SELECTED_KEY);
                showAdThen(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openEditor(EditorMode.PHOTO_FRAME);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdFailed() {
                        onAdClosed();
                    }
                });
            }
        }
    }

    /**
     * Reloads the launch flag from preferences on every call, treating a missing value as true.
     */
    private void showAdThen(final AdListener adClosedListener) {
        showFullAdOnResult = PreferenceUtils.getBoolean("isShowFullWhenActivityResult", true);
        // Both a draw of 1 and the flag are needed for an ad. With the flag true and a draw of 0,
        // the listener runs at once and the editor opens with no ad and no touch blocking.
        if (CommonUtils.getInstance().randomInt(0, 1) == 1 && showFullAdOnResult) {
            // ignore touches until the next screen is opened
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            AdsManager.getInstance().showFullAd(adClosedListener);
        } else {
            adClosedListener.onAdClosed();
        }
    }

    @Override
    public void onBackPressed() {
        // With the panel open, back only closes it and the exit count is not started.
        if (rootLayoutMoreApp.isShown()) {
            toggleMoreAppPanel();
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                // The first press arms the flag and shows a toast; a delayed callback disarms it
                // after backPressDelayMs. Presses at 0 ms and 1500 ms leave the screen, while
                // presses at 0 ms and 2500 ms only show the toast again.
                backPressedOnce = true;
                Toast.makeText(this, getResources()
                        .getString(R.string.text_message_on_double_back), Toast.LENGTH_SHORT).show();
                CommonUtils.getInstance().postDelayed(new DelayCallback() {
                    @Override
                    public void onFinish() {
                        backPressedOnce = false;
                    }
                }, backPressDelayMs);
            }
        }
    }

    @Override
    public void onViewTouch(View view, MotionEvent motionEvent) {
        // The panel's back arrow and the btnMoreApp view both toggle the panel; touches on any
        // other view are ignored.
        if (view.getId() == R.id.btnBackTopMoreApp) {
            toggleMoreAppPanel();
        } else if (view.getId() == R.id.btnMoreApp) {
            toggleMoreAppPanel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases whatever AdsManager holds under the two session ids made when the activity was
        // created.
        AdsManager.getInstance().destroyAd(sessionIdFirst);
        AdsManager.getInstance().destroyAd(sessionIdSecond);
    }

}
