package fab.nubian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The design tabs and the five calculations, through ActiviteTab started with the intent that a
 * structure button of NubianActivity sends. Expected areas are worked out by hand from the inputs:
 * fe 400 MPa, fc28 25 MPa at 28 days, general case (steel 347.83 MPa, concrete 14.17 MPa).
 */
@RunWith(RobolectricTestRunner.class)
public class ActiviteTabTest {

    private static ActiviteTab open(int structureButton) {
        NubianActivity main = Robolectric.buildActivity(NubianActivity.class).setup().get();
        main.findViewById(structureButton).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ActiviteTab.class, sent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(ActiviteTab tab, int id, String value) {
        ((EditText) tab.findViewById(id)).setText(value);
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The number that follows label in the latest dialog's message. */
    private static double area(String label) {
        Matcher m = Pattern.compile(Pattern.quote(label) + "\\s*(-?[0-9.]+)").matcher(message());
        assertTrue(message(), m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Fills the five tabs (dimensions in the order of the fields a..f), saves each and calculates. */
    private static ActiviteTab design(int structureButton, String elu, String els, String... dims) {
        return design(open(structureButton), elu, els, dims);
    }

    private static ActiviteTab design(ActiviteTab tab, String elu, String els, String... dims) {
        type(tab, R.id.velu, elu);
        type(tab, R.id.vels, els);
        click(tab.findViewById(R.id.ok1));
        type(tab, R.id.vfe, "400");
        click(tab.findViewById(R.id.ok2));
        type(tab, R.id.vfc28, "25");
        type(tab, R.id.vage, "28");
        click(tab.findViewById(R.id.ok3));
        click(tab.findViewById(R.id.ok4));
        int[] fields = {R.id.vda, R.id.vdb, R.id.vdc, R.id.vdd, R.id.vde, R.id.vdf};
        for (int i = 0; i < dims.length; i++) {
            type(tab, fields[i], dims[i]);
        }
        click(tab.findViewById(R.id.ok5));
        click(tab.findViewById(R.id.calculate));
        return tab;
    }

    private static int colour(ActiviteTab tab, int id) {
        return ((ColorDrawable) tab.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void structureButtonOpensItsTypeWithTabsInTheLanguagePassed() {
        ActiviteTab tab = open(R.id.poutret);
        assertEquals("Poutre en Té", ((Button) tab.findViewById(R.id.libele)).getText().toString());
        assertEquals("Chargement", shadowOf(shadowOf(tab.getTabHost()).getSpecByTag("tab_test1")).getIndicatorLabel());
        assertEquals("Diemensions de section",
                shadowOf(shadowOf(tab.getTabHost()).getSpecByTag("tab_test5")).getIndicatorLabel());
        assertEquals("Mu", ((TextView) tab.findViewById(R.id.elu)).getText().toString());
        assertEquals("h0", ((TextView) tab.findViewById(R.id.dd)).getText().toString());
    }

    @Test
    public void okRejectsNullInputAndAcceptsValues() {
        ActiviteTab tab = open(R.id.poteau);
        type(tab, R.id.velu, "100");
        click(tab.findViewById(R.id.ok1));
        assertEquals("Valeur nulle saisie", message());
        assertEquals(Color.GRAY, colour(tab, R.id.ong1));
        assertEquals(0, ((ProgressBar) tab.findViewById(R.id.progressBar1)).getProgress());

        // Permanent and variable loads: Nu = 1.35 P + 1.5 Q, Ns = P + Q.
        click(tab.findViewById(R.id.pq));
        assertEquals("P", ((TextView) tab.findViewById(R.id.elu)).getText().toString());
        type(tab, R.id.vels, "50");
        click(tab.findViewById(R.id.ok1));
        assertEquals(" Elu: 210.0 KN \n Els: 150.0 KN.", message());
        assertEquals(Color.GREEN, colour(tab, R.id.ong1));
        assertEquals(20, ((ProgressBar) tab.findViewById(R.id.progressBar1)).getProgress());

        click(tab.findViewById(R.id.ok2));
        assertEquals("Valeur nulle saisie", message());
        assertEquals(Color.GRAY, colour(tab, R.id.ong2));
    }

    @Test
    public void sectionShapeRelabelsTheDimensions() {
        ActiviteTab tab = open(R.id.poteau);
        click(tab.findViewById(R.id.cyl));
        assertEquals("D", ((TextView) tab.findViewById(R.id.da)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.vdb).getVisibility());
        click(tab.findViewById(R.id.rec));
        assertEquals("a", ((TextView) tab.findViewById(R.id.da)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.vdb).getVisibility());
    }

    @Test
    public void calculateBeforeAllTabsSaysTheSettingIsUnfinished() {
        ActiviteTab tab = open(R.id.tirrant);
        type(tab, R.id.velu, "500");
        type(tab, R.id.vels, "350");
        click(tab.findViewById(R.id.ok1));
        click(tab.findViewById(R.id.calculate));
        assertEquals("Paramétrage non terminé", message());
    }

    @Test
    public void postDesignArea() {
        // Edge post 30 x 40, 3 m: lambda 24.25, alpha 0.776, Br 1064 cm²; Nu 2500 kN gives
        // Ath = (2.5 / 0.776 - 0.1064 * 25 / 1.35) * 1.15 / 400 * 1e4 = 36.03 cm², above 4 cm²/m.
        design(R.id.poteau, "2500", "1800", "30", "40", "300");
        assertEquals(36.03, area("D'où la section d'acier de dimensionnent:"), 0.011);
        assertEquals(3.0, area("Le pourcentage d'acier dans la section de beton:"), 0.011);
    }

    @Test
    public void postMinimumAreaAndOverFivePercentWarning() {
        // A light load leaves Ath negative: 4 cm² per metre of the 140 cm perimeter, 5.6 cm².
        design(R.id.poteau, "1000", "700", "30", "40", "300");
        assertEquals(5.6, area("D'où la section d'acier de dimensionnent:"), 0.011);
        // Past 5 % of the section the result only warns.
        design(R.id.poteau, "6000", "4000", "30", "40", "300");
        assertTrue(message().contains("La section béton doit être augmenté"));
        // On 100 x 100 the 0.2 % of the section, 20 cm², is above 4 cm²/m of perimeter, 16 cm².
        design(R.id.poteau, "1000", "700", "100", "100", "300");
        assertEquals(20.0, area("D'où la section d'acier de dimensionnent:"), 0.011);
    }

    @Test
    public void rectangularBeamArea() {
        // b 30, h 50, d 45: mu = 0.15 / (0.3 * 0.45² * 14.17) = 0.174, z = 40.66 cm,
        // A = 150e5 / (34783 * 40.66) = 10.61 cm².
        design(R.id.poutrere, "150", "100", "30", "50");
        assertEquals(10.6, area("Section d'acier:"), 0.011);
    }

    @Test
    public void accidentalCaseTakesItsOwnLimitOnTheFirstCalculation() {
        // Accidental case: steel 400 MPa, concrete 18.48 MPa, mu_l 0.379. Mu 432 gives mu 0.385,
        // past the limit: MR = 0.3 * 0.379 * 0.45² * 18.48 = 425.4 kN.m, Asc = 6.55e5 / (40000 * 40.5).
        ActiviteTab tab = open(R.id.poutrere);
        click(tab.findViewById(R.id.cacc));
        design(tab, "432", "300", "30", "50");
        assertEquals(0.40, area("Section d'acier comprimée:"), 0.011);
    }

    @Test
    public void tBeamArea() {
        // Flange 100 x 10 not fully compressed: rectangle 100 x 50, mu 0.052, z 43.79 cm, 9.85 cm².
        design(R.id.poutret, "150", "100", "100", "50", "30", "10");
        assertEquals(9.84, area("Section d'acier:"), 0.011);
    }

    @Test
    public void tBeamFlangeTakesItsShareOnEachCalculate() {
        // Flange 100 x 5, d 45: Mt = 100 * 5 * 14.17 * 42.5e-3 = 301 kN.m, below Mu 400. The
        // overhangs take 70 % of Mt, 14.26 cm², and the web the rest at mu 0.220, 13.83 cm².
        ActiviteTab tab = design(R.id.poutret, "400", "300", "100", "50", "30", "5");
        assertEquals(28.09, area("Section d'acier en traction:"), 0.011);
        click(tab.findViewById(R.id.calculate));
        assertEquals(28.09, area("Section d'acier en traction:"), 0.011);
        // Mu 600 puts the web past mu_l 0.392: MR = 337.4 kN.m, and the 51.8 kN.m left needs
        // compressed steel at d - d2 = 40.5 cm.
        design(R.id.poutret, "600", "400", "100", "50", "30", "5");
        assertEquals(3.68, area("Section d'acier comprimée:"), 0.011);
        assertEquals(47.37, area("Section d'acier tendue :"), 0.011);
    }

    @Test
    public void tieArea() {
        // ELU 500e3 / 34783 = 14.37 cm², above ELS 8.75 and non-fragility 900 * 2.1 / 400 = 4.73.
        design(R.id.tirrant, "500", "350", "30", "30");
        assertEquals(14.37, area("La section à mettre en œuvre:"), 0.011);
    }

    @Test
    public void footingAreasAndHeightCheck() {
        // A 200, B 240, post 40 x 40, d = 55 - 5: Nu (A - a) / (8 d fsu) = 11.5 and 14.37 cm².
        design(R.id.semelle, "1000", "700", "200", "240", "40", "40", "55", "60");
        assertEquals(11.5, area("Section d'acier dans le sens de A:"), 0.011);
        assertEquals(14.37, area("Section d'acier dans le sens de B :"), 0.011);

        // d = 20 is below a quarter of the overhang: tab 5 is refused.
        ActiviteTab tab = design(R.id.semelle, "1000", "700", "200", "240", "40", "40", "25", "60");
        assertEquals(Color.GRAY, colour(tab, R.id.ong5));
        assertEquals("Paramétrage non terminé", message());
    }

    @Test
    public void combinationsListBarLayoutsForTheArea() {
        design(R.id.poutrere, "150", "100", "30", "50");
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        click(result.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Combinaison acier", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        String layouts = message();
        // 10.61 cm²: 10 bars of 12 mm, or 9 of 12 and 2 of 6 for the rest, or 4 of 20.
        assertTrue(layouts, layouts.contains("\n10 Ø 12\n"));
        assertTrue(layouts, layouts.contains("\n9 Ø 12 ; 2 Ø 6\n"));
        assertTrue(layouts, layouts.contains("\n4 Ø 20\n"));
        // 38 bars of 6 mm or 22 of 8 mm would be needed: more than 15 main bars are not listed.
        assertFalse(layouts, Pattern.compile("\n\\d+ Ø [68][\n ]").matcher(layouts).find());
    }

    @Test
    public void saveStoresTheElementWithThePostPosition() {
        ActiviteTab tab = open(R.id.poteau);
        click(tab.findViewById(R.id.pint));
        design(tab, "2500", "1800", "30", "40", "300");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("P1");
        click(name.getButton(DialogInterface.BUTTON_POSITIVE));

        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, db.numberOfRows());
        assertEquals("P1", db.getAllItem().get(0));
        Cursor row = db.getData(1);
        row.moveToFirst();
        // Intermediate post: Nu raised by 15 %, Ath = 49.92 cm².
        assertEquals(49.92, row.getDouble(row.getColumnIndex("as1")), 0.011);
        assertEquals("1", row.getString(row.getColumnIndex("structure")));
        assertTrue(row.getString(row.getColumnIndex("condition")).contains("Poteau intermédiaire"));
        row.close();
    }
}
