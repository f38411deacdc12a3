/*
 * Starts the app as a launcher would: asks the package manager for the package's launch intent,
 * loads the activity class that intent names and builds it with that intent. With no stored
 * settings the activity must be NubianActivity showing its main screen, the five structure buttons
 * in French in a fixed order, and the promotion animation already running.
 */
package fab.nubian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity, on its main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityShowsTheMainScreenInFrench() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fab.nubian");
        // The class comes from the manifest's launch entry, so a change of launcher activity in
        // the manifest fails the first assertion.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(NubianActivity.class, main.getClass());
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());
        StringBuilder shown = new StringBuilder();
        int[] buttons = {R.id.poteau, R.id.poutrere, R.id.poutret, R.id.tirrant, R.id.semelle};
        for (int id : buttons) {
            // The labels are joined with " | ", so one string compare checks both the text and the
            // order of all five buttons.
            shown.append(shown.length() == 0 ? "" : " | ").append(((Button) main.findViewById(id)).getText());
        }
        System.out.println("Main screen of " + main.getTitle() + ": " + shown);
        assertEquals("Poteau | Poutre Rectangulaire | Poutre en TE | Tirrant | Semelle", shown.toString());
        assertTrue(((AnimationDrawable) main.findViewById(R.id.pub).getBackground()).isRunning());
    }
}
