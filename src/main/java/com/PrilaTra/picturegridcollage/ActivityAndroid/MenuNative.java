/*
 * Builds the main menu on top of a MenuActivity whose content view is already set. The constructor
 * binds the views, sizes the buttons and header image as fractions of the screen width, and routes
 * every touch to one click dispatcher. When a native ad loads, it takes the header image's place.
 * The static loadAds fills any other container with a bordered ad slot that shows a spinning
 * placeholder until an ad arrives. onClick maps each button id to a call on the activity, a new
 * screen, the rating page or the privacy page.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.CustomLib.AdHeight;
import com.CustomLib.listener.AdLoadListener;
import com.CustomLib.listener.OnTouchClickListener;
import com.CustomLib.util.AppManager;
import com.CustomLib.util.AppUtils;
import com.CustomLib.util.LogUtils;
import com.ads.AdsManager;

/**
 * Both listener interfaces are implemented so that AppManager's touch listeners and plain clicks
 * reach the same switch in onClick.
 */
public class MenuNative implements View.OnClickListener, OnTouchClickListener {
    private static final String TAG = "MenuNative";
    /**
     * Host activity, used for navigation, for ad loading and as the context for the network check.
     */
    private MenuActivity activity;
    private final String collagePackage = "com.example.collage";
    private final String framePackage = "com.example.couple.photo.frame";
    @BindView(R.id.btnCollageMenu)
    ImageView btnCollageMenu;
    @BindView(R.id.btnFrameMenu)
    ImageView btnFrameMenu;
    @BindView(R.id.btnGalleryMenu)
    ImageView btnGalleryMenu;
    @BindView(R.id.btnRateMenu)
    ImageView btnRateMenu;
    @BindView(R.id.btnMoreApp)
    ImageView btnMoreApp;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;
    @BindView(R.id.imagePhotoMenu)
    ImageView imagePhotoMenu;
    @BindView(R.id.txtPrivacy)
    TextView txtPrivacy;

    /**
     * Reachable only through create. Views are looked up in the activity's decor view, so the menu
     * layout must already be inflated and must contain every bound id, or binding throws.
     */
    private MenuNative(final MenuActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow()
            .getDecorView());
        float w_icon = 26.0F, h_icon = 155.0F;
        float w_btnMoreApp = 38.0F, h_btnMoreApp = 60.0F;
        // Sizes are percentages of the screen width: oneP is 1% of it, so on a 1080 px screen oneP
        // is 10.8 and each of the three large icons is (int)(10.8*26) = 280 px wide and
        // (int)(280.8*155/153) = 284 px high.
        int screenWidth = AppUtils.getDisplayMetrics().widthPixels;
        float oneP = screenWidth / 100.0F;
        int width_collage = (int) (oneP * w_icon), height_collage = (int) (oneP * w_icon * h_icon / 153F);
        btnCollageMenu.getLayoutParams().width = width_collage;
        btnCollageMenu.getLayoutParams().height = height_collage;
        btnFrameMenu.getLayoutParams().width = width_collage;
        btnFrameMenu.getLayoutParams().height = height_collage;
        btnGalleryMenu.getLayoutParams().width = width_collage;
        btnGalleryMenu.getLayoutParams().height = height_collage;
        // The rate and more-apps buttons are 38% of the width with a 60:279 aspect, so on 1080 px
        // they are 410 px wide and (int)(410.4*60/279) = 88 px high.
        int width_btnMoreApp = (int) (oneP * w_btnMoreApp), height_btnMoreApp = (int) (oneP * w_btnMoreApp * h_btnMoreApp / 279F);
        btnRateMenu.getLayoutParams().width = width_btnMoreApp;
        btnRateMenu.getLayoutParams().height = height_btnMoreApp;
        btnMoreApp.getLayoutParams().width = width_btnMoreApp;
        btnMoreApp.getLayoutParams().height = height_btnMoreApp;
        // Each registered touch listener calls back onTouchClick, which forwards to onClick.
        AppManager.getInstance().setImageTouchListener(btnCollageMenu, this);
        AppManager.getInstance().setImageTouchListener(btnFrameMenu, this);
        AppManager.getInstance().setImageTouchListener(btnRateMenu, this);
        AppManager.getInstance().setImageTouchListener(btnGalleryMenu, this);
        AppManager.getInstance().setImageTouchListener(btnMoreApp, this);
        AppManager.getInstance().setTextTouchListener(txtPrivacy, this);
        imagePhotoMenu.getLayoutParams().width = screenWidth;
        // Keeps the header image at a 720:554 aspect at full width, so 1080 px wide gives 831 px
        // high.
        imagePhotoMenu.getLayoutParams().height = (int) (screenWidth * 554f / 720f);
        // No ad request is made when offline or when AdsManager says ads may not be shown, and the
        // header image then stays visible.
        if (AppManager.getInstance().isNetworkAvailable(activity) && AdsManager.getInstance().canShowAds()) {
            // Clears the container first so that a previous ad or placeholder is not left next to
            // the new one.
            layoutAds.removeAllViews();
            // The request is tied to the activity's sessionIdFirst, the key under which AdsManager
            // tracks this ad.
            AdsManager.getInstance().loadNativeAd(activity, layoutAds, null, null, AdHeight.HEIGHT_LARGER, new AdLoadListener() {
                // Failures and clicks are ignored, so the header image simply stays visible.
                @Override public void onAdFailed() {

                }

                @Override public void onAdClicked() {

                }

                @Override public void onAdLoaded() {
                    // On load, the header image is removed from the layout and the container is
                    // given the HEIGHT_LARGER height converted from dp to pixels. The cast means
                    // layoutAds must sit directly in a FrameLayout, or it throws
                    // ClassCastException.
                    int height = (int) AppUtils.convertDpToPixel(AdHeight.HEIGHT_LARGER.getValue(), activity);
                    imagePhotoMenu.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutAds.getLayoutParams();
                    params.height = height;
                    layoutAds.setLayoutParams(params);
                    LogUtils.logWithTag("loadAdvancedMenu", "OnLoaded :D");
                }

            }, activity.sessionIdFirst);
        }
    }

    /**
     * Constructs the menu and runs all of its setup and ad loading at once.
     */
    public static MenuNative create(MenuActivity activity) {
        return new MenuNative(activity);
    }

    /**
     * @param adSize height of the ad, e.g. {@link AdHeight#HEIGHT_LARGER}
     * @param adContainer own ads container
     */
    public static void loadAds(final Activity activity, AdHeight adSize, LinearLayout adContainer, String adSessionId) {
        // The holder comes from a bordered layout, and its inner layoutAds is where both the
        // placeholder and the ad go.
        LinearLayout holderAd = (LinearLayout) View
            .inflate(activity, R.layout.layout_border_for_ads_280dp, null);
        final LinearLayout layoutAds = holderAd.findViewById(R.id.layoutAds);
        // The placeholder layout with its rotating loading icon fills the ad slot until onAdLoaded
        // hides it.
        final RelativeLayout layoutDefault = (RelativeLayout) View
            .inflate(activity, R.layout.layout_admob_default_larger, null);
        ImageView iconLoadAds = layoutDefault
            .findViewById(R.id.iconLoadingLoadAdsDefault);
        iconLoadAds
            .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anin_rotate_icon_loading_ads_default));
        // The slot height is adSize converted from dp to pixels. The cast requires layoutAds's
        // parent in the border layout to be a LinearLayout.
        int height = (int) AppUtils.convertDpToPixel(adSize.getValue(), activity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutAds.getLayoutParams();
        layoutParams.height = height;
        layoutAds.setLayoutParams(layoutParams);
        layoutAds.addView(layoutDefault);
        // Unlike the constructor, there is no network check here. When ads may not be shown, the
        // holder is built but never attached and adContainer keeps its old content.
        if (AdsManager.getInstance().canShowAds()) {
            adContainer.removeAllViews();
            adContainer.addView(holderAd);
            AdsManager.getInstance().loadNativeAd(activity, layoutAds, null, null, adSize, new AdLoadListener() {
                @Override public void onAdFailed() {

                }

                @Override public void onAdClicked() {

                }

                @Override public void onAdLoaded() {
                    // Only a successful load hides the placeholder. A failed load leaves the
                    // spinning icon in place.
                    layoutDefault.setVisibility(View.GONE);
                    LogUtils.logWithTag("loadAdvancedMenu", "OnLoaded :D");
                }

            }, adSessionId);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Ids not listed fall through and do nothing.
        switch (v.getId()) {
        case R.id.btnCollageMenu:
            activity.openCollagePicker();
            break;
        case R.id.btnFrameMenu:
            Intent intent = new Intent(activity, PhotoFrameActivity.class);
            // The frame screen is started for a result, which MenuActivity receives under request
            // code 1001.
            activity.startActivityForResult(intent, 1001);
            break;
        case R.id.btnRateMenu:
            // Rates the app under its own package name.
            AppManager.getInstance().rateApp(activity, activity.getPackageName());
            break;
        case R.id.btnGalleryMenu:
            activity.openGallery();
            break;
        case R.id.btnMoreApp:
            activity.toggleMoreAppPanel();
            break;
        case R.id.txtPrivacy:
            // Opens the privacy page in any app that handles ACTION_VIEW for the URL. If none is
            // installed, startActivity throws ActivityNotFoundException.
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://studio-blog.example/2017/02/06/blog-post-title/"));
            activity.startActivity(privacyIntent);
            break;
        }
    }

    /**
     * The MotionEvent is ignored, and only the view's id decides the action.
     */
    @Override public void onTouchClick(View v, MotionEvent event) {
        onClick(v);
    }

}
