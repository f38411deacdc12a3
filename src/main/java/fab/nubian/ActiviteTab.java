/*
 * Runs a five-tab Android screen that collects the inputs for one reinforced-concrete element
 * (loads, steel, concrete, service conditions and section dimensions) and computes the steel area
 * it needs. The element type (str) and the language (Lang) come from the launching Intent and
 * decide which labels, fields and images IniInterface, IniOnglet1, IniOnglet4 and IniOnglet5 show.
 * Each tab's OK button parses its fields into shared instance fields and sets a flag, and
 * Calculate acts only once the five flags sum to 5. Calculate dispatches on str to Poteau,
 * PoutreR, PoutreT, Tirrant or Semelle. Each of these calls BétonArmé for material strengths and
 * shows its result through a dialog that can list bar combinations or save the result through
 * DBHelper.
 */
package fab.nubian;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * All calculation state lives in instance fields: each OK handler writes its share, and the
 * calculation methods read them later, so a value stays in place until its tab is confirmed again.
 */
public class ActiviteTab extends TabActivity {
    private TabHost Tabhost;
    private DBHelper mydb ;
    private AdView mAdView;

    /**
     * Input fields: Velu and Vels feed the two load values, Vfe the steel value fe, Vfc28 and Vage
     * the concrete strength and age, and Vda to Vdf up to six section dimensions.
     */
    EditText Velu;
    EditText Vels;
    EditText Vfe;
    EditText Vfc28;
    EditText Vage;
    EditText Vda;
    EditText Vdb;
    EditText Vdc;
    EditText Vdd;
    EditText Vde;
    EditText Vdf;
    TextView Charg;
    TextView Unit;
    TextView Unit2;
    TextView Bres;
    TextView Elu;
    TextView Els;
    TextView Bstyle;
    TextView Age;
    TextView Uage;
    TextView Condf;
    TextView Dchar;
    TextView Cond;
    TextView Sres;
    TextView Cas;
    TextView Position;
    TextView Dime;
    TextView Da;
    TextView Db;
    TextView Dc;
    TextView Dd;
    TextView De;
    TextView Df;
    TextView Dua;
    TextView Dub;
    TextView Duc;
    TextView Dud;
    TextView Due;
    TextView Duf;
    RadioButton Blisse;
    RadioButton Bha;
    RadioButton Fpp;
    RadioButton Fp;
    RadioButton Ftp;
    RadioButton D24h;
    RadioButton D124h;
    RadioButton D1h;
    RadioButton Cgen;
    RadioButton Cacc;
    RadioButton Priv;
    RadioButton Pvriv;
    RadioButton Pint;
    RadioButton Cyl;
    RadioButton Rec;
    RadioButton Us;
    RadioButton Pq;
    RadioGroup Grouppos;
    RadioGroup Groupsec;
    RadioGroup Groupchar;
    ImageView Im1;
    ImageView Im2;
    ProgressBar Progress;
    Button Calculate;
    Button Libele;
    Button Ok1;
    Button Ok2;
    Button Ok3;
    Button Ok4;
    Button Ok5;
    Button Ong1;
    Button Ong2;
    Button Ong3;
    Button Ong4;
    Button Ong5;

    /**
     * Label texts set by Traduction in the chosen language; Conditions reuses L10 to L23 to
     * describe the saved configuration.
     */
    String L1;
    String L2;
    String L3;
    String L4;
    String L5;
    String L6;
    String L7;
    String L8;
    String L9;
    String L10;
    String L11;
    String L12;
    String L13;
    String L14;
    String L15;
    String L16;
    String L17;
    String L18;
    String L19;
    String L20;
    String L21;
    String L22;
    String L23;
    String L24;
    String L25;
    String L26;
    String L27;
    String L28;
    String L29;
    String L30;

    /**
     * Design loads read by every calculation, either typed directly or combined in the Ok1 handler
     * from Cp and Cq.
     */
    double Nu;
    double Ns;
    double Cp;
    double Cq;
    double a;
    double b;
    /**
     * C, D, E and F keep copies of the entered c, d, e and f. The beam methods overwrite this.d
     * with an effective depth, so Save, Semelle and PoutreT read the uppercase copies instead.
     */
    double C;
    double D;
    double E;
    double F;
    double A;
    double fe;
    double h;
    double c;
    double d;
    double e;
    double j;
    /**
     * Cond1 (cracking, 1 to 3), Cond2 (loading duration, 1 to 3) and Cond3 (1 general, 2
     * accidental) are set by Ok4 and mapped to factors in BétonArmé.
     */
    int Cond1;
    int Cond2;
    int Cond3;
    int Cond4;
    /**
     * Lang is 1 for English; any other value gives French texts.
     */
    int Lang;
    /**
     * Element type from the Intent: 1 post, 2 rectangular beam, 3 T beam, 4 tie, 5 footing; it
     * selects the layout, the labels and the calculation method.
     */
    int str;
    /**
     * Per-tab completion flags (0 or 1) set by the OK handlers; st is their sum and drives the
     * progress bar and Calculate.
     */
    int st1;
    int st2;
    int st3;
    int st4;
    int st5;
    int st;
    /**
     * Post position from Ok4 (1, 2 or 3); Poteau turns it into a load amplification.
     */
    int Pos;
    /**
     * Steel factor set by Ok2: 1.6 when Bha is checked, otherwise 1.0; BétonArmé uses it under a
     * square root when computing fsser.
     */
    double µ;
    double Im;
    double P;
    double lamda;
    double sec;
    double alpha;
    double lf;
    double Br;
    double Ath;
    double Amin;
    double Ap;
    double Aminc;
    /**
     * Concrete compressive and tensile strengths at the entered age, computed by BétonArmé.
     */
    double fcj;
    double ftj;
    /**
     * Partial safety factors for concrete and steel, chosen in BétonArmé by Cond3.
     */
    double gamab;
    double gamas;
    double M;
    /**
     * Load-duration factor (1, 0.9 or 0.85 from Cond2) in the denominator of fbu.
     */
    double o;
    double fsser;
    double fsu;
    double fbu;
    double age;
    double fbser;
    double f2;
    double Nup;
    double fc28;
    /**
     * Results kept after a beam or footing calculation so that Save can store them when the user
     * later names the element.
     */
    double UL;
    double U;
    double AST;
    double ASC;
    double f;
    double Asser;
    double Asu;
    /**
     * Element name typed in the Nom dialog and passed to Save.
     */
    String Nom;
    String conditions;
    /**
     * Suffix appended to result dialog titles; Ok4 resets it to " ELU".
     */
    String etat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IniInterface must run first: it sets the content view and binds every view field that
        // the later setup calls and listeners use.
        IniInterface();
        IniOnglet1();
        IniOnglet4();
        IniOnglet5();
        // Calculate stays unclickable until a handler finds all five flags set.
        Calculate.setClickable(false);
        PUBAdGran();

        Ok1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With Us checked the two entries are already the final combinations. Otherwise
                // they are component loads: for example Cp = 100 and Cq = 50 give Nu = 1.35·100 +
                // 1.5·50 = 210 and Ns = 150.
                if (Us.isChecked()) {
                    Nu = Valeur(Velu, 1);
                    Ns = Valeur(Vels, 1);
                } else {
                    Cp = Valeur(Velu, 1);
                    Cq = Valeur(Vels, 1);
                    Nu = 1.35 * Cp + 1.5 * Cq;
                    Ns = Cp + Cq;
                }
                // The fields are parsed again so the check covers both modes. An empty or
                // unparseable field, or a value such as 0.04 that truncates to 0.0 at one decimal,
                // makes the product zero. Nu and Ns were already overwritten above, but the flag
                // drops to 0.
                if (Valeur(Velu, 1) * Valeur(Vels, 1) == 0) {
                    if (Lang == 1)
                        MsgBox("Caution", "Null value input");
                    else
                        MsgBox("Attention", "Valeur nulle saisie");
                    st1 = 0;
                    Ong1.setBackgroundColor(Color.GRAY);
                } else {
                    st1 = 1;
                    Ong1.setBackgroundColor(Color.GREEN);
                    if(Lang==1) {
                        MsgBox("Saved", "Values saved");
                        // The recap shows Nu and Ns truncated to one decimal by Float, followed by
                        // the current unit label.
                        MsgBox("Recap",  " Elu: " + String.valueOf(Float(Nu,1)) + " " + Unit.getText() + " \n Els: "+ String.valueOf(Float(Ns,1))+ " " + Unit.getText()+".");

                    }
                    else {
                        MsgBox("Enregistrées", "Valeurs enregistrées");
                        MsgBox("Recapitulatif",  " Elu: " + String.valueOf(Float(Nu,1)) + " " + Unit.getText() + " \n Els: "+ String.valueOf(Float(Ns,1))+ " " + Unit.getText()+".");

                    }
                }
                // Each confirmed tab is worth 20 percent, so the bar reaches 100 at st = 5.
                st=st1+st2+st3+st4+st5;
                Progress.setProgress(st*20);
                // Clickability is not revoked here when a flag falls back to 0; the Calculate
                // handler re-checks st itself.
                if (st == 5) {
                    Calculate.setClickable(true);
                    Calculate.setTextColor(Color.GREEN);
                }

            }
        });

        Ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fe = Valeur(Vfe, 1);
                // The choice is read at confirm time, so changing the steel-type radio later has
                // no effect until Ok2 is pressed again.
                if (Bha.isChecked())
                    µ = 1.6;
                else
                    µ = 1.0;
                // Only zero is refused; unparseable text also ends up here because Valeur returns
                // 0.0 for it.
                if (fe == 0) {
                    if(Lang==1)
                        MsgBox("Caution", "Null value input");
                    else
                        MsgBox("Attention", "Valeur nulle saisie");
                    st2 = 0;
                    Ong2.setBackgroundColor(Color.GRAY);
                } else {
                    st2 = 1;
                    Ong2.setBackgroundColor(Color.GREEN);
                    if(Lang==1)
                        MsgBox("Saved", "Values saved");
                    else
                        MsgBox("Enregistrées", "Valeurs enregistrées");
                }
                st=st1+st2+st3+st4+st5;
                Progress.setProgress(st*20);
                if (st == 5) {
                    Calculate.setClickable(true);
                    Calculate.setTextColor(Color.GREEN);
                }
            }
        });
        Ok3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fc28 = Valeur(Vfc28, 1);
                age = Valeur(Vage, 1);
                // Either value at zero, or unparseable, fails the whole tab.
                if (fc28 * age == 0) {
                    if(Lang==1)
                        MsgBox("Caution", "Null value input");
                    else
                        MsgBox("Attention", "Valeur nulle saisie");
                    st3 = 0;
                    Ong3.setBackgroundColor(Color.GRAY);
                } else {
                    st3 = 1;
                    Ong3.setBackgroundColor(Color.GREEN);
                    if(Lang==1)
                        MsgBox("Saved", "Values saved");
                    else
                        MsgBox("Enregistrées", "Valeurs enregistrées");
                }
                st=st1+st2+st3+st4+st5;
                Progress.setProgress(st*20);
                if (st == 5) {
                    Calculate.setClickable(true);
                    Calculate.setTextColor(Color.GREEN);
                }
            }
        });
        Ok4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etat=" ELU";
                // Any state other than Fpp or Fp, including neither button checked, maps to 3; the
                // same fall-through applies to Cond2 and Pos below.
                if (Fpp.isChecked())
                    Cond1 = 1;
                else if (Fp.isChecked())
                    Cond1 = 2;
                else
                    Cond1 = 3;

                if (D24h.isChecked())
                    Cond2 = 1;
                else if (D124h.isChecked())
                    Cond2 = 2;
                else
                    Cond2 = 3;

                if (Cgen.isChecked())
                    Cond3 = 1;
                else
                    Cond3 = 2;
                if (Priv.isChecked())
                    Pos = 1;
                else if (Pvriv.isChecked())
                    Pos = 2;
                else
                    Pos = 3;

                if(Lang==1)
                    MsgBox("Saved", "Configurations saved");
                else
                    MsgBox("Enregistrées", "Configuration enregistrées");
                // This tab has no validation, so confirming it once always sets its flag.
                st4 = 1;
                Ong4.setBackgroundColor(Color.GREEN);
                st=st1+st2+st3+st4+st5;
                Progress.setProgress(st*20);
                if (st == 5) {
                    Calculate.setClickable(true);
                    Calculate.setTextColor(Color.GREEN);
                }
            }
        });
        Ok5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a = Valeur(Vda,1);
                b = Valeur(Vdb,1);
                // Chained assignment stores each value twice, so the uppercase copy survives when
                // a beam calculation overwrites this.d.
                C = c = Valeur(Vdc,1);
                D = d = Valeur(Vdd,1);
                E = e = Valeur(Vde,1);
                F = f = Valeur(Vdf,1);
                // h is c divided by 100, and the buckling length lf = 0.7·h. For example c = 300
                // gives h = 3 and lf = 2.1.
                h = c / 100;
                // Rectangle: a = b = 30 gives sec = 900, Im = sqrt(30³·30/(12·900)) = 8.66, Br =
                // 28·28 = 784, P = 120 and lamda = 100·2.1/8.66 ≈ 24.25.
                if (Rec.isChecked()) {
                        sec = a * b;
                        // The formula reduces to min(a, b)/sqrt(12), the radius of gyration about
                        // the weaker axis.
                        Im = Math.pow((Math.pow(Math.min(a, b), 3) * Math.max(a, b)) / (12 * a * b), 0.5);
                        Br = (a - 2) * (b - 2);
                        P = 2 * (a + b);
                        lf = 0.7 * h;
                        lamda = 100 * lf / Im;
                    }
                    else {
                        // Circular section with a as the diameter: area πa²/4 with π taken as
                        // 3.14, radius of gyration a/4, and a reduced section using a − 2.
                        sec = 3.14 * Math.pow(a, 2) / 4;
                        Im = a / 4;
                        Br = 3.14 * Math.pow(a - 2, 2) / 4;
                        P = 3.14 * a;
                        lf = 0.7 * h;
                        lamda = 100 * lf / Im;

                    }

                // sec depends only on a and b (only on a when circular), so c to f are not checked
                // for zero here.
                if ((sec)==0) {
                    if(Lang==1)
                        MsgBox("Caution", "Null value input");
                    else
                        MsgBox("Attention", "Valeur nulle saisie");
                    st5 = 0;
                    Ong5.setBackgroundColor(Color.GRAY);
                } else {
                    st5 = 1;
                    Ong5.setBackgroundColor(Color.GREEN);
                    if(Lang==1)
                        MsgBox("Saved", "values saved");
                    else
                        MsgBox("Enregistrées", "valeurs enregistrées");
                        // Recaps depend on the element type; type 3 shows nothing beyond the saved
                        // message.
                        if (str == 1) {
                            if(Lang==1)
                                MsgBox("Recap",  "Section" + String.valueOf(Float(sec,1)) + "cm \u00b2 \n Turning radius min:"+ String.valueOf(Float(Im,1)) +"cm \nPerimeter section:"+ String.valueOf(Float(P,1)) +"Cm.");
                            else
                                MsgBox("Recapitulatif",  " Section: " + String.valueOf(Float(sec,1)) + " cm\u00b2 \n Rayon de giration min: "+ String.valueOf(Float(Im,1))+ " cm\nPerimetre de la section: "+ String.valueOf(Float(P,1))+" Cm.");

                        }
                        if (str == 2) {
                            if(Lang==1)
                                MsgBox("Recap",  "Section" + String.valueOf(Float(sec,1)) + "cm \u00b2 \n Turning radius min:"+ String.valueOf(Float(Im,1)) +"cm \nPerimeter section:"+ String.valueOf(Float(P,1)) +"Cm.");
                            else
                                MsgBox("Recapitulatif",  " Section: " + String.valueOf(Float(sec,1)) + " cm\u00b2 \n Rayon de giration min: "+ String.valueOf(Float(Im,1))+ " cm\nPerimetre de la section: "+ String.valueOf(Float(P,1))+" Cm.");

                        }
                        if (str == 3) {

                        }
                        if (str == 4) {
                            if(Lang==1)
                                MsgBox("Recap",  "Section" + String.valueOf(Float(sec,1)) + "cm \u00b2 \n Turning radius min:"+ String.valueOf(Float(Im,1)) +"cm \n Reduced section:"+ String.valueOf(Float(Br,1)) +"cm\u00b2 \n Perimeter section:"+ String.valueOf(Float(P,1)) +"Cm.");
                            else
                                MsgBox("Recapitulatif",  " Section: " + String.valueOf(Float(sec,1)) + " cm\u00b2 \n Rayon de giration min: "+ String.valueOf(Float(Im,1))+ " cm \n Section réduite: "+ String.valueOf(Float(Br,1))+" cm\u00b2\n Perimetre de la section: "+ String.valueOf(Float(P,1))+" Cm.");
                        }
                        // For the footing, e − 5 is used as the effective height and must lie
                        // between a quarter of and the full overhang in both directions. For
                        // example a = 200 and c = 40 require 40 ≤ e − 5 ≤ 160, so e = 50 passes.
                        // The toast shows the bounds before the check.
                        if (str == 5) {
                            ToastShort(" " + (a - c) / 4 + " <= " + (e - 5) + " <= " + (a - c) + ";" + (b - d) / 4 + " <= " + (e - 5) + " <= " + (b - d));
                            if (!(((a - c) / 4 <= e - 5) && (e - 5 <= a - c) && ((b - d) / 4 <= e - 5) && (e - 5 <= b - d))) {
                                if(Lang==1)
                                    MsgBox("Warning",  " Condition of non fragility  unfulfilled; Change the base height.\n((B-b)/4<d<(B-b))");
                                else
                                    MsgBox("Attention",  "Condition de non fragilité non respectée; Modifier la hauteur de la semelle. \n((B-b)/4<d<(B-b))");
                                // A failed check clears the flag even though the section itself
                                // was valid.
                                st5 = 0;
                                Ong5.setBackgroundColor(Color.GRAY);
                            }
                            else {
                                if (Lang == 1)
                                    MsgBox("Recap", "Surface of the base of the sole" + String.valueOf(Float(a * b, 1)) + "cm \u00b2 \nEffective height of the sole: " + String.valueOf(Float(e - 5, 1)) + "cm.");
                                else
                                    MsgBox("Recapitulatif", "Surface de la base de la semelle " + String.valueOf(Float(a * b, 1)) + " cm\u00b2 \nHauteur utile de la semelle: " + String.valueOf(Float(e - 5, 1)) + " cm.");
                            }
                        }

                }
                st=st1+st2+st3+st4+st5;
                Progress.setProgress(st*20);
                if (st == 5) {
                    Calculate.setClickable(true);
                    Calculate.setTextColor(Color.GREEN);
                }
            }
        });
        Calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // st is re-checked because the button's clickable state does not track flags that
                // drop back to 0.
                if(st==5) {
                    if (str == 1) {
                        Poteau();
                    }
                    if (str == 2) {
                        PoutreR();
                    }
                    if (str == 3) {
                        PoutreT();
                    }
                    if (str == 4) {
                        Tirrant();
                    }
                    if (str == 5) {
                        Semelle();
                    }
                }
                else {
                    if(Lang==1)
                        MsgBox("Caution",   "Setting unfinished");
                    else
                        MsgBox("Attention",   "Paramétrage non terminé");
                }
            }
        });
        Groupsec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between the circular and rectangular options relabels and shows or
                // hides tab-5 fields.
                IniOnglet5();
            }
        });
        Groupchar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the load mode relabels tab 1 between combined and component loads.
                IniOnglet1();
            }
        });

    }
    /**
     * Reads str and Lang from the Intent, falling back to their current values, which are 0 on a
     * first start. When str matches no type, the title button stays empty.
     */
    public void IniInterface (){
        setContentView(R.layout.onglet2);
        String Struc="";
        str=getIntent().getIntExtra("Type'", str);
        Lang=getIntent().getIntExtra("Langue", Lang);
        if (str==1){
            if(Lang==1)
                Struc="Post";
            else
                Struc="Poteau";
        }
        if (str==2) {
            if (Lang==1)
                Struc="Rectangular Beam";
            else
                Struc="Poutre Rectangulaire";
        }

        if (str==3){
            if (Lang==1)
                Struc="Beam TE";
            else
                Struc="Poutre en Té";
        }
        if (str==4){
            if (Lang==1)
                Struc="Pulling";
            else
                Struc="Tirrant";
        }
        if (str==5){
            if (Lang==1)
                Struc="Sole";
            else
                Struc="Semelle";
        }
        Libele=(Button) findViewById(R.id.libele);
        Libele.setText(Struc);
        String To1,To2,To3,To4,To5;
        if(Lang==1)  {
            To1="Loading";
            To2="Features Steel";
            To3="Features Concrete";
            To4="Conditions and enviroment";
            To5="Section's dimensions";

        }else {
            To1="Chargement";
            To2="Caractéristiques de l'acier";
            To3="Caractéristiques du Béton";
            To4="Conditions et environnement";
            To5="Diemensions de section";

        }
        // The tab host comes from TabActivity; each tab shows a view of onglet2 by id, in the
        // order loads, steel, concrete, conditions, dimensions.
        Tabhost= getTabHost();
        Tabhost.addTab(Tabhost.newTabSpec("tab_test1").setIndicator(To1).setContent(R.id.tab11));
        Tabhost.addTab(Tabhost.newTabSpec("tab_test2").setIndicator(To2).setContent(R.id.tab2));
        Tabhost.addTab(Tabhost.newTabSpec("tab_test3").setIndicator(To3).setContent(R.id.tab3));
        Tabhost.addTab(Tabhost.newTabSpec("tab_test4").setIndicator(To4).setContent(R.id.tab4));
        Tabhost.addTab(Tabhost.newTabSpec("tab_test5").setIndicator(To5).setContent(R.id.tab5));
        Tabhost.setCurrentTab(0);
        // Every tab indicator's title is set to black.
        for (int i = 0; i < Tabhost.getTabWidget().getChildCount(); i++) {
            ((TextView) Tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.BLACK);
        }
        Ok1 = (Button)findViewById(R.id.ok1);
        Ok2 = (Button)findViewById(R.id.ok2);
        Ok3 = (Button)findViewById(R.id.ok3);
        Ok4 = (Button)findViewById(R.id.ok4);
        Ok5 = (Button)findViewById(R.id.ok5);
        Ong1 = (Button)findViewById(R.id.ong1);
        Ong2 = (Button)findViewById(R.id.ong2);
        Ong3 = (Button)findViewById(R.id.ong3);
        Ong4 = (Button)findViewById(R.id.ong4);
        Ong5 = (Button)findViewById(R.id.ong5);
        Velu = (EditText)findViewById(R.id.velu);
        Vels= (EditText)findViewById(R.id.vels);
        Vfe = (EditText)findViewById(R.id.vfe);
        Vfc28= (EditText)findViewById(R.id.vfc28);
        Vage= (EditText)findViewById(R.id.vage);
        Vda = (EditText)findViewById(R.id.vda);
        Vdb= (EditText)findViewById(R.id.vdb);
        Vdc= (EditText)findViewById(R.id.vdc);
        Vdd= (EditText)findViewById(R.id.vdd);
        Vde= (EditText)findViewById(R.id.vde);
        Vdf= (EditText)findViewById(R.id.vdf);
        Charg=(TextView)findViewById(R.id.charg);
        Unit=(TextView)findViewById(R.id.unit);
        Unit2=(TextView)findViewById(R.id.unit2);
        Bres=(TextView)findViewById(R.id.bres);
        Elu=(TextView)findViewById(R.id.elu);
        Els=(TextView)findViewById(R.id.els);
        Bstyle=(TextView)findViewById(R.id.bstyle);
        Age=(TextView)findViewById(R.id.age);
        Uage=(TextView)findViewById(R.id.uage);
        Condf=(TextView)findViewById(R.id.condf);
        Dchar=(TextView)findViewById(R.id.dchar);
        Cond=(TextView)findViewById(R.id.cond);
        Sres=(TextView)findViewById(R.id.sres);
        Cas=(TextView)findViewById(R.id.cas);
        Position=(TextView)findViewById(R.id.position);
        Dime=(TextView)findViewById(R.id.dime);
        Da=(TextView)findViewById(R.id.da);
        Dc=(TextView)findViewById(R.id.dc);
        Db= (TextView)findViewById(R.id.db);
        De= (TextView)findViewById(R.id.de);
        Dd= (TextView)findViewById(R.id.dd);
        Dua=(TextView)findViewById(R.id.dua);
        Dub=(TextView)findViewById(R.id.dub);
        Duc=(TextView)findViewById(R.id.duc);
        Dud=(TextView)findViewById(R.id.dud);
        Due=(TextView)findViewById(R.id.due);
        Duf=(TextView)findViewById(R.id.duf);
        Df=(TextView)findViewById(R.id.df);
        Blisse= (RadioButton)findViewById(R.id.blisse);
        Bha= (RadioButton)findViewById(R.id.bha);
        Fpp= (RadioButton)findViewById(R.id.fpp);
        Fp=(RadioButton)findViewById(R.id.fp);
        Ftp= (RadioButton)findViewById(R.id.ftp);
        D24h= (RadioButton)findViewById(R.id.d24h);
        D124h= (RadioButton)findViewById(R.id.d124h);
        D1h= (RadioButton)findViewById(R.id.d1h);
        Cgen= (RadioButton)findViewById(R.id.cgen);
        Cacc= (RadioButton)findViewById(R.id.cacc);
        Priv= (RadioButton)findViewById(R.id.priv);
        Pvriv= (RadioButton)findViewById(R.id.pvriv);
        Pint= (RadioButton)findViewById(R.id.pint);
        Cyl= (RadioButton)findViewById(R.id.cyl);
        Rec= (RadioButton)findViewById(R.id.rec);
        Us= (RadioButton)findViewById(R.id.us);
        Pq=(RadioButton)findViewById(R.id.pq);
        Grouppos=(RadioGroup)findViewById(R.id.grouppos);
        Groupsec=(RadioGroup)findViewById(R.id.groupsec);
        Groupchar=(RadioGroup)findViewById(R.id.groupchar);
        Im1=(ImageView)findViewById(R.id.im1);
        Im2=(ImageView)findViewById(R.id.im2);
        Progress=(ProgressBar)findViewById(R.id.progressBar1);
        Calculate=(Button)findViewById(R.id.calculate);
        // Traduction writes into the views bound above, so it has to come after them.
        Traduction();

    }
    /**
     * Beams (types 2 and 3) are entered as moments with unit KN.m; the other types keep the
     * layout's unit text and are labelled as loads. Us picks combined labels (Mu/Ms, Nu/Ns) or
     * component labels (Mp/Mq, P/Q).
     */
    public void IniOnglet1() {
        if ((str == 2) || (str == 3)){
            Unit.setText("KN.m");
            Unit2.setText("KN.m");
            if (Us.isChecked()) {
                Elu.setText("Mu");
                Els.setText("Ms");
            } else {
                Elu.setText("Mp");
                Els.setText("Mq");
            }
        } else {
            if (Us.isChecked()){
                Elu.setText("Nu");
                Els.setText("Ns");
            } else {
                Elu.setText("P");
                Els.setText("Q");
            }
        }
    }
    /**
     * The post-position choice appears only for posts; the other types hide it and leave no space.
     */
    public void IniOnglet4() {
        if (str == 1) {
            Grouppos.setVisibility(View.VISIBLE);
            Position.setVisibility(View.VISIBLE);
        } else {
            Grouppos.setVisibility(View.GONE);
            Position.setVisibility(View.GONE);
        }

    }

    /**
     * Adapts tab 5 to the element type: rows not used by it are hidden, the remaining fields are
     * relabelled, and an illustration is chosen. INVISIBLE keeps the row's space while GONE
     * removes it. Types 1 and 4 also follow the circular/rectangular choice, hiding the b row for
     * a circle. Called again on every Groupsec change.
     */
    public void IniOnglet5() {

        if (str == 1) {

            Dd.setVisibility(View.INVISIBLE);
            Vdd.setVisibility(View.INVISIBLE);
            Dud.setVisibility(View.INVISIBLE);
            De.setVisibility(View.INVISIBLE);
            Vde.setVisibility(View.INVISIBLE);
            Due.setVisibility(View.INVISIBLE);
            Df.setVisibility(View.INVISIBLE);
            Vdf.setVisibility(View.INVISIBLE);
            Duf.setVisibility(View.INVISIBLE);
            Dc.setText("h");

            if (Cyl.isChecked()) {
                Da.setText("D");
                Db.setVisibility(View.GONE);
                Vdb.setVisibility(View.GONE);
                Dub.setVisibility(View.GONE);
                Im1.setImageDrawable(getResources().getDrawable(R.drawable.isection_rond));
                Im2.setImageDrawable(getResources().getDrawable(R.drawable.ipoteau_h));
            } else {
                Da.setText("a");
                Db.setVisibility(View.VISIBLE);
                Vdb.setVisibility(View.VISIBLE);
                Dub.setVisibility(View.VISIBLE);
                Im1.setImageDrawable(getResources().getDrawable(R.drawable.isection_rec));
                Im2.setImageDrawable(getResources().getDrawable(R.drawable.ipoteau_h));
            }
        }
        // The rectangular beam uses only the first two fields, labelled b and h; PoutreR later
        // treats the second as the height.
        if (str == 2) {
            Groupsec.setVisibility(View.GONE);
            Dc.setVisibility(View.INVISIBLE);
            Vdc.setVisibility(View.INVISIBLE);
            Duc.setVisibility(View.INVISIBLE);
            Dd.setVisibility(View.INVISIBLE);
            Vdd.setVisibility(View.INVISIBLE);
            Dud.setVisibility(View.INVISIBLE);
            De.setVisibility(View.INVISIBLE);
            Vde.setVisibility(View.INVISIBLE);
            Due.setVisibility(View.INVISIBLE);
            Df.setVisibility(View.INVISIBLE);
            Vdf.setVisibility(View.INVISIBLE);
            Duf.setVisibility(View.INVISIBLE);
            Da.setText("b");
            Db.setText("h");
            Im1.setImageDrawable(getResources().getDrawable(R.drawable.ipoutre_rec));
        }
        // The T beam adds b0 and h0 in the third and fourth fields, which PoutreT reads through c
        // and D.
        if (str == 3) {
            Groupsec.setVisibility(View.GONE);
            De.setVisibility(View.INVISIBLE);
            Vde.setVisibility(View.INVISIBLE);
            Due.setVisibility(View.INVISIBLE);
            Df.setVisibility(View.INVISIBLE);
            Vdf.setVisibility(View.INVISIBLE);
            Duf.setVisibility(View.INVISIBLE);
            Da.setText("b");
            Db.setText("h");
            Dc.setText("b0");
            Dd.setText("h0");
            Im1.setImageDrawable(getResources().getDrawable(R.drawable.ipoutre_t));

        }

        if (str == 4) {
            Dc.setVisibility(View.INVISIBLE);
            Vdc.setVisibility(View.INVISIBLE);
            Duc.setVisibility(View.INVISIBLE);
            Dd.setVisibility(View.INVISIBLE);
            Vdd.setVisibility(View.INVISIBLE);
            Dud.setVisibility(View.INVISIBLE);
            De.setVisibility(View.INVISIBLE);
            Vde.setVisibility(View.INVISIBLE);
            Due.setVisibility(View.INVISIBLE);
            Df.setVisibility(View.INVISIBLE);
            Vdf.setVisibility(View.INVISIBLE);
            Duf.setVisibility(View.INVISIBLE);
            if (Cyl.isChecked()) {
                Da.setText("D");
                Db.setVisibility(View.GONE);
                Vdb.setVisibility(View.GONE);
                Dub.setVisibility(View.GONE);
                Im1.setImageDrawable(getResources().getDrawable(R.drawable.isection_rond));
            } else {
                Da.setText("a");
                Db.setVisibility(View.VISIBLE);
                Vdb.setVisibility(View.VISIBLE);
                Dub.setVisibility(View.VISIBLE);
                Im1.setImageDrawable(getResources().getDrawable(R.drawable.isection_rec));
            }
        }
        // The footing uses all six fields: base A, B, column a, b, then the fields labelled h0 and
        // H. Semelle reads the fifth minus 5 as the effective height.
        if (str == 5) {
            Groupsec.setVisibility(View.GONE);
            Da.setText("A");
            Db.setText("B");
            Dc.setText("a");
            Dd.setText("b");
            De.setText("h0");
            Df.setText("H");
            Im1.setImageDrawable(getResources().getDrawable(R.drawable.isemelle2));
            Im2.setImageDrawable(getResources().getDrawable(R.drawable.isemelle));
        }
    }

    /**
     * Parses the field and truncates toward zero to ch decimals through an int cast. With ch = 1,
     * 12.37 gives 123 and so 12.3, and −1.25 gives −1.2. Empty or unparseable text returns 0.0,
     * which the OK handlers treat as a null input. A scaled value beyond the int range saturates
     * at Integer.MAX_VALUE or MIN_VALUE.
     */
    private Double Valeur(EditText a,int ch){

        double b;
        try {
            b = Double.parseDouble(a.getText().toString());
        } catch (NumberFormatException e) {
            b =0.0;
            return b ;
        }

        int c  = (int)(b * (Math.pow(10,ch)));
        b = c/(Math.pow(10,ch));
        return b ;
    }
    /**
     * Same truncation as Valeur applied to a computed number, used for display and for some saved
     * values. For example Float(3.14159, 2) gives 3.14 and Float(−0.019, 2) gives −0.01.
     */
    private Double Float(double b,int ch){
        int c  = (int)(b * (Math.pow(10,ch)));
        b = c/(Math.pow(10,ch));
        return b ;
    }
    private void ToastShort(String a){
        Toast.makeText(this, a, Toast.LENGTH_SHORT).show();
    }
    private void ToastLong(String a){
        Toast.makeText(this, a, Toast.LENGTH_LONG).show();
    }
    /**
     * Each call builds a new dialog with a single dismiss button; two calls in a row stack two
     * dialogs, the later one above the earlier.
     */
    private void MsgBox(String title,String message){
        AlertDialog.Builder m= new AlertDialog.Builder(this);
        m.setTitle(title);
        m.setMessage(message);
        m.setPositiveButton("ok", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) {}});

        m.show();
    }
    /**
     * Shows a result with three buttons: ok dismisses, the neutral button asks for a name and
     * saves, and the negative one lists bar combinations.
     */
    private void ResultBox(String title,String message,Double steel1,Double steel2){
        String oui="ok",non,neu;
        if(Lang==1)
        {non="Combinaitions";
            neu="Save";}
        else
        {non="Combinaisons";
            neu="Enregistrer";}


        // Declared final so the anonymous listeners below can capture them.
        final String titre3,Comb;

        AlertDialog.Builder m= new AlertDialog.Builder(this);
        m.setTitle(title);
        m.setMessage(message);
        if(Lang==1)
            titre3="Steel combinaition";
        else
            titre3="Combinaison acier";
        // When either area is zero only steel1 is listed. Otherwise both lists appear, headed as B
        // and A directions for a footing or as tensed and compressed steel for the other types.
        // The lists are built before the dialog opens.
        if(steel1*steel2==0)
            Comb=Combinaison(steel1);
        else {
            if(str==5){
                if (Lang == 1)
                    Comb="B DIRECTION \n\n"+Combinaison(steel1)+"\n\n--------------------\n" +
                            "A DIRECTION \n\n"+Combinaison(steel2);
                else
                    Comb="DIRECTION DE B \n\n"+Combinaison(steel1)+"\n\n--------------------\n" +
                            "DIRECTION DE A \n\n"+Combinaison(steel2);
            }
            else {
                if (Lang == 1)
                    Comb="TENSED STEEL \n\n"+Combinaison(steel1)+"\n\n--------------------\n" +
                            "COMPRESSED STEEL \n\n"+Combinaison(steel2);
                else
                    Comb="ACIER TENDU \n\n"+Combinaison(steel1)+"\n\n--------------------\n" +
                            "ACIER COMPRIME \n\n"+Combinaison(steel2);
            }

        }
        m.setPositiveButton(oui, new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) {}});
        m.setNeutralButton(neu, new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) {
            Nom();
        }});

        m.setNegativeButton(non, new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) {
            MsgBox(titre3, Comb);
        }});
        m.show();

    }

    private void Nom(){

        String setTitle, setMessage, oui = "Ok";
        if(Lang==1) {
            setTitle="Concrete element's name";
            setMessage="Enter the concrete elemen's name";
        }
        else {
            setTitle="Nom de l'élément béton";
            setMessage="Entrez le nom de l'élément béton";
        }

        AlertDialog.Builder m = new AlertDialog.Builder(this);

        m.setTitle(setTitle);
        m.setMessage(setMessage);
        // The EditText becomes the dialog's body; its text is read only when OK is pressed.
        final EditText input = new EditText(this);
        m.setView(input);

        m.setPositiveButton(oui, new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
            // The typed text is not checked before it is stored and saved.
            Nom=input.getText().toString();
            Save(Nom);

        }});

        m.show();

    }

    /**
     * Fills L1 to L30 in English when Lang is 1, otherwise in French, then writes them into the
     * labels and radio buttons.
     */
    public void Traduction() {
        if(Lang==1) {
            L1="Loads";
            L2="Characteristics of steel";
            L3="Steel type";
            L4="Smooth round";
            L5="High adherance";
            L6="Characteristics of Concrete";
            L7="Age";
            L8="Days";
            L9="Conditions cracking";
            L10="Cracking little harm";
            L11="Detrimental cracking";
            L12="Very detrimental cracking";
            L13="Loading time";
            L14="Over 24";
            L15="Between 1 hour and 24";
            L16="Less than 1 hour";
            L17="Case chargment";
            L18="General case";
            L19="Accidental case";
            L20="Position of the pole";
            L21="Post bank";
            L22="Neighbor Post bank";
            L23="Middle Pole";
            L24="Dimensions";
            L25="Calculation";
            L26="Rectangular section";
            L27="Cylindrical section";
            L28="Conditions and environment";
            L29="Combinations ELU/ELS";
            L30="Charges Own/Operations";

        }
        else {
            L1="Charges";
            L2="Caractéristiques de l'acier";
            L3="Type d'acier";
            L4="Rond lisse";
            L5="Haute Adhérance";
            L6="Caractéristiques du béton";
            L7="Age";
            L8="Jours";
            L9="Conditions de fissuration";
            L10="Fissuration peu préjudiciable";
            L11="Fissuration préjudiciable";
            L12="Fissuration très préjudiciable";
            L13="Durée du chargement";
            L14="Plus de 24h";
            L15="Entre 1h et 24h";
            L16="Moins de 1h";
            L17="Cas de chargment";
            L18="Cas général";
            L19="Cas accidentelle";
            L20="Position du poteau";
            L21="Poteau de rive";
            L22="Poteau voisin de rive";
            L23="Poteau intermédiaire";
            L24="Dimensions";
            L25="Calcul";
            L26="Section rectangulaire";
            L27="Section cylindrique";
            L28="Conditions et environement";
            L29="Combinaisons ELU/ELS";
            L30="Charges Propre/Exploitation";

        }
        Charg.setText(L1);
        Sres.setText(L2);
        Bstyle.setText(L3);
        Blisse.setText(L4);
        Bha.setText(L5);
        Bres.setText(L6);
        Age.setText(L7);
        Uage.setText(L8);
        Condf.setText(L9);
        Fpp.setText(L10);
        Fp.setText(L11);
        Ftp.setText(L12);
        Dchar.setText(L13);
        D24h.setText(L14);
        D124h.setText(L15);
        D1h.setText(L16);
        Cas.setText(L17);
        Cgen.setText(L18);
        Cacc.setText(L19);
        Position.setText(L20);
        Priv.setText(L21);
        Pvriv.setText(L22);
        Pint.setText(L23);
        Dime.setText(L24);
        Calculate.setText(L25);
        Rec.setText(L26);
        Cyl.setText(L27);
        Cond.setText(L28);
        Us.setText(L29);
        Pq.setText(L30);
    }
    /**
     * Derives the material values shared by all five calculations. Below 28 days fcj follows one
     * of two age curves. For j = 7 and fc28 = 25: 7/(4.76 + 5.81) ≈ 0.662, so fcj ≈ 16.56. Then
     * ftj = 0.6 + 0.06·fcj, giving 2.1 for fcj = 25.
     */
    private void BétonArmé (){

        // This local int shadows the double field j; the age is truncated to whole days.
        int j=(int)age;
      //Calcul des contraintes
        if (j >= 28) {
            fcj = fc28;
        }
        else {
            if (fc28 <= 40)
                fcj = (j / (4.76 + 0.83 * j)) * fc28;
            else
                fcj = (j * fc28) / (1.4 + 0.95 * j);
        }
        ftj = 0.6 + 0.06 * fcj;
        // General loading uses 1.5 and 1.15; accidental loading uses 1.15 and 1.
        if (Cond3 == 1) {
            gamab = 1.5;
            gamas = 1.15;
        } else {
            gamab = 1.15;
            gamas = 1;
        }
        // Service steel stress by cracking class. For fe = 400 and µ·ftj = 1.6·2.1: class 2 gives
        // min(266.7, 110·1.833) ≈ 201.6, and class 3 gives 0.8·min(200, 90·1.833) ≈ 132.0. Class 1
        // keeps fe.
        if (Cond1 == 1)
            fsser = fe;
        if (Cond1 == 2)
            fsser = Math.min((2 * fe) / 3, 110 * Math.pow(µ * ftj, 0.5));
        if (Cond1 == 3)
            fsser = 0.80 * Math.min((1 * fe) / 2, 90 * Math.pow(µ * ftj, 0.5));
        if (Cond2 == 1)
            o = 1;
        if (Cond2 == 2)
            o = 0.9;
        if (Cond2 == 3)
            o = 0.85;
        // For example fe = 400 and gamas = 1.15 give fsu ≈ 347.8; fcj = 25, o = 1 and gamab = 1.5
        // give fbu ≈ 14.17, which fbser takes as well.
        fsu = fe / gamas;
        fbser = fbu = (0.85 * fcj) / (o * gamab);

    }

    /**
     * Designs a compressed post from Nu, lamda, Br, P and sec, all prepared by Ok5.
     */
    private void Poteau() {
        //Calcul de Ath pour le poteau
    j=(int)age;
        h=c/100;

        // The load is amplified by 1.15 for position 3 and 1.10 for position 2, then divided by
        // 1000. For example Nu = 1000 at position 3 gives Nup = 1.15.
        if (Pos == 3)
            Nup=1.15*Nu/1000;
        if (Pos == 2)
            Nup=1.10*Nu/1000;
        if (Pos == 1)
            Nup=Nu/1000;

            ToastShort("h "+Float(h,3));
        // Reduction factor from slenderness: lamda = 24.25 gives 0.85/(1 + 0.2·0.480) ≈ 0.776.
        // Above 50 the other curve applies, for example lamda = 70 gives 0.6·(50/70)² ≈ 0.306.
        if (lamda <= 50.0)
            alpha = 0.85 / (1 + 0.2 * Math.pow((lamda / 35.0), 2.0));
        else
            alpha = 0.6 * Math.pow((50 / lamda),2);
        // Ages strictly between 28 and 90 divide alpha by 1.1 and ages under 28 divide it by 1.2;
        // exactly 28 days or 90 and over leave it unchanged.
        if (28 < j && j < 90)
            alpha = alpha / 1.1;
        else if (j < 28)
            alpha = alpha / 1.2;
        // BétonArmé must run before the next line, which reads gamas, o and gamab from it.
        BétonArmé();
        Ath=10000*(gamas/fe*(Nup/alpha-(Br*fc28/(9000*o*gamab))));

        // Minimum steel is the larger of 4 per 100 units of perimeter and 0.2 percent of the
        // section: P = 120 and sec = 900 give 4.8 and 1.8, so Amin = 4.8.
        Ap = (4 * P) / 100;
        Aminc = (0.2 * sec /100);
        Amin = Math.max(Ap, Aminc);
        A=Math.max(Amin, Ath);
        // Above 5 percent of the concrete section (45 for sec = 900) only a plain message appears,
        // without the combination or save buttons.
        if (A > (sec * 5/100))

            if(Lang==1)
                MsgBox("Results", "Section steel theoretical Ath: "+ Float(Ath,2)+ "cm\u00b2 \n Section Steel Min:"+ Float(Amin,2)+ "cm\u00b2 \n So the steel section of dimensionnent: " + Float(A,2)+" cm\u00b2 \n concrete section must be increased as the steel section is greater than 5%.");
            else
                MsgBox("Résultats", " Section acier théorique Ath: "+Float(Ath,2)+" cm\u00b2 \n Section acier Min: "+Float(Amin,2)+" cm\u00b2.\n D'où la section d'acier de dimensionnent: "+Float(A,2)+" cm\u00b2.\n La section béton doit être augmenté car la section d'acier est supérieur à 5%.");
        else {
                if (Lang == 1)
                    ResultBox("Results", "Section steel theoretical Ath: " + Float(Ath, 2) + "cm\u00b2 \n Section Steel Min:" + Float(Amin, 2) + "cm \u00b2 \n So the steel section of dimensionnent: " + Float(A, 2) + " cm\u00b2 \n the percentage of steel in the concrete section. " + Float(((100 * A) / sec), 2) + "% ",A,0.0);
                else
                    ResultBox("Résultats", " Section acier théorique Ath: " + Float(Ath, 2) + " cm\u00b2 \n Section acier Min: " + Float(Amin, 2) + " cm\u00b2.\n D'où la section d'acier de dimensionnent: " + Float(A, 2) + " cm\u00b2.\n Le pourcentage d'acier dans la section de beton: " + Float(((100 * A) / sec), 2) + " %",A,0.0);
            }
    }

    /**
     * Designs a tie in pure tension. For Nu = 500 and fsu = 347.8, Asu ≈ 14.38; for Ns = 350 and
     * fsser = 201.6, Asser ≈ 17.36. The non-fragility area sec·ftj/fe = 900·2.1/400 ≈ 4.73, so
     * 17.36 is retained.
     */
    private void Tirrant (){

        BétonArmé ();
        Asu=1000*Nu/(fsu*100);
        Asser=1000*Ns/(fsser*100);
        A=Math.max(Asu, Asser);
        if (Lang ==1)
            ResultBox("Results", "Section ELU: "+Float(Asu,2)+"cm\u00b2 \n Section ELS: "+Float(Asser,2)+"cm\u00b2 \n Section of Not fragility condition. "+Float(sec*ftj/fe,2)+"cm\u00b2 \n Section to implement: "+Float(Math.max(A, sec*ftj/fe),2) +" cm\u00b2.",Math.max(A, sec*ftj/fe),0.0);
        else
            ResultBox("Résultats", " Section ELU: "+Float(Asu,2)+" cm\u00b2.\n Section ELS: "+Float(Asser,2)+" cm\u00b2.\n Section de Condition de Non fragilité: "+Float(sec*ftj/fe,2)+" cm\u00b2.\n La section à mettre en œuvre: "+ Float(Math.max(A, sec*ftj/fe),2) + " cm\u00b2." ,Math.max(A, sec*ftj/fe),0.0);

    }
    private void PoutreR (){
        double ul=0;
        // ul is a step function of fe with two columns chosen by gamas; fe above 400 falls in the
        // last band. gamas must already be set, which BétonArmé, run first, does.
        BétonArmé ();
        if (fe <= 215)
            if (gamas == 1)
                ul = 0.425;
            else
                ul = 0.432;
        if ((215 < fe) & (fe <= 235))
            if (gamas == 1)
                ul = 0.420;
            else
                ul = 0.427;
        if ((235 < fe) & (fe <= 400))
            if (gamas == 1)
                ul = 0.379;
            else
                ul = 0.392;
        if ((400 < fe))
            if (gamas == 1)
                ul = 0.358;
            else
                ul = 0.372;
        // The bending moment comes from the tab-1 value Nu.
        double Mu=Nu,d=Ns;
        double ep=3;
        //----------h=b;----------------------------------------
        h=b;
        // Asc starts at 0.0, so the single-steel branch stores a zero compressed area for Save.
        double u,Ast=0.0,MR,Mr,d2,Asc=d2=0.0,z,alphal;

        M=Nu;
        f2=fsu;
        // Effective depth is the smaller of 0.9·h and h − 5. h = 50 gives 45 either way, h = 60
        // gives 54, and h = 40 gives 35.
        this.d=Math.min(0.9*h, h-ep-2);

        // Reduced moment with cm turned into m and the moment scaled by 10⁻³. For Mu = 150, width
        // a = 30, d = 45 and fbu = 14.17, the denominator is 0.3·0.2025·14.17 ≈ 0.861, so u ≈
        // 0.174.
        u=Math.pow(10,-3)*Mu/(a*Math.pow(10,-2)*Math.pow(this.d*Math.pow(10,-2),2)*fbu);
        ToastShort("b= "+String.valueOf(b)+"; d= "+String.valueOf(this.d)+"; fbu= "+String.valueOf(fbu));
        ToastShort("u= "+String.valueOf(u));
        ToastShort("ul= "+String.valueOf(ul));

        //cas 1 acier simple
        if (u<=ul){
            // With u = 0.174: alpha = 1.25·(1 − sqrt(0.652)) ≈ 0.241, z = 45·(1 − 0.096) ≈ 40.66,
            // and Asu = 150000/(347.8·40.66) ≈ 10.61.
            alpha=1.25*(1-Math.pow(1-2*u,0.5));
            z=this.d*(1-0.4*alpha);
            Asu=(M*Math.pow(10,3)/(f2*z));
            Ast=Asu;
            if(Lang==1){ToastShort("No compressed steel");
                ResultBox("Result",  "Steel section: " + Float(Asu,2) + " cm\u00b2." ,Asu,0.0);}
            else {ToastShort("Pas d'acier comprimé");
                ResultBox("Resultat",  "Section d'acier: "+Float(Asu,2)+ " cm\u00b2." ,Asu,0.0);}
        } else {
            //Cas2 acier comprimé
            MR=a*ul*this.d*this.d*fbu*Math.pow(10,-3);
            Mr=M-MR;
            d2= 0.10*this.d;
            alphal=1.25*(1-Math.pow(1-2*ul,0.5));
            Asc=Math.pow(10,3)*Mr/(f2*(this.d-d2));
            Ast=Asc+(MR/(f2*this.d*(1-0.4*alphal))*Math.pow(10,3));
            if (Lang == 1) {
                ToastShort("Compressed Steel");ToastShort("fsser= " + Float(fsser,3));ToastShort("fsu= " + Float(fsu,3));ToastShort("MR= " + Float(MR,3));ToastShort("Alphal= " + Float(alphal,3));
                ResultBox("Result" + etat, "Compressed steel Section: "+Float(Asc,2)+" cm\u00b2 \nTensed Steel section: "+Float(Ast,2)+" cm\u00b2." ,Ast,Asc);
            } else {
                ToastShort("Acier comprimé");ToastShort("fsu= " + Float(fsu,3));ToastShort("MR= " + Float(MR,3));ToastShort("Alphal= " + Float(alphal,3));
                ResultBox("Resultat" + etat, "Section d'acier comprimée: "+Float(Asc,2)+" cm\u00b2\nSection d'acier tendue : " + Float(Ast,2) + " cm\u00b2." ,Ast,Asc);
            }
        }
        // Kept in fields so Save can store the last beam result.
        UL=ul;U=u;AST=Ast;ASC=Asc;
    }

    private void PoutreT (){
        double ul=0,u=0,MR,Mr,d2,Asc=d2=0.0,z,Ast=Asc;
        double xl,alphal;
        double Md=0;
        BétonArmé ();
        if (fe <= 215)
            if (gamas == 1)
                ul = 0.425;
            else
                ul = 0.432;
        if ((215 < fe) & (fe <= 235))
            if (gamas == 1)
                ul = 0.420;
            else
                ul = 0.427;
        if ((235 < fe) & (fe <= 400))
            if (gamas == 1)
                ul = 0.379;
            else
                ul = 0.392;
        if ((400 < fe))
            if (gamas == 1)
                ul = 0.358;
            else
                ul = 0.372;
        double Mu=Nu;
        // b0 and h0 are the entered values that Ok5 keeps in c and D; this.d is overwritten below
        // with the effective depth.
        double ep=3,d=Ns;
        //----------h=b----------------------------------------
        double b0=c,h0=D;
        h=b;

        M=Nu;
        f2=fsu;
        this.d=Math.min(0.9*h, h-ep-2);
        //Moment de la table de compression
        double Mt =a*h0*fbu*(this.d-h0/2)*Math.pow(10,-3);
        // Below the flange moment the section acts as a rectangle of the flange width, so the
        // rectangular method is reused.
        if(Mu<Mt) {
            if(Lang==1)
                ToastShort("Not full compression of the table");
            else
                ToastShort("Table de compression non entièrement comprimée");
            PoutreR();
        }else {
            if(Lang==1)
                ToastShort("Full compression of the table");
            else
                ToastShort("Table de compression entièrement comprimée");
            // Md is the share of the flange moment carried by the overhangs outside the web width
            // b0, balanced by its own tension steel at lever arm d − h0/2.
            Md=Mt*(a-b0)/a;
            Ast=Md*Math.pow(10,3)/(fsu*(this.d-h0/2));
            // The rest of the moment, Mu − Md, is checked on the web of width b0 against the same
            // limit ul.
            u = Math.pow(10,3)*(Mu-Md)/(this.d*b0*this.d*fbu);
            ToastShort("u= "+String.valueOf(u));
            ToastShort("ul= "+String.valueOf(ul));
            if (u <= ul) {
                //Cas 1 acier simple
                alpha = 1.25 * (1 - Math.pow(1 - 2 * u, 0.5));
                z = this.d * (1 - 0.4 * alpha);
                double Ast2 = (Mu - Md) * Math.pow(10, 3) / (fsu * z);
                if (Lang == 1) {
                            ToastShort("No compressed steel");
                            ResultBox("Result", "Steel section: " +Float(Ast+Ast2, 2) + " cm\u00b2." ,Ast+Ast2,0.0);
                    } else {
                            ToastShort("Pas d'acier comprimé");
                            ResultBox("Resultat", "Section d'acier en traction: " + Float(Ast+Ast2, 2) + " cm\u00b2." ,Ast+Ast2,0.0);
                    }
                } else {
                //Cas 2 acier comprimé
                alphal = 1.25 * (1 - Math.pow(1 - 2 * ul, 0.5));
                // xl is the neutral-axis depth at the limit; it decides below whether the flange
                // lies within the compressed block.
                xl = alphal * this.d;
                MR = a * ul * this.d * this.d * fbu * Math.pow(10, -3);
                Mr = M - MR;
                d2 = 0.10 * this.d;
                alphal = 1.25 * (1 - Math.pow(1 - 2 * ul, 0.5));

                // With the flange inside 0.8·xl, the web takes compressed steel for the excess
                // over the limit moment, added to the overhang steel. A deeper flange hands the
                // case to PoutreR.
                if (h0 <= 0.80 * xl) {
                    MR = ul * b0 * this.d * this.d * fbu * Math.pow(10, -3);
                    Mr = Mu-Md - MR;
                    z = this.d * (1 - 0.4 * alphal);
                    Ast = Ast + Math.pow(10, 3) / fsu * (((Mr) / (this.d - d2)) + (MR / (z)));
                    Asc = Math.pow(10, 3) / fsu * ((Mr) / (this.d - d2));
                    if (Lang == 1) {
                        ToastShort("Compressed Steel");ToastShort("fsser= " + Float(fsser,3));ToastShort("fsu= " + Float(fsu,3));ToastShort("MR= " + Float(MR,3));ToastShort("Alphal= " + Float(alphal,3));
                        ResultBox("Result" + etat, "Compressed steel Section: "+Float(Asc,2)+" cm\u00b2 \nTensed Steel section: "+Float(Ast,2)+" cm\u00b2." ,Ast,Asc);
                    } else {
                        ToastShort("Acier comprimé");ToastShort("fsu= " + Float(fsu,3));ToastShort("MR= " + Float(MR,3));ToastShort("Alphal= " + Float(alphal,3));
                        ResultBox("Resultat" + etat, "Section d'acier comprimée: "+Float(Asc,2)+" cm\u00b2\nSection d'acier tendue : " + Float(Ast,2) + " cm\u00b2." ,Ast,Asc);
                    }
                } else {
                    PoutreR();
                }
            }
        }
        UL=ul;U=u;AST=Ast;ASC=Asc;

    }

    private void EluElsPoutreR (){
        String P[] = getResources().getStringArray(R.array.ELUELS);
        String a;
        if (Lang == 1)
            a="Calculation ULS / ELS";
        else
            a="Calcul à l'ELU/ELS";
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setTitle(a);
        alertdialog.setItems(P, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int choix) {
                if (choix == 0) {
                    M=Nu;
                    f2=fsu;
                    etat=" ELU";
                    PoutreR();

                }
                if (choix == 1) {
                    M=Ns;
                    f2=fsser;
                    etat=" ELS";
                    PoutreR();
                }
            }
        });
        AlertDialog alert = alertdialog.create();
        alert.show();
    }

    /**
     * Footing steel in each direction. For Nu = 1000, gamas = 1.15, B = 200, b = 40, fe = 400 and
     * d = 45: 1000·10·1.15·160/(8·400·45) ≈ 12.78.
     */
    private void Semelle (){
        double A1=a,B1=b,A2=C,B2=D;
        // The effective height is the fifth dimension minus 5, the same value the Ok5 check
        // validated.
        double d=E-5;
        BétonArmé ();
        double Ast=(Nu*10*(gamas)*(B1-B2)/(8*fe*(d)));
        double Asc=(Nu*10*(gamas)*(A1-A2)/(8*fe*(d)));
        ToastLong("Nu=" + Nu + "; B= " + B1 + "; A="+A1+"; b= " + B2 + "; a=" + A2 + "; fe= " + fe + "; d=" + d);
        if (Lang == 1)
            ResultBox("Result" + etat, "A direction steel Section: "+Float(Asc,2)+" cm\u00b2. \n" + "B direction Steel section: " + Float(Ast,2) + " cm\u00b2." ,Ast,Asc);
        else
            ResultBox("Resultat" + etat, "Section d'acier dans le sens de A: "+Float(Asc,2)+" cm\u00b2.\nSection d'acier dans le sens de B : " + Float(Ast,2) + " cm." ,Ast,Asc);
        // Both directions are kept for Save, with B direction in AST and A direction in ASC.
        AST=Ast;ASC=Asc;
    }

    /**
     * Lists bar layouts covering area s, with bar diameters in mm and areas in cm², where one bar
     * gives d²·π/400. For s = 10.61 at d = 16 (2.01 each) n reaches 6 and "6 Ø 16" is listed. Five
     * bars then leave 0.56, giving "5 Ø 16 ; 2 Ø 6" and "5 Ø 16 ; 2 Ø 8"; d1 = 10 needs only one
     * bar and is skipped.
     */
    private String Combinaison (Double s)
    {Integer d = 6, n = 1, d1, m = 1;
     Double s1;
     String CombiAcier = "";

        // Walks the diameters 6, 8, 10, 12, 14, 16, 20, 25, 32, 40; Diametresuivant returns 45
        // after 40, which ends the loop.
        while (d <= 40)
        {while (n * d * d * Math.PI / 400 < s)
              {n++;}
            // Layouts of more than 15 bars are left out.
            if (n <= 15)
                CombiAcier = CombiAcier + "\n" + n + " Ø "+ d;
            // The remainder after n − 1 bars is what a second diameter must cover.
            s1 = s - ((n - 1) * d * d * Math.PI / 400);
            d1 = 6;
            while (d1 <= 40)
                {while (m * d1 * d1 * Math.PI / 400 < s1)
                        m++;
                    // Mixed layouts are listed only with at least one main bar, at most 15 main
                    // bars and more than one extra bar. When s is 0, every diameter lists "1 Ø d"
                    // and no mix.
                    if (n - 1 != 0 && n <= 15 && m != 1)
                        CombiAcier = CombiAcier + "\n" + (n - 1) + " Ø " + d + " ; " + m + " Ø " + d1 ;
                    // m must return to 1 for each second diameter, as n does after each main
                    // diameter.
                    d1 = Diametresuivant(d1);m = 1;
                 }
                d = Diametresuivant(d);
                n = 1;
         }
    return CombiAcier;
    }
    /**
     * Next diameter in the series used by Combinaison; 40 leads to 45, which stops its loops, and
     * any value outside the series gives 8.
     */
    private Integer Diametresuivant (int d)
    {
        Integer di = 8;
        if (d == 6)
            di = 8;
        if (d == 8)
            di = 10;
        if (d == 10)
            di = 12;
        if (d == 12)
            di = 14;
        if (d == 14)
            di = 16;
        if (d == 16)
            di = 20;
        if (d == 20)
            di = 25;
        if (d == 25)
            di = 32;
        if (d == 32)
            di = 40;
        if (d == 40)
            di = 45;
        return di;
           }

    /**
     * Builds a multi-line summary from the labels of the current Cond1, Cond2 and Cond3 choices.
     * The post position is added only for posts, and the "Charge: " prefix is the same in both
     * languages.
     */
    private String Conditions (){
        String Text = "";
        if(Cond1==1) {
            Text = Text + L10+"\n";
        }
        if(Cond1==2) {
            Text = Text + L11+"\n";
        }
        if(Cond1==3) {
            Text = Text + L12+"\n";
        }
        if(Cond2==1) {
            Text = Text + L14+"\n";
        }
        if(Cond2==2) {
            Text = Text + L15+"\n";
        }
        if(Cond2==3) {
            Text = Text + L16+"\n";
        }
        if(Cond3==1) {
            Text = Text + "Charge: "+L18+"\n";
        }else {
            Text = Text + "Charge: "+L19+"\n";
        }
        if(str==1) {
            if (Pos == 1) {
                Text = Text + L21 + "\n";
            }
            if (Pos == 2) {
                Text = Text + L22 + "\n";
            }
            if (Pos == 3) {
                Text = Text + L23 + "\n";
            }
        }
        return Text;
    }

    /**
     * Opens a DBHelper for each save and writes one row whose slot meanings depend on str. Types 1
     * and 4 put lamda, Pos, alpha, Ath and A where types 2 and 3 put UL, U, 0.0, AST and ASC. Type
     * 5 puts E − 5 in µ's slot and F in lamda's. The toast appears only when insertItem returns
     * true.
     */
    private void Save(String Name){
        mydb = new DBHelper(this);
        double section;
        conditions=Conditions();
        // Section shape flag: 0.0 for circular and 1.0 otherwise, stored only for types 1 and 4.
        if (Cyl.isChecked()){
            section=0.0;
        }else {
            section=1.0;
        }
        if ((str==1)||(str==4)){
            if(mydb.insertItem(Name,Nu, Ns, a, b,C, D, E,  fe,  µ,  fc28,  age,  Float(fbu,2),  Float(fsu,2),  Float(lamda,2),  Pos,  alpha,  Float(Ath,2),  Float(A,2),  str,  conditions, section,0.0,0.0,0.0,0.0,0.0,0.0))
                ToastShort("Saved");
        }
        if ((str==2)||(str==3)){
            if(mydb.insertItem(Name,Nu, Ns, a, b, C, D, E, fe, µ, fc28, age, Float(fbu, 2), Float(fsu, 2), UL, U, 0.0, Float(AST, 2), Float(ASC, 2),str, conditions,0.0,0.0,0.0,0.0,0.0,0.0,0.0))
                ToastShort("Saved");

        }
        if (str==5){
            if(mydb.insertItem(Name,Nu, Ns,a,b,C, D, E, fe, E-5, fc28, age, Float(fbu, 2),  Float(fsu, 2),  F,  U, 0.0, Float(AST, 2), Float(ASC, 2), str, conditions, 0.0,0.0,0.0,0.0,0.0,0.0,0.0))
                ToastShort("Saved");
        }
    }
    /**
     * The cast requires the atlante drawable to be an animation list, otherwise it throws
     * ClassCastException. Tapping the banner opens the address held in a string resource with an
     * ACTION_VIEW intent.
     */
    private void PUBAdGran(){
        LinearLayout bannieregran = (LinearLayout)findViewById(R.id.pub);
        bannieregran.setBackgroundResource(R.drawable.atlante);
        AnimationDrawable  bannieregranAnimation = (AnimationDrawable)bannieregran.getBackground();
        bannieregranAnimation.start();
        bannieregran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.atlanteengineering)));
                startActivity(search);
            }
        });}
    private void PUBAdmob(){
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.pub);
        layout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());}
    }
