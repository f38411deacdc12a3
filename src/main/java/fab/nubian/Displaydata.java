/*
 * Shows one saved structural calculation record, picked by the "id" intent extra, in a fixed
 * layout of labels with banner and interstitial ads. onCreate first calls Saved, which inflates
 * the layout, attaches the banner and binds every view field; only after that can the record be
 * written into those fields. The row is read through DBHelper.getData, and its "structure" code (1
 * or 4, 2 or 3, 5) decides which captions, units, visible fields and sketch image are used. The
 * options menu uses the same id extra to pick between two menus, and showInterstitial falls back
 * to a full-screen promo layout when no interstitial is ready.
 */
package fab.nubian;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the bound views as fields so that Saved can fill them once and onCreate can write into
 * them afterwards.
 */
public class Displaydata extends Activity {
	private InterstitialAd mInterstitialAd;
	private DBHelper mydb ;
	TextView name ;
	TextView phone;
	TextView email;
	TextView street ;
	TextView place;
	/**
	 * Lang selects the caption language: 1 gives English captions and any other value gives French
	 * ones. Them is read from the intent but not used by the code below.
	 */
	int Lang, Them;
	int from_Where_I_Am_Coming = 0;
	/**
	 * Set to the id of the loaded record. It stays 0 when no record is shown.
	 */
	int id_To_Update = 0;
	TextView Savaci;TextView Savstruc;TextView Savels;TextView Savelu;TextView Savfis;TextView Sava;TextView Savdim;TextView Savcas;TextView Savas1;TextView Savas2;TextView Savu;TextView Savalpha;TextView Savlaul;TextView Savfe;TextView Savage;TextView Savfc28;TextView Savfbu;
	TextView Savfsu;TextView Save;TextView Savb;TextView Savc;TextView Savd;TextView Savbet;TextView Savcon;TextView Savok;TextView Savsec;TextView Savvali;TextView Savtem;TextView Savpos;TextView Savharl; ImageView Savisec;
	private AdView mAdView;
	Double ELS[],ELU[],a[],b[],c[],d[],e[],fe[],fc28[],fbu[],fsu[],laul[],u[],alpha[],as1[],as2[];
	int age[],cas[],fis[],pos[],tem[];
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before any setText below, because the Sav* fields stay null until Saved binds
		// them.
		Saved();
		
		// The fallback passed to getIntExtra is the field's own value, which is still 0 here. A
		// missing "Langue" extra therefore gives French captions.
		Lang = getIntent().getIntExtra("Langue", Lang);
		Them = getIntent().getIntExtra("Theme", Them);
		
		// The interstitial is created and a load is requested right away. It is only ever
		// displayed through showInterstitial.
		mInterstitialAd = newInterstitialAd();
		loadInterstitial();
		
		mydb = new DBHelper(this);

		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			// getInt returns 0 when the key is absent. Only positive ids load a record, so an id
			// of 0 or a negative id leaves the layout with its default texts.
			int Value = extras.getInt("id");
			if(Value>0){
				
				Cursor rs = mydb.getData(Value);
				id_To_Update = Value;
				rs.moveToFirst();
    			
    			// Every column is read as a string. harl, structure and param1 are parsed later
    			// with Double.valueOf, so non-numeric text in any of them throws
    			// NumberFormatException.
    			String nam = rs.getString(rs.getColumnIndex("name"));
				String elu = rs.getString(rs.getColumnIndex("elu"));
				String els = rs.getString(rs.getColumnIndex("els"));
				String a = rs.getString(rs.getColumnIndex("a"));
				String b = rs.getString(rs.getColumnIndex("b"));
				String c = rs.getString(rs.getColumnIndex("c"));
				String d = rs.getString(rs.getColumnIndex("d"));
				String e = rs.getString(rs.getColumnIndex("e"));
				String fe = rs.getString(rs.getColumnIndex("fe"));
				String harl = rs.getString(rs.getColumnIndex("harl"));
				String fc28 = rs.getString(rs.getColumnIndex("fc28"));
				String age = rs.getString(rs.getColumnIndex("age"));
				String fbu = rs.getString(rs.getColumnIndex("fbu"));
				String fsu = rs.getString(rs.getColumnIndex("fsu"));
				String laul = rs.getString(rs.getColumnIndex("laul"));
				String u = rs.getString(rs.getColumnIndex("u"));
				String alpha = rs.getString(rs.getColumnIndex("alpha"));
				String as1 = rs.getString(rs.getColumnIndex("as1"));
				String as2 = rs.getString(rs.getColumnIndex("as2"));
				String structure = rs.getString(rs.getColumnIndex("structure"));
				String conditions = rs.getString(rs.getColumnIndex("condition"));
				String section = rs.getString(rs.getColumnIndex("param1"));
				String Acier, Béton, steel,steel2,steel3,concret,jour; 
				// All values are copied into locals first, so the cursor can be closed before any
				// UI work starts.
				if(!rs.isClosed()) rs.close();
             	 if(Lang==1){
             		Acier="Steel ELU: ";Béton="Concrete ELU: ";
            		steel="Steel resistance: ";steel2="Steel higth adhérance";steel3="Steel smooth round";concret="Concrete resistance: ";jour=" days"; 
            	}else{
            		Acier="Acier ELU: ";Béton="Béton ELU: ";
            		steel="Resistance acier: ";steel2="Acier haute adhérance";steel3="Acier rond lisse";concret="Resistance béton: ";jour=" jours";
            	}
				Savstruc.setText(nam);
				// Only a harl value equal to exactly 1.6 gives the high-bond caption. For example,
				// "1.6" or "1.60" picks steel2, while "2" or "1.5" picks steel3.
				Savfe.setText(steel+fe+" MPa");if(Double.valueOf(harl)==1.6){Savharl.setText(steel2);}else{Savharl.setText(steel3);}
				Savfc28.setText(concret+fc28+" MPa");Savage.setText("Age "+age+jour);
				Savfbu.setText(Béton+fbu+" MPa");Savfsu.setText(Acier+fsu+" MPa");
				Savfis.setText(conditions);
				// Codes 1 and 4 share the section layout. Code 4 additionally hides the third
				// dimension, alpha and lambda.
				if(Double.valueOf(structure)==1.0 || Double.valueOf(structure)==4.0){
					if(Double.valueOf(section)==1){ //Section rectangulaire si 1, sinon section ronde
						Sava.setText("a= "+a+" cm");Savb.setText("b= "+b+" cm");Savc.setText("h= "+c+" cm");Savd.setText("d= "+d+" cm");Save.setText("e= "+e+" cm");
						// These structures show only the first two or three dimensions, so d and e
						// are filled but hidden.
						Savd.setVisibility(View.INVISIBLE);Save.setVisibility(View.INVISIBLE);
						if(Double.valueOf(structure)==4.0){Savc.setVisibility(View.INVISIBLE);}
						Savisec.setImageDrawable(getResources().getDrawable(R.drawable.isection_rec));
					}else{
						Sava.setText("D= "+a+" cm");Savb.setText("h= "+b+" cm");Savc.setVisibility(View.INVISIBLE);Savd.setText("d= "+d+" cm");Save.setText("e= "+e+" cm");
						Savd.setVisibility(View.INVISIBLE);Save.setVisibility(View.INVISIBLE);
						if(Double.valueOf(structure)==4.0){Savb.setVisibility(View.INVISIBLE);Savc.setVisibility(View.INVISIBLE);}
						Savisec.setImageDrawable(getResources().getDrawable(R.drawable.isection_rond));
					}
					// For these codes the loads are forces in KN. U is hidden, and as1 and as2 are
					// shown without a position label.
					Savels.setText("Charge ELS= "+els+" KN");Savelu.setText("Charge ELU= "+elu+" KN");Savalpha.setText("Alpha= "+alpha);
					if(Double.valueOf(structure)==4.0){Savalpha.setVisibility(View.INVISIBLE);} Savlaul.setText("Lamda= "+laul);
					if(Double.valueOf(structure)==4.0){Savlaul.setVisibility(View.INVISIBLE);} Savu.setVisibility(View.INVISIBLE);Savas1.setText(as1+" cm²");Savas2.setText(as2+" cm²");
				}
				// Codes 2 and 3 show moments in KN.m. as1 is the lower steel area (Inf.) and as2
				// the upper one (Sup.), and laul is captioned as the limit value next to U.
				if(Double.valueOf(structure)==2.0||Double.valueOf(structure)==3.0){
					Savels.setText("Charge ELS= "+els+" KN.m");Savelu.setText("Charge ELU= "+elu+" KN.m");
					Savalpha.setVisibility(View.INVISIBLE); Savlaul.setText("Ulimint= "+laul); Savu.setText("U= "+u);
					Savas1.setText("Inf. "+as1+" cm²");Savas2.setText("Sup. "+as2+" cm²");
					// Code 2 is a rectangular beam with only b and h visible.
					if(Double.valueOf(structure)==2.0){
						Sava.setText("b= "+a+" cm");Savb.setText("h= "+b+" cm");
						Savc.setVisibility(View.INVISIBLE);Savd.setVisibility(View.INVISIBLE);
						Save.setText("e= "+e+" cm");Savd.setVisibility(View.INVISIBLE);Save.setVisibility(View.INVISIBLE);
						Savisec.setImageDrawable(getResources().getDrawable(R.drawable.ipoutre_rec));
					}
					// Code 3 fills four dimensions, b, h, b0 and h0, and uses the T-beam sketch.
					// Only e is hidden.
					if(Double.valueOf(structure)==3.0){
						Sava.setText("b= "+a+" cm");Savb.setText("h= "+b+" cm");Savc.setText("b0= "+c+" cm");Savd.setText("h0= "+d+" cm");
						Save.setVisibility(View.INVISIBLE);
						Savisec.setImageDrawable(getResources().getDrawable(R.drawable.ipoutre_t));
					}
				}
				// Code 5 shows five dimensions, A, B, a, b and h0. Here as2 is displayed for axis
				// A and as1 for axis B.
				if(Double.valueOf(structure)==5)
				{
					Savels.setText("Charge ELS= "+els+" KN");Savelu.setText("Charge ELU= "+elu+" KN");
					Savalpha.setVisibility(View.INVISIBLE); Savlaul.setVisibility(View.INVISIBLE); Savu.setVisibility(View.INVISIBLE);
					Sava.setText("A= "+a+" cm");Savb.setText("B= "+b+" cm");Savc.setText("a= "+c+" cm");Savd.setText("b= "+d+" cm");Save.setText("h0= "+e+" cm");
					Savisec.setImageDrawable(getResources().getDrawable(R.drawable.isemelle2));
					Savas1.setText("Axe A: "+as2+" cm²");Savas2.setText("Axe B: "+as1+" cm²");
				}
				// This runs for every record, so a structure code outside 1 to 5 still gets its
				// name, materials and conditions, but the dimensions and loads keep their layout
				// defaults.
				Savfis.setText(conditions);
				// GONE also frees the space these rows would take. INVISIBLE, used above, keeps
				// the space reserved.
				Savtem.setVisibility(View.GONE); Savcas.setVisibility(View.GONE); Savpos.setVisibility(View.GONE);
			 	}
			}
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The same id rule as in onCreate applies here. With no extras nothing is inflated, yet
		// returning true still lets the empty menu be shown.
		Bundle extras = getIntent().getExtras();
		if(extras !=null){
			int Value = extras.getInt("id");
			if(Value>0){
				getMenuInflater().inflate(R.menu.menu_display_infos, menu);
			} else {
				getMenuInflater().inflate(R.menu.nubianf, menu);
			}
		}
		return true;
	}
	/**
	 * setContentView replaces the entire view tree. Because of that, this must run before any view
	 * lookup, including the one inside PUBAdmob.
	 */
	public void Saved(){
		setContentView(R.layout.saved);

		PUBAdmob();
		Sava=(TextView) findViewById(R.id.sava);Savaci=(TextView) findViewById(R.id.savaci);
		Savage=(TextView) findViewById(R.id.savage);Savalpha=(TextView) findViewById(R.id.savalpha);
		Savas1=(TextView) findViewById(R.id.savas1);Savas2=(TextView) findViewById(R.id.savas2);
		Savb=(TextView) findViewById(R.id.savb);Savbet=(TextView) findViewById(R.id.savbet);
		Savc=(TextView) findViewById(R.id.savc);Savcas=(TextView) findViewById(R.id.savcas);
		Savcon=(TextView) findViewById(R.id.savcon);Savd=(TextView) findViewById(R.id.savd);
		Savdim=(TextView) findViewById(R.id.savdim);Save=(TextView) findViewById(R.id.save);
		Savels=(TextView) findViewById(R.id.savels);Savelu=(TextView) findViewById(R.id.savelu);
		Savfbu=(TextView) findViewById(R.id.savfbu);Savfc28=(TextView) findViewById(R.id.savfc28);
		Savfe=(TextView) findViewById(R.id.savfe);Savfis=(TextView) findViewById(R.id.savfis);
		Savfsu=(TextView) findViewById(R.id.savfsu);Savharl=(TextView) findViewById(R.id.savharl);
		Savisec=(ImageView) findViewById(R.id.savisec);Savlaul=(TextView) findViewById(R.id.savlaul);
		Savok=(TextView) findViewById(R.id.savok);Savpos=(TextView) findViewById(R.id.savpos);
		Savsec=(TextView) findViewById(R.id.savsec);Savstruc=(TextView) findViewById(R.id.savstruc);
		Savtem=(TextView) findViewById(R.id.savtem);Savu=(TextView) findViewById(R.id.savu);
		Savvali=(TextView) findViewById(R.id.savvali);
	}
	/**
	 * Builds the banner in code and appends it to the container R.id.pub. The container only
	 * exists once the saved layout has been set, which is why Saved calls this method right after
	 * setContentView.
	 */
	private void PUBAdmob(){
		// Créer la AdView.
		mAdView = new AdView(this);
		mAdView.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
		mAdView.setAdSize(AdSize.BANNER);
		// Récupérer le conteneur de la AdView
		LinearLayout layout = (LinearLayout) findViewById(R.id.pub);
		// Ajouter la AdView vue au conteneur layout.
		layout.addView(mAdView);
		//Lancer une annonce
		mAdView.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * The listener callbacks are empty. The outcome of a load is therefore only visible through
	 * isLoaded in showInterstitial.
	 */
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_s));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdClosed() {
			}
		});
		return interstitialAd;
	}
	/**
	 * Replaces the whole screen with a promo layout. Each image opens its link with ACTION_VIEW,
	 * and the fields bound by Saved then point to views that are no longer displayed.
	 */
	private void pubdegransoft(){
		setContentView(R.layout.gransoftpub);
		Button Close = (Button)findViewById(R.id.close_pub);
		ImageView Logo = (ImageView)findViewById(R.id.logo);
		ImageView Bloc1 = (ImageView)findViewById(R.id.bloc1);
		ImageView Bloc2 = (ImageView)findViewById(R.id.bloc2);
		ImageView Bloc3 = (ImageView)findViewById(R.id.bloc3);
		ImageView Bloc4 = (ImageView)findViewById(R.id.bloc4);
		Logo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev#?t=W251bGwsbnVsbCxudWxsLDIxMiwiZmFiLlN0cnVjdHVyZWJhZWwiXQ.."));
				startActivity(intent);
			}
		});
		Bloc1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.seductivity_l)));
				startActivity(intent);
			}
		});
		Bloc2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Nature_l)));
				startActivity(intent);
			}
		});
		Bloc3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.velosslimit_l)));
				startActivity(intent);
			}
		});
		Bloc4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Nubian_l)));
				startActivity(intent);
			}
		});
		Close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
					// Ends the whole process instead of finishing the activity, so no previous
					// screen of the app is returned to.
					System.exit(0);
			}	
		});
	}
	/**
	 * Called without a ready ad, it shows a short toast and switches to the promo layout, after
	 * which the record screen is gone.
	 */
	private void showInterstitial() {
		// Mostrar el Interstitial si esta cargado.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			Toast.makeText(this,"Ad did not load", Toast.LENGTH_SHORT).show();
			pubdegransoft();
		}
	}
	/**
	 * Requires mInterstitialAd to be assigned already. onCreate does that on the line just before
	 * calling this method.
	 */
	private void loadInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
