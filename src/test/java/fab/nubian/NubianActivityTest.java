/*
 * Drives NubianActivity under Robolectric, where drawer menu items choose which included screen is
 * visible, rows written through DBHelper appear in the saved list and open in Displaydata, and
 * settings kept in the "NubianActivity" preferences return when the activity is built again. Back
 * navigation, the exit confirmation and the start-up update prompt are checked through the latest
 * AlertDialog. Every click and menu action is followed by idling the main looper, so posted work
 * has run before a test asserts. Row counts and ids such as 1 and 2 assume each test starts with
 * an empty database.
 */
package fab.nubian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The screens of NubianActivity, the record view Displaydata, and DBHelper. */
@RunWith(RobolectricTestRunner.class)
public class NubianActivityTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task queued on the main looper, so dialogs, screen switches and drawer moves
     * posted by a click have finished before the caller checks them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Fires the drawer item through the NavigationView's menu, as a tap would, without opening the
     * drawer; flags 0 asks for no special menu behaviour.
     */
    private static void drawer(NubianActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The link of the VIEW intent that clicking the view starts. */
    private static String link(NubianActivity main, View view) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own click started; a click that starts nothing leaves started null and the test fails
        // there.
        click(view);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private static boolean insert(DBHelper db, String name, double a, double b, double c, double d, double e,
            double harl, double as1, double as2, int structure, double section) {
        // Fixes ELU 2500, ELS 1800, fe 400, fc28 25, age 28 and the derived values, so tests vary
        // only the dimensions, harl, the two areas, the structure code and the section; harl 1.6
        // is shown as high-bond steel and 1.0 as plain round bar.
        return db.insertItem(name, 2500, 1800, a, b, c, d, e, 400, harl, 25, 28, 14.16, 347.82, 24.24, 1, 0.77,
                as1, as2, structure, "Fissuration peu préjudiciable\n", section, 0, 0, 0, 0, 0, 0);
    }

    private static Displaydata open(NubianActivity main, int position) {
        // The saved list must be on screen before its row is clicked; the intent the row starts is
        // then handed to Displaydata, so the record screen gets exactly what NubianActivity sends.
        drawer(main, R.id.nav_note);
        ListView list = main.findViewById(R.id.listView1);
        list.performItemClick(null, position, position);
        Intent sent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Displaydata.class, sent).setup().get();
    }

    private static int picture(Displaydata record) {
        // Compares by the resource id the shown drawable was created from, which tells which
        // section picture Displaydata picked.
        return shadowOf(((ImageView) record.findViewById(R.id.savisec)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void savedListOpensEachElementFormattedByItsStructureCode() {
        // Rows go in with structure codes 1 post, 4 tie, 2 rectangular beam, 3 T-beam and 5
        // footing, in that order, so list positions 0 to 4 match them.
        DBHelper db = new DBHelper(app());
        insert(db, "post", 30, 40, 300, 0, 0, 1.6, 36.02, 36.02, 1, 1);
        insert(db, "tie", 30, 0, 0, 0, 0, 1.0, 0, 14.37, 4, 0);
        insert(db, "beam", 30, 50, 0, 0, 0, 1.6, 10.6, 0, 2, 0);
        insert(db, "tbeam", 100, 50, 30, 10, 0, 1.6, 9.84, 0, 3, 0);
        insert(db, "footing", 200, 240, 40, 40, 55, 50, 14.37, 11.5, 5, 0);
        NubianActivity main = Robolectric.buildActivity(NubianActivity.class).setup().get();
        drawer(main, R.id.nav_note);
        ListView list = main.findViewById(R.id.listView1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_liste).getVisibility());
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("tbeam", list.getAdapter().getItem(3));

        Displaydata post = open(main, 0);
        assertEquals("post", text(post, R.id.savstruc));
        assertEquals("a= 30.0 cm", text(post, R.id.sava));
        assertEquals("Charge ELU= 2500.0 KN", text(post, R.id.savelu));
        assertEquals("Acier haute adhérance", text(post, R.id.savharl));
        assertEquals(View.INVISIBLE, post.findViewById(R.id.savd).getVisibility());
        // Section 1 on the post selects the rectangular picture, while the tie's section 0 selects
        // the round one and labels its first dimension D.
        assertEquals(R.drawable.isection_rec, picture(post));

        Displaydata tie = open(main, 1);
        assertEquals("D= 30.0 cm", text(tie, R.id.sava));
        assertEquals("Acier rond lisse", text(tie, R.id.savharl));
        assertEquals(View.INVISIBLE, tie.findViewById(R.id.savb).getVisibility());
        assertEquals(View.INVISIBLE, tie.findViewById(R.id.savlaul).getVisibility());
        assertEquals(R.drawable.isection_rond, picture(tie));

        Displaydata beam = open(main, 2);
        // For a beam the ELU load is a moment, so the unit changes to KN.m, and as1 is shown as
        // the lower steel.
        assertEquals("Charge ELU= 2500.0 KN.m", text(beam, R.id.savelu));
        assertEquals("Inf. 10.6 cm²", text(beam, R.id.savas1));
        assertEquals(View.INVISIBLE, beam.findViewById(R.id.savc).getVisibility());
        assertEquals(R.drawable.ipoutre_rec, picture(beam));

        Displaydata tbeam = open(main, 3);
        assertEquals("b0= 30.0 cm", text(tbeam, R.id.savc));
        assertEquals("h0= 10.0 cm", text(tbeam, R.id.savd));
        assertEquals(R.drawable.ipoutre_t, picture(tbeam));

        Displaydata footing = open(main, 4);
        assertEquals("h0= 55.0 cm", text(footing, R.id.save));
        assertEquals("Axe A: 11.5 cm²", text(footing, R.id.savas1));
        assertEquals("Axe B: 14.37 cm²", text(footing, R.id.savas2));
        assertEquals(R.drawable.isemelle2, picture(footing));
        // A footing has no post position, so that row is removed from the layout, not just hidden.
        assertEquals(View.GONE, footing.findViewById(R.id.savpos).getVisibility());
    }

    @Test
    public void settingsChangeTheLabelsAndComeBackAtTheNextStart() {
        ActivityController<NubianActivity> first = Robolectric.buildActivity(NubianActivity.class).setup();
        NubianActivity main = first.get();
        drawer(main, R.id.nav_manage);
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_reglage).getVisibility());
        // Choosing English and white and pressing OK switches to the main screen with English
        // labels at once.
        click(main.findViewById(R.id.ang));
        click(main.findViewById(R.id.whi));
        click(main.findViewById(R.id.oksettings));
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());
        assertEquals("Post", text(main, R.id.poteau));
        // Destroying the first activity before building the second means the labels and checked
        // buttons can only come from what was saved.
        first.pause().stop().destroy();

        ActivityController<NubianActivity> second = Robolectric.buildActivity(NubianActivity.class).setup();
        main = second.get();
        assertEquals("Rectangular Beam", text(main, R.id.poutrere));
        drawer(main, R.id.nav_manage);
        assertTrue(((RadioButton) main.findViewById(R.id.ang)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.whi)).isChecked());
        assertEquals("White", text(main, R.id.whi));

        // The floating button applies the settings as OK does.
        click(main.findViewById(R.id.fra));
        // French and black are chosen, then the floating button must save and apply them as OK
        // did, shown by the French labels here and after the next start.
        click(main.findViewById(R.id.bla));
        click(main.findViewById(R.id.fab));
        assertEquals("Poteau", text(main, R.id.poteau));
        second.pause().stop().destroy();
        main = Robolectric.buildActivity(NubianActivity.class).setup().get();
        assertEquals("Semelle", text(main, R.id.semelle));
        drawer(main, R.id.nav_manage);
        assertTrue(((RadioButton) main.findViewById(R.id.bla)).isChecked());
    }

    @Test
    public void aboutAndOtherAppsShowTheirTextsAndOpenTheirLinks() {
        NubianActivity main = Robolectric.buildActivity(NubianActivity.class).setup().get();
        // The about screen opens from the options menu, not from the drawer.
        shadowOf(main).clickMenuItem(R.id.ap);
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_about).getVisibility());
        assertEquals(app().getString(R.string.about_f), text(main, R.id.aboutt));
        assertEquals("V1.0", text(main, R.id.aboutv));
        assertEquals("https://developer.example/apps", link(main, main.findViewById(R.id.gransoft2)));

        drawer(main, R.id.nav_gransof);
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_pub).getVisibility());
        assertEquals(app().getString(R.string.autres), text(main, R.id.autre));
        assertEquals(app().getString(R.string.Nature_f), text(main, R.id.pub2));
        assertEquals(app().getString(R.string.seductivity_l), link(main, main.findViewById(R.id.pubb1)));
        assertEquals(app().getString(R.string.Nature_l), link(main, main.findViewById(R.id.pubb2)));
        assertEquals(app().getString(R.string.steelcombo_l), link(main, main.findViewById(R.id.pubb3)));
        assertEquals(app().getString(R.string.velosslimit_l), link(main, main.findViewById(R.id.pubb4)));
        assertEquals(app().getString(R.string.atlanteengineering), link(main, main.findViewById(R.id.pub)));
    }

    @Test
    public void backClosesTheDrawerReturnsToMainThenAsksToExit() {
        NubianActivity main = Robolectric.buildActivity(NubianActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        main.onBackPressed();
        // The drawer slides shut as it is drawn; Robolectric draws nothing, so scroll it here.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it: no exit dialog is created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        drawer(main, R.id.nav_about);
        // From any other screen, back returns to the main screen and hides the one that was open.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.include_about).getVisibility());

        // On the main screen, back asks before leaving; the negative answer only closes the
        // dialog.
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Voulez vous quitter Reinforced Concrete Design ?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.include_main).getVisibility());

        main.onBackPressed();
        // Accepting the exit stores 2 under "Lang" and swaps in a layout without the drawer, whose
        // blocks and logo open their own links.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // No interstitial is ever loaded: the exit shows the promotion screen.
        assertEquals(2, app().getSharedPreferences("NubianActivity", Context.MODE_PRIVATE).getInt("Lang", 0));
        assertNull(main.findViewById(R.id.drawer_layout));
        assertEquals(app().getString(R.string.seductivity_l), link(main, main.findViewById(R.id.bloc1)));
        assertEquals(app().getString(R.string.Nubian_l), link(main, main.findViewById(R.id.bloc4)));
        assertEquals("https://developer.example/apps", link(main, main.findViewById(R.id.logo)));
        // Back on the exit screen asks again.
        main.onBackPressed();
        // The exit screen handles back by showing the confirmation again.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Whether a start with these stored counters shows the update prompt. */
    private static boolean updatePromptShown(int maj1, int maj2) {
        // commit writes the counters at once, so the onCreate run by setup below already reads
        // them.
        app().getSharedPreferences("NubianActivity", Context.MODE_PRIVATE).edit()
                .putInt("MAJ1", maj1).putInt("MAJ2", maj2).commit();
        NubianActivity main = Robolectric.buildActivity(NubianActivity.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog still showing counts, so one dismissed earlier in the same test is not
        // taken as a new prompt.
        boolean shown = prompt != null && prompt.isShowing();
        if (shown) {
            assertTrue(shadowOf(prompt).getMessage().toString().contains("mise à jour"));
            assertEquals(app().getString(R.string.Nubian_l), link(main, prompt.getButton(DialogInterface.BUTTON_POSITIVE)));
        }
        return shown;
    }

    @Test
    public void updatePromptFollowsTheDayOfMonthAndTheStoredCounters() {
        // The expected result depends on the day the test runs: on the 10th, beforeThe25th is
        // true, so counters 0,1 prompt and 1,0 do not; on the 26th it is the reverse.
        boolean beforeThe25th = Integer.parseInt(new SimpleDateFormat("dd").format(new Date())) < 25;
        // Before the 25th a refused prompt (MAJ2 not 0) comes back; from the 25th MAJ1 decides.
        assertEquals(beforeThe25th, updatePromptShown(0, 1));
        assertEquals(!beforeThe25th, updatePromptShown(1, 0));
        // With both counters 0 no prompt appears on any day.
        assertFalse(updatePromptShown(0, 0));
    }

    @Test
    public void dbHelperUpdatesAndDeletesItems() {
        DBHelper db = new DBHelper(app());
        insert(db, "first", 30, 40, 300, 0, 0, 1.6, 5.6, 5.6, 1, 1);
        insert(db, "second", 30, 50, 0, 0, 0, 1.6, 10.6, 0, 2, 0);
        // updateItem returns true when id 1 exists, and the new name then heads the list.
        assertTrue(db.updateItem(1, "renamed", 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, "c",
                1, 1, 1, 1, 1, 1, 1));
        assertEquals("renamed", db.getAllItem().get(0));
        // deleteItem returns the number of rows removed: 1 the first time, 0 once id 2 is gone.
        assertEquals(1, (int) db.deleteItem(2));
        assertEquals(0, (int) db.deleteItem(2));
        assertEquals(1, db.numberOfRows());
        // A missing id gives an empty cursor.
        assertEquals(0, db.getData(2).getCount());
    }
}
