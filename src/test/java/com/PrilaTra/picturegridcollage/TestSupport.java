package com.PrilaTra.picturegridcollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.CustomLib.utils.CommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** What the tests share: photos on the device, starting the next screen, waiting, pixels. */
final class TestSupport {
    private TestSupport() {
    }

    static File photoOnDevice(String name, int color) throws Exception {
        // Device photos go under DCIM on external storage, where the picker finds them in these
        // tests.
        return photo(new File(Environment.getExternalStorageDirectory(), "DCIM/" + name), color);
    }

    static File photo(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        // A 60x40 solid colour saved as JPEG at quality 100, which can still shift colours
        // slightly.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Starts, as Android would, the activity that the given one last asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so an implicit intent gives a null
        // component here and fails.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Builds the activity with the same intent and runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the UI thread's work until the condition holds (background tasks post to it). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about 4 seconds, before giving up.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition met in the last round is not reported as a timeout.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static Bitmap draw(View view) {
        // The view must be laid out, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Each channel within 24 of the expected one (JPEG and scaling shift colours a little). */
    static void assertColor(int expected, int actual) {
        // Shifts of 0, 8, 16 and 24 cover blue, green, red and alpha; for example, expected
        // FFFF0000 accepts FFE81008, whose channels differ by at most 23.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 24) {
                throw new AssertionError(String.format("expected %08X but was %08X", expected, actual));
            }
        }
    }

    /** Deletes the saved .jpg files, and tells how many there were. */
    static int clearSavedPhotos() {
        // listFiles gives null when the folder is missing, which counts as zero.
        File[] saved = new File(AppConstants.ROOT_FOLDER_PATH).listFiles((dir, name) -> name.endsWith(".jpg"));
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
        return saved == null ? 0 : saved.length;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Makes the app's coin flips land on their highest value; false puts a fair coin back. */
    static void coinLandsHigh(boolean high) throws Exception {
        Field random = CommonUtils.class.getDeclaredField("random");
        random.setAccessible(true);
        // Replaces the singleton's private random, where nextInt(bound) returns bound - 1, e.g. 1
        // for a two-sided coin; other methods stay random.
        random.set(CommonUtils.getInstance(), !high ? new Random() : new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        });
    }

    static boolean touchable(Activity activity) {
        // Touchable means FLAG_NOT_TOUCHABLE is clear on the window.
        return (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }
}
