/*
 * Shows a list of photo files, passed in the intent, in a swipeable pager that opens on the file
 * whose path matches the selected one, with an "n/total" title. Loading is gated on read-storage
 * permission: without it the permission is requested, and onRequestPermissionsResult reloads,
 * explains or reports the denial. The bottom buttons delete, share or set the current photo as
 * wallpaper. Deleting removes the file from the list shared with the pager adapter and rebuilds
 * the pager from the start. A native ad is loaded under sessionId and destroyed with the activity.
 */
package com.PrilaTra.picturegridcollage.ActivityAndroid;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.AllTab.ToolsTop;
import com.PrilaTra.picturegridcollage.AppConstants;
import com.PrilaTra.picturegridcollage.Other.AppExtras;
import com.PrilaTra.picturegridcollage.fragment.BaseFragment;
import com.PrilaTra.picturegridcollage.listener.CloseListener;
import com.CustomLib.AdHeight;
import com.CustomLib.listener.OnTouchClickListener;
import com.CustomLib.util.AppManager;
import com.CustomLib.util.AppUtils;
import com.CustomLib.util.LogUtils;
import com.CustomLib.util.ToastUtils;
import com.ads.AdsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class PhotoDetailActivity extends BaseActivity
    implements ActivityCompat.OnRequestPermissionsResultCallback, CloseListener, OnTouchClickListener {
    private static final int REQUEST_CODE_139 = 139;
    private static final String TAG = "PhotoDetailActivity";
    private static final int REQUEST_CODE_117 = 117;
    private static final int REQUEST_CODE_178 = 178;
    /**
     * The only request code checked in onRequestPermissionsResult. It pairs with
     * requestStoragePermission.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 2222;
    private ToolsTop toolsTop;
    /**
     * Stays null until loadPhotos succeeds, and onTouchClick uses that to ignore buttons before
     * then.
     */
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Comes from the intent extras. The pager adapter reads and removes entries in this same list,
     * so the count and indices seen by both always agree.
     */
    private List<File> photoFiles;

    @BindView(R.id.layoutAds)
    LinearLayout mLayoutAds;

    @BindView(R.id.viewPagerPhotoDetail)
    ViewPager viewPagerPhotoDetail;
    @BindView(R.id.btnDeletePhotoDetail)
    LinearLayout btnDeletePhotoDetail;
    @BindView(R.id.btnSharePhotoDetail)
    LinearLayout btnSharePhotoDetail;
    @BindView(R.id.btnPersonalPhotoDetail)
    LinearLayout btnPersonalPhotoDetail;
    /**
     * Index of the visible page, set from the matching path at start, by page swipes and back to 0
     * after a delete.
     */
    private int currentPosition = 0;
    /**
     * Creation time in milliseconds as text. It keys this screen's native ad in AdsManager so
     * onDestroy can release it.
     */
    public final String sessionId = "" + System.currentTimeMillis();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        ButterKnife.bind(this);
        toolsTop = new ToolsTop(this);
        toolsTop.setCloseListener(this);
        toolsTop.getActionButton().setVisibility(View.GONE);
        // The intent must carry extras with the photo list, or this code fails with a
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        String filePath = bundle.getString(AppConstants.IMAGE_PHOTO_GALLERY_SELECT_KEY);
        photoFiles = (List<File>) bundle.getSerializable(AppConstants.PHOTO_GALLERY_LIST_KEY);
        if (photoFiles != null) {
            LogUtils.logWithTag(TAG, "INITIAL POSITION: " + currentPosition);
            // A linear search where the first matching path wins. If no path matches, the pager
            // opens at index 0. For a list [a, b, c] with b selected, currentPosition becomes 1.
            for (int i = 0, size = photoFiles.size(); i < size; i++) {
                if (photoFiles.get(i).getAbsolutePath().equals(filePath)) {
                    currentPosition = i;
                    LogUtils.logWithTag(TAG, "INITIAL POSITION:" + currentPosition);
                    break;
                }
            }
            loadPhotos();
        }
        // The + operators run left to right, so currentPosition + 1 is added as numbers before the
        // text joins. Index 1 of 3 gives "2/3".
        toolsTop.setTitle(currentPosition + 1 + "/" + photoFiles.size());
        viewPagerPhotoDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrollStateChanged(int state) {

            }

            // Keeps currentPosition and the title in step with swipes. Both fields are
            // null-checked because this callback can fire during setup.
            @Override public void onPageSelected(int position) {
                currentPosition = position;
                if (toolsTop != null && photoFiles != null) {
                    toolsTop.setTitle(currentPosition + 1 + "/" + photoFiles.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

        });
        AppManager.getInstance().setLayoutTouchListener(btnDeletePhotoDetail, this);
        AppManager.getInstance().setLayoutTouchListener(btnSharePhotoDetail, this);
        AppManager.getInstance().setLayoutTouchListener(btnPersonalPhotoDetail, this);
        AppUtils.setNavigationBarColor(this, R.color.color_bkg_bottom_photo);
        // Loads a 100dp native ad with no listener, so no load result is handled here.
        AdsManager.getInstance().loadNativeAd(this, mLayoutAds, null, null, AdHeight.HEIGHT_100DP, null, sessionId);
    }

    /**
     * Checks the current permission state rather than grantResults.
     * shouldShowRequestPermissionRationale is an API 23 Activity method, hence the TargetApi. It
     * returns false after "don't ask again", and in that case only the denial dialog can be shown.
     */
    @TargetApi(Build.VERSION_CODES.M) @Override public void onRequestPermissionsResult(
        int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PhotoDetailActivity.REQUEST_CODE_STORAGE_PERMISSION) {
            if (AppExtras.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                loadPhotos();
                LogUtils.logMessage("Click button isPermissionAllow");
            } else {
                if (!shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    LogUtils.logMessage("Click button DENIED");
                    AppExtras.showPermissionDeniedDialog(this);
                } else {
                    LogUtils.logMessage("DENIED");
                    showPermissionRationale();
                }
            }
        }
    }

    /**
     * The dialog's button requests the permission again, so the user can loop back through
     * onRequestPermissionsResult until they grant or refuse for good.
     */
    private void showPermissionRationale() {
        AppExtras.showPermissionRationaleDialog(this, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                requestStoragePermission();
            }
        });
    }

    // Bắt đầu ứng dụng đặt ảnh làm hình nền
    private void setAsWallpaper(File file) {
        if (AppUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ACTION_ATTACH_DATA with an image type shows apps that can use the photo, such as
        // wallpaper setters, through a chooser.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("jpg", "image/*");
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.text_set_wallpaper)), 1);
    }

    // Lấy ảnh hiện tại
    private File getCurrentPhoto() {
        // getItem builds a new fragment for the current index instead of returning the page on
        // screen. The file still matches because both read photoFiles. The adapter must be set,
        // which onTouchClick ensures.
        PhotoDetailFragment photoDetailFragment = (PhotoDetailFragment) (
            (PhotoPagerAdapter) viewPagerPhotoDetail.getAdapter())
            .getItem(viewPagerPhotoDetail.getCurrentItem());
        return photoDetailFragment.getPhotoFile();
    }

    // Requets xét quyền truy cập vào bộ nhớ
    private void requestStoragePermission() {
        // The answer arrives in onRequestPermissionsResult under code 2222.
        AppExtras.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
            REQUEST_CODE_STORAGE_PERMISSION);
    }

    // Load ảnh lên
    private void loadPhotos() {
        // There are three outcomes: no permission starts a request; a non-empty list gets a fresh
        // adapter positioned at currentPosition; an empty list, for example after deleting the
        // last photo, shows a toast and closes the screen.
        if (AppExtras.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (photoFiles != null && photoFiles.size() > 0) {
                pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
                viewPagerPhotoDetail.setAdapter(pagerAdapter);
                viewPagerPhotoDetail.setCurrentItem(currentPosition);
                toolsTop.setTitle(currentPosition + 1 + "/" + photoFiles.size());
            } else {
                ToastUtils.show(R.string.message_no_photo);
                finish();
            }
        } else {
            requestStoragePermission();
        }
    }

    @Override public void onTouchClick(View v, MotionEvent event) {
        // Until the photos are loaded (storage permission refused) there is no page to act on.
        if (pagerAdapter == null)
            return;
        // Delete and share also require a non-empty list, since getCurrentPhoto indexes into it.
        switch (v.getId()) {
        case R.id.btnDeletePhotoDetail:
            if (photoFiles != null && photoFiles.size() > 0) {
                confirmDelete(getCurrentPhoto());
            }
            break;
        case R.id.btnPersonalPhotoDetail:
            setAsWallpaper(getCurrentPhoto());
            break;
        case R.id.btnSharePhotoDetail:
            if (photoFiles != null && photoFiles.size() > 0) {
                sharePhoto(getCurrentPhoto());
            }
            break;
        }
    }

    @Override public void onCloseRequested() {
        finish();
    }

    @Override public void onActionRequested() {
    }

    /**
     * Holds one photo file and shows it full size; newInstance also keeps the file in the
     * arguments, so a fragment rebuilt by the system gets it back.
     */
    public static class PhotoDetailFragment extends BaseFragment {
        /**
         * Bundle key under which newInstance stores the file for rebuilt fragments.
         */
        private static final String KEY_PHOTO_FILE = "KEY_PHOTO_FILE";
        private File photoFile;
        private ImageView imageView;

        /**
         * Fragments need a public no-argument constructor so the system can recreate them, and
         * such a fragment gets its file back from its arguments.
         */
        public PhotoDetailFragment() {
        }

         public static PhotoDetailFragment newInstance(File photoFile) {
            PhotoDetailFragment fragment = new PhotoDetailFragment();
            // Setting the field directly as well lets getPhotoFile answer at once on a new
            // fragment whose view was never created, which is how getCurrentPhoto uses it.
            fragment.setPhotoFile(photoFile);
            Bundle arguments = new Bundle();
            arguments.putSerializable(KEY_PHOTO_FILE, photoFile);
            fragment.setArguments(arguments);
            return fragment;
        }

        public void setPhotoFile(File photoFile) {
            this.photoFile = photoFile;
        }

        public File getPhotoFile() {
            return photoFile;
        }

        @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            // The view is built in code to fill the page. CENTER_INSIDE shrinks large photos to
            // fit whole and never enlarges small ones.
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return imageView;
        }

        @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Null for a fragment rebuilt by the system, which takes its file from the arguments.
            if (photoFile == null && getArguments() != null) {
                photoFile = (File) getArguments().getSerializable(KEY_PHOTO_FILE);
            }
            if (photoFile != null) {
                // Glide loads the file path, shows the placeholder until it is ready, stores the
                // source data in its disk cache and fades the image in.
                Glide.with(this)
                        .load(photoFile.getAbsolutePath())
                        .placeholder(R.drawable.mylibsutil_bg_null)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .animate(R.anim.fade_in)
                        .into(imageView);
            }
        }
    }

    /**
     * Being an inner class, the adapter reads and edits the activity's photoFiles directly instead
     * of keeping its own copy.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Removes from the shared list and then notifies, so getCount already returns the new size
         * when the pager asks.
         */
        void removeItem(int idx) {
            photoFiles.remove(idx);
            notifyDataSetChanged();
        }

        @Override public Fragment getItem(int position) {
            // Every call builds a new fragment for the file at that index.
            return PhotoDetailFragment.newInstance(photoFiles.get(position));
        }

        @Override public int getCount() {
            return photoFiles.size();
        }

        @Override public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so after a removal no page keeps showing a deleted or shifted file.
            return POSITION_NONE;
        }
    }


    /**
     * A null or missing file returns without a dialog. If the deletion fails, the dialog is only
     * dismissed and the list is left unchanged.
     */
    private void confirmDelete(final File file) {
        if (file == null || !file.exists())
            return;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setMessage(R.string.message_confirm_delete_photo);
        alert.setPositiveButton(R.string.text_button_yes, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                boolean result = file.delete();
                if (result) {
                    AppUtils.refreshMediaStore(PhotoDetailActivity.this, file.getAbsolutePath());
                    ToastUtils.show(R.string.message_photo_deleted);
                    // After the media store refresh, the current index is removed and the pager
                    // restarts at the first photo. Deleting index 2 of 3 leaves a "1/2" title, and
                    // deleting the only photo makes loadPhotos close the screen. RELOAD tells the
                    // gallery to reload its list.
                    pagerAdapter.removeItem(viewPagerPhotoDetail.getCurrentItem());
                    currentPosition = 0;
                    loadPhotos();
                    PhotoGalleryActivity.RELOAD = true;
                }
                dialog.dismiss();
            }
        });
        alert.setNegativeButton(R.string.text_button_no, null);
        alert.create().show();
    }

    private void sharePhoto(File file) {
        // The message is the store URL prefix plus this package name, followed by the share text,
        // and is sent with the image file and the app name.
        String shareMessage =
                AppConstants.PLAY_STORE_URL_PREFIX + getPackageName() + getResources()
                        .getString(R.string.message_share_photo);
        AppManager.getInstance().shareImage(this, file.getAbsolutePath(), getString(R.string.app_name), shareMessage);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the ad loaded in onCreate, found by the same sessionId.
        AdsManager.getInstance().destroyAds(sessionId);
    }
}
