/*
 * Tests the gallery of saved collages and the full-screen detail screen it opens. Each test starts
 * from an empty save folder. openGallery writes three grey JPEGs there, opens the gallery from the
 * menu and keeps its controller in the gallery field, which openSecond and the lifecycle steps use
 * later. The detail screen pages through the same list, shares a photo, offers it as wallpaper,
 * deletes it, and asks for storage access when it is missing. No native graphics mode is set, and
 * no pixels are read here.
 */
package com.PrilaTra.picturegridcollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.PrilaTra.picture.grid.collage.R;
import com.PrilaTra.picturegridcollage.ActivityAndroid.MenuActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoDetailActivity;
import com.PrilaTra.picturegridcollage.ActivityAndroid.PhotoGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private MenuActivity menu;
    /**
     * Set by openGallery and null until it has run, so openSecond must come after it.
     */
    private ActivityController<PhotoGalleryActivity> gallery;

    @Before
    public void startMenu() {
        // Leftover files from other tests would change every count below.
        TestSupport.clearSavedPhotos();
        TestSupport.grantStorage();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    private GridView openGallery() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // The files go straight into AppConstants.ROOT_FOLDER_PATH, the folder the gallery
            // lists.
            TestSupport.photo(new File(AppConstants.ROOT_FOLDER_PATH, "saved" + i + ".jpg"), Color.GRAY);
        }
        menu.findViewById(R.id.btnGalleryMenu).performClick();
        gallery = TestSupport.next(menu);
        return (GridView) gallery.get().findViewById(R.id.gridPhotoGallery);
    }

    private PhotoDetailActivity openSecond(GridView grid) throws Exception {
        // Position 1 is the second of the three photos.
        grid.performItemClick(null, 1, 1);
        return TestSupport.<PhotoDetailActivity>next(gallery.get()).get();
    }

    private static String title(PhotoDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.txtTitleToolsTop)).getText().toString();
    }

    @Test
    public void galleryListsTheSavedPhotosAndOpensTheTappedOne() throws Exception {
        menu.findViewById(R.id.btnGalleryMenu).performClick();
        // With the folder still empty, the gallery button only shows a toast.
        assertEquals(menu.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        GridView grid = openGallery();
        assertTrue(TestSupport.touchable(menu));
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(gallery.get()).getNextStartedActivity();
        // The detail intent carries the tapped photo's path and the whole list of three paths.
        assertEquals(grid.getAdapter().getItem(1), intent.getStringExtra(AppConstants.IMAGE_PHOTO_GALLERY_SELECT_KEY));
        assertEquals(3, ((java.util.List<?>) intent.getSerializableExtra(AppConstants.PHOTO_GALLERY_LIST_KEY)).size());
    }

    @Test
    public void detailPagesSharesAndSetsAsWallpaper() throws Exception {
        PhotoDetailActivity detail = openSecond(openGallery());
        // The title reads page number over page count, so index 1 of 3 gives "2/3".
        assertEquals("2/3", title(detail));
        ((ViewPager) detail.findViewById(R.id.viewPagerPhotoDetail)).setCurrentItem(2);
        assertEquals("3/3", title(detail));
        Uri third = Uri.fromFile(new File((String) ((GridView) gallery.get().findViewById(R.id.gridPhotoGallery))
                .getAdapter().getItem(2)));

        detail.findViewById(R.id.btnSharePhotoDetail).performClick();
        // The started intent is a chooser, and the real send intent is wrapped in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared file is the current page's photo, not the one tapped in the gallery.
        assertEquals(third, share.getParcelableExtra(Intent.EXTRA_STREAM));

        detail.findViewById(R.id.btnPersonalPhotoDetail).performClick();
        Intent wallpaper = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        // Wallpaper uses ACTION_ATTACH_DATA with the file URI as the intent data rather than as a
        // stream extra.
        assertEquals(third, wallpaper.getData());
    }

    @Test
    public void withoutStorageTheDetailAsksAndExplainsARefusal() throws Exception {
        GridView grid = openGallery();
        String read = "android.permission.READ_EXTERNAL_STORAGE";
        // Read access is revoked only after the gallery has loaded, so only the detail screen sees
        // the denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(read);
        PhotoDetailActivity detail = openSecond(grid);
        assertEquals(read, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Simulates the user refusing the request the detail screen made.
        detail.onRequestPermissionsResult(2222, new String[]{read}, new int[]{PackageManager.PERMISSION_DENIED});
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(detail.getString(R.string.message_permission_denied), message.getText().toString());
        // Drops anything started so far, so the final check sees only what the three buttons
        // start.
        shadowOf(detail).getNextStartedActivity();
        for (int button : new int[]{R.id.btnDeletePhotoDetail, R.id.btnSharePhotoDetail, R.id.btnPersonalPhotoDetail}) {
            detail.findViewById(button).performClick();
        }
        // Without storage access, none of delete, share or wallpaper may start anything.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void afterARotationTheDetailPagesStillShowTheirPhotos() throws Exception {
        openGallery().performItemClick(null, 1, 1);
        ActivityController<PhotoDetailActivity> detail = TestSupport.next(gallery.get());
        // Destroys and rebuilds the activity as a configuration change would; the restored page
        // fragments must reload their photos.
        detail.recreate();
        int pages = 0;
        for (Fragment page : detail.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof PhotoDetailActivity.PhotoDetailFragment) {
                pages++;
                assertTrue(((PhotoDetailActivity.PhotoDetailFragment) page).getPhotoFile().exists());
                assertTrue(((ImageView) page.getView()).getDrawable() != null);
            }
        }
        // Guards against the loop passing with no pages at all.
        assertTrue(pages > 0);
    }

    @Test
    public void deletingAPhotoRemovesItsFileAndTheGalleryReloads() throws Exception {
        PhotoDetailActivity detail = openSecond(openGallery());
        ((ViewPager) detail.findViewById(R.id.viewPagerPhotoDetail)).setCurrentItem(2);
        File third = new File((String) ((GridView) gallery.get().findViewById(R.id.gridPhotoGallery)).getAdapter().getItem(2));

        detail.findViewById(R.id.btnDeletePhotoDetail).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(third.exists());
        assertEquals(menu.getString(R.string.message_photo_deleted), ShadowToast.getTextOfLatestToast());
        // After the last of three photos is deleted, the pager shows two pages and the title
        // restarts at the first, "1/2".
        assertEquals("1/2", title(detail));

        detail.finish();
        // Cycling through stop and restart makes the gallery reread the folder, which now holds
        // two files.
        gallery.pause().stop().restart().resume();
        assertEquals(2, ((GridView) gallery.get().findViewById(R.id.gridPhotoGallery)).getAdapter().getCount());
        TestSupport.clearSavedPhotos();
        // RELOAD is static, so it stays set for any later test; here a plain pause and resume
        // reloads, and the empty folder closes the gallery.
        PhotoGalleryActivity.RELOAD = true;
        gallery.pause().resume();
        assertTrue(gallery.get().isFinishing());
    }
}
