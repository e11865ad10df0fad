/*
 * Drives MainActivity's picture flow under Robolectric, from the source chooser through a gallery
 * pick or a camera capture to the crop screen, then from a finished crop to the recognized text in
 * the result panel. The helpers chain: main() builds the activity, sourceDialog() opens the
 * chooser, cropFile() checks the crop request that followed, and recognize() skips the crop screen
 * by setting CropFileUtil.tempFile and delivering request code 3. The request codes the tests pin
 * are 1 for the storage prompt and the camera capture, 2 for the gallery pick and the camera
 * prompt, and 3 for cropping. Tests that skip the storage prompt must grant STORAGE before main().
 */
package techno.info.imagetotext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.provider.FirebaseInitProvider;
import com.imagecrop.library.CropFileUtil;
import com.imagecrop.library.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    /**
     * Both storage permissions, in the order the activity asks for them; assertArrayEquals also
     * compares order, so reordering the request breaks the first test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pictures go into a folder that JUnit deletes after each test; newFile throws when the name
     * already exists, so picture() can run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a white PNG of the given size with the words drawn in the default black paint at 48
     * px, starting 20 px from the left with the baseline 16 px below the middle; for a height of
     * 100 the baseline sits at y 66. Empty words give a blank picture. PNG ignores the quality
     * argument of 100, so the file is lossless.
     */
    private File picture(int width, int height, String words) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        canvas.drawText(words, 20, height / 2f + 16, paint);
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds MainActivity with an intent carrying a "text_done" extra; setup() runs create, start
     * and resume, so the activity is ready for clicks when this returns.
     */
    private MainActivity main() {
        // The manifest's Firebase provider starts Firebase when the process starts, as on a phone.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "techno.info.imagetotext.firebaseinitprovider");
        return Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(app, false)
                .putExtra("text_done", "Earlier text")).setup().get();
    }

    /** The crop screen that the activity opened, on the file it works on. */
    private static File cropFile(Activity activity) {
        // Takes the next started-for-result activity off Robolectric's queue, so each crop request
        // can be read only once; if none was started this gives null and a NullPointerException on
        // the next line.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        return new File(crop.intent.getStringExtra(CropImageActivity.EXTRA_FILE));
    }

    /**
     * Clicks the picture button and returns the chooser. Callers grant STORAGE first, because
     * otherwise the click only asks for permission, as the first test shows, and no dialog
     * appears. The chooser uses the crop library's layout, so its message view is looked up
     * through the library's R.
     */
    private static AlertDialog sourceDialog(MainActivity activity) {
        activity.findViewById(R.id.button1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Get Picture From ...", ((TextView) dialog.findViewById(com.imagecrop.library.R.id.tv_dialog_message)).getText().toString());
        return dialog;
    }

    /**
     * Skips the crop screen: it sets CropFileUtil.tempFile to the given file and delivers request
     * code 3 as RESULT_OK with no data. The text appears later, so waitFor keeps idling the main
     * looper in real time until the panel contains the expected words; contains rather than equals
     * lets other text surround them.
     */
    private static void recognize(MainActivity activity, File cropped, String expected) throws Exception {
        CropFileUtil.tempFile = cropped;
        activity.onActivityResult(3, Activity.RESULT_OK, null);
        SplashActivityTest.waitFor(() -> activity.resultText.getText().toString().contains(expected));
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
    }

    @Test
    public void cameraButtonAsksForStorageThenOffersTheSources() {
        // Nothing has been granted yet, so the click must ask for storage first.
        MainActivity activity = main();
        activity.findViewById(R.id.button1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // Robolectric does not answer permission prompts, so the test reports the result itself; 0
        // is PackageManager.PERMISSION_GRANTED for each of the two permissions.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("CAMERA", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("GALLERY", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The click's dismissal is posted to the main looper, so the dialog keeps showing until
        // idle() runs it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void galleryPickIsCroppedAsAPrivateCopy() throws Exception {
        // Granted ahead, so the picture button opens the chooser at once.
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = main();
        sourceDialog(activity).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Lets the work posted by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The drawing does not matter here; only the bytes are compared.
        File original = picture(200, 100, "x");
        // Routes the picked file's URI to onActivityResult under request code 2, the code the pick
        // was started with.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(original)));
        File copy = cropFile(activity);
        // The crop screen overwrites the file it is given (see cropScreenWritesTheFramedPart), so
        // it must get a copy with the same bytes and never the picked original.
        assertNotEquals(original.getCanonicalPath(), copy.getCanonicalPath());
        assertArrayEquals(Files.readAllBytes(original.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void cameraCapturesIntoAFileThatIsCropped() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity activity = main();
        sourceDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the camera asks for the camera permission under code 2, the same code as the
        // gallery pick. One arrives as a permission result and the other as an activity result, so
        // they don't clash.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Granted in the shadow as well as reported below, so a permission check finds it too.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is told to write into a file: URI whose name is IMG_ followed by digits and
        // .jpg.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("file", output.getScheme());
        assertTrue(output.getLastPathSegment().matches("IMG_\\d+\\.jpg"));
        // There is no data intent: the picture is expected in the file named by EXTRA_OUTPUT, and
        // the crop must be started on that very path.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), cropFile(activity).getPath());
    }

    @Test
    public void unreadablePickShowsTheMessageBar() {
        MainActivity activity = main();
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nothing/1")));
        assertEquals("Gallery is empty or access is prohibited by device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropScreenWritesTheFramedPart() throws Exception {
        // The crop screen gets a 200 by 100 picture, with gray colors for its background and
        // frame.
        File file = picture(200, 100, "x");
        Intent intent = new Intent(app, CropImageActivity.class).putExtra(CropImageActivity.EXTRA_FILE, file.getPath())
                .putExtra(CropImageActivity.EXTRA_BACKGROUND, R.color.gray).putExtra(CropImageActivity.EXTRA_FRAME, R.color.gray_variant);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        long now = SystemClock.uptimeMillis();
        // A drag from (70, 40) to (20, 10) with one timestamp for all events, then a click on the
        // first child of the crop view's parent. That child is taken as the confirm button, so
        // reordering that layout breaks the test. The saved picture measures 70 − 20 = 50 by 40 −
        // 10 = 30, the extent of the drag.
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 70, 40, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 10, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 10, 0));
        ((ViewGroup) crop.cropView.getParent()).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Read back from the same path, because the crop replaced the input file.
        Bitmap cropped = BitmapFactory.decodeFile(file.getPath());
        assertEquals(50, cropped.getWidth());
        assertEquals(30, cropped.getHeight());

        // A second crop screen on the same intent, now working on the 50 by 30 file; leaving with
        // back returns RESULT_CANCELED.
        CropImageActivity back = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void recognizedWordsShowInTheResultPanel() throws Exception {
        recognize(main(), picture(480, 120, "HELLO WORLD"), "HELLO WORLD");
    }

    @Test
    public void blankPictureShowsTextNotFound() throws Exception {
        // Empty words leave the picture blank, so recognition finds nothing and the panel shows
        // the not-found message instead.
        recognize(main(), picture(200, 100, ""), "Text not found in image ....");
    }

    @Test
    public void everyAdNetworkFallsBackWithoutFill() throws Exception {
        // Turns on every ad flag the activity reads, in the same preference files and under the
        // same key the splash writes them to (see SplashActivityTest). This happens before main(),
        // so the flags are already set when the activity starts.
        for (String file : new String[]{"Adcoloney_is_active", "Interstitial_status", "StartApp_Ads_Status", "StartApp_Medianads_Status",
                "StartApp_Medianads_Status2", "Adcoloney_median_is_active", "Appodeal_Median_status", "Appodeal_banner_ads_is_active"}) {
            app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean("is_active", true).commit();
        }
        MainActivity activity = main();
        // Lets the ad SDK stubs post their no-fill and failed-to-load callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.allAdsLayout.getVisibility());
        assertTrue(MainActivity.startAppOnReturn);
        assertTrue(MainActivity.startAppMedianReady);
        assertTrue(MainActivity.medianAdsPending);
        // These flags are static, so they outlive the activity; after a recognition in which no ad
        // filled, every one must be back to false.
        recognize(activity, picture(480, 120, "HELLO WORLD"), "HELLO WORLD");
        assertFalse(MainActivity.startAppOnReturn);
        assertFalse(MainActivity.medianAdsPending);
        assertFalse(MainActivity.adColonyReady);
        assertFalse(MainActivity.startAppMedianReady);
    }
}
