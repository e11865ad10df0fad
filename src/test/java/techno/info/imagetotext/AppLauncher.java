/*
 * Drives the whole app under Robolectric from outside the test suite. main runs start through
 * JUnitCore and turns its result into the process exit code. start follows the activity intents
 * the app fires and brings each of the app's own activities to the front, until the app stops
 * asking for more. It then prints the visible text of the last screen and draws that screen, plus
 * any showing dialog centred on top, into one PNG.
 */
package techno.info.imagetotext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, no test (the suite does not run it): plays the phone's part under Robolectric. It
 * starts the manifest's launcher activity, lets the splash's 3 s pass, starts each activity of the
 * app that is asked for, then prints the screen it ends on and saves it as target/screen.png.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // Running the class through JUnitCore gives start the Robolectric runner and its Android
        // environment, which a direct call would not have.
        Result result = new JUnitCore().run(AppLauncher.class);
        // Failures are printed with their traces here, because JUnitCore.run reports nothing
        // itself.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when start passed and 1 otherwise. System.exit also ends the
        // JVM even if other threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the intent that names the manifest's launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Holds the activity in front; it stays null until the first of the app's own intents
        // starts one.
        ActivityController<? extends Activity> current = null;
        // Ten quiet rounds of half a second end it; real time passes too, as the consent check
        // answers from a thread of its own.
        for (int quiet = 0; quiet < 10; ) {
            if (intent == null) {
                // A round with no new intent moves the count towards the end.
                quiet++;
            } else if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                // Any start of one of the app's activities resets the quiet count to zero.
                quiet = 0;
                System.out.println("Starting " + intent.getComponent().getClassName());
                if (current != null) {
                    // The previous activity is paused and stopped, as when another activity comes
                    // to the front, but not destroyed.
                    current.pause().stop();
                }
                // Loads the named class and takes it through create, start and resume with
                // setup(), with the intent as its starting intent.
                current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup();
            } else {
                // Intents for other apps, such as store links or choosers, are only printed, and
                // they neither reset nor advance the quiet count.
                System.out.println("The app asks the system for " + intent);
            }
            Thread.sleep(50);
            // Runs posted work and delayed tasks due within the next half second, so the splash's
            // 3 s take six rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Returns the next recorded activity start since the last call, or null if there was
            // none.
            intent = shadowOf(app).getNextStartedActivity();
        }
        Activity activity = current.get();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out width and height, so the picture matches the
        // simulated display.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        // Only the latest dialog is drawn, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            print(window);
            // Centres the dialog. For example, a 320 px wide screen and a 280 px wide dialog shift
            // it right by 20 px.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative, so the file is written under target in the working directory.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect, because PNG is lossless and ignores it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Skips hidden views and all their children, since isShown is false when the view or any
        // ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty text is printed, so empty labels and fields add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the tree depth-first, so text prints in the order of the view hierarchy.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
