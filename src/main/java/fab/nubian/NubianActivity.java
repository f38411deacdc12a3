/*
 * Runs the app's main screen, switching between five included panels (structure buttons, saved
 * list, settings, about, promotions) by toggling their visibility. Nav records which panel is
 * shown, so Back either offers to quit or returns to the structure panel. The language and theme
 * choices are read from the activity's private preferences in onCreate, changed on the settings
 * panel, and written back by Sauvegarde on pause, on destroy and on a confirmed exit. Tapping a
 * structure button or a saved entry first shows any loaded interstitial and starts loading a fresh
 * one, then opens another activity with the choice and language as extras. At startup a dialog may
 * offer an update check, based on the day of the month and two counters kept in preferences.
 */
package fab.nubian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NubianActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Replaced by a new, still-loading instance after every show attempt in showAndRecharge, so
	 * only isLoaded tells whether it can be shown.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Assigned in Main; ShowMain only relabels these buttons, so it depends on Main having run
	 * first.
	 */
	Button  Stru,Poteau,Poutret,Poutrer,Tirrant,Semelle;
	/**
	 * s is today's day of the month as two digits; j and js are read from preferences and written
	 * back unchanged by this class.
	 */
	String s,j,js;
	DBHelper mydb;
	/**
	 * str is the structure code 1 to 5 sent to ActiviteTab, set by whichever button was tapped.
	 */
	int str ,rang;
	/**
	 * maj1 and maj2 drive DemandeMAJ and persist across launches through Sauvegarde.
	 */
	int Numero,maj1,maj2;
	String Struc,L1,L2,L3,L4,L5;
	/**
	 * Lang 1 selects English texts and any other value French (default 2); Them 1 checks the white
	 * option and any other value the black one; Nav is the shown panel: 1 main, 2 saved, 3
	 * settings, 4 about, 5 promotions.
	 */
	int Lang,Nav,Them;
	int[] fis ,tem, pos,age,cas;
	Double[] b, d, c, e, u, fbu, laul,fe,as1,as2,fc28,a, alpha,fsu,ELU,ELS;
	Button Exit,About,Settings,Saved;
	private TabHost Tabhost;
	private ListView obj;
	String[] STRUC;
	private AdView mAdView;
	String[][] Enregistrement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		
		// Reglage replaces this listener with one that applies the settings; the other panels hide
		// the button.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
				.setAction("Action", null).show();
			}
		});

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		// The toggle has to be both registered and synced, or the toolbar icon would not match the
		// drawer's open state.
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// Recupere le jour en cours
		Date d = new Date();
		// The pattern "dd" yields a zero-padded day, such as "07" on the seventh, which DemandeMAJ
		// parses as 7.
		SimpleDateFormat f = new SimpleDateFormat("dd");
		s = f.format(d);



		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		// On first launch there is no stored value, so j starts as today's day.
		j = preferences.getString("J", s);
		js = preferences.getString("JS", "0");
		maj1 = preferences.getInt("MAJ1", 0);
		maj2 = preferences.getInt("MAJ2",0);
		// Both defaults of 2 mean French labels and the black option until the user saves other
		// choices.
		Lang = preferences.getInt("Lang", 2);	
		Them = preferences.getInt("Them", 2);
		// Main sets the labels in the stored language, so it runs once Lang is read.
		Main();
		
		// DemandeMAJ reads s, maj1, maj2 and Lang, so it must come after they are loaded.
		DemandeMAJ();

		// Loading starts at launch so an ad may already be ready by the first structure tap.
		mInterstitialAd = newInterstitialAd();
        loadInterstitial();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The exit screens have no drawer.
		if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		}

		else if (Nav == 1) {
			Msgboxexit();
		}
		else
		{
			ShowMain();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String b,c;
		
		if (Lang == 1) 		{ 
			b= "About";
			c= "DevStudio";
		}else
		{
			b= "A Propos"; 
			c= "DevStudio"; 
		}
		// Clearing first keeps items from being added twice if the menu is rebuilt into the same
		// Menu object.
		menu.clear();
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.nubianf, menu);
		// Titles are set after inflating so that they override the titles in the menu resource
		// with the current language.
		menu.findItem(R.id.ap).setTitle(b);
		menu.findItem(R.id.gran).setTitle(c);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		switch (item.getItemId()) {
		case R.id.ap:
			About();
			break;
		case R.id.gran:
			Pub();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}




	@SuppressWarnings("static-access")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		// Ids not matched below do nothing except close the drawer; both nav_main and nav_articles
		// show the structure panel.
		if (id == R.id.nav_main) {
			ShowMain();
		} else if (id == R.id.nav_note) {
			Saved();

		} else if (id == R.id.nav_articles) {
			ShowMain();
		} else if (id == R.id.nav_manage) {
			Reglage();
		}
		else if (id == R.id.nav_about) {
			About();

		} else if (id == R.id.nav_gransof) {
			Pub();
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}


	public void Onglet (){
		// Struc and str must be set before this call, as the button handlers do; the receiver
		// reads the label under "Type", the code under "Type'" (with the apostrophe) and the
		// language under "Langue".
		Intent i = new Intent(this, ActiviteTab.class);
		i.putExtra("Type", Struc);
		i.putExtra("Type'", str);
		i.putExtra("Langue", Lang);
		startActivity(i);
	}

	/**
	 * Finds the five structure buttons and wires their clicks. ShowMain relies on these fields, so
	 * Main must run first.
	 */
	public void Main() {
		// The structure panel is the one visible after setContentView, so Nav starts at 1.
		Nav = 1;
		// Starts the animated banner in the pub container; PUBAdmob later puts an AdView into the
		// same container.
		PUBAdGran();
		Poteau = (Button) findViewById(R.id.poteau);
		Poutrer = (Button) findViewById(R.id.poutrere);
		Poutret = (Button) findViewById(R.id.poutret);
		Tirrant = (Button) findViewById(R.id.tirrant);
		Semelle = (Button) findViewById(R.id.semelle);

		// The same label table is repeated in ShowMain, so a change must be made in both places.
		if (Lang == 1){
			L1="Post";
			L2="Rectangular Beam";
			L3="Beam TE";
			L4="Pulling";
			L5="Sole";
		}
		else{
			L1="Poteau";
			L2="Poutre Rectangulaire";
			L3="Poutre en TE";
			L4="Tirrant";
			L5="Semelle";
		}
		Poteau.setText(L1);
		Poutrer.setText(L2);
		Poutret.setText(L3);
		Tirrant.setText(L4);
		Semelle.setText(L5);

		// Each handler shows or refreshes the interstitial, then sets str and Struc before Onglet
		// reads them; for example, with Lang 2 the second button sends code 2 with "Poutre
		// Rectangulaire".
		Poteau.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				showAndRecharge();
				str = 1;
				Struc = L1;
				Onglet();

			}
		});
		Poutrer.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				showAndRecharge();
				str = 2;
				Struc = L2;
				Onglet();


			}
		});
		Poutret.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				showAndRecharge();
				str = 3;
				Struc = L3;
				Onglet();

			}
		});
		Tirrant.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				showAndRecharge();
				str = 4;
				Struc = L4;
				Onglet();


			}
		});
		Semelle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				showAndRecharge();
				str = 5;
				Struc = L5;
				Onglet();
				About();
			}
		});
	}

	/**
	 * Reapplying the labels here makes a language change from the settings panel visible as soon
	 * as the panel returns.
	 */
	private void ShowMain() {
		Nav = 1;
		findViewById(R.id.include_main).setVisibility(View.VISIBLE);
		findViewById(R.id.include_about).setVisibility(View.GONE);
		findViewById(R.id.include_liste).setVisibility(View.GONE);
		findViewById(R.id.include_pub).setVisibility(View.GONE);
		findViewById(R.id.include_reglage).setVisibility(View.GONE);
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		// Only the settings panel uses the floating button, so each other panel hides it.
		fab.setVisibility(View.INVISIBLE);

		if (Lang == 1){
			L1="Post";
			L2="Rectangular Beam";
			L3="Beam TE";
			L4="Pulling";
			L5="Sole";
		}
		else{
			L1="Poteau";
			L2="Poutre Rectangulaire";
			L3="Poutre en TE";
			L4="Tirrant";
			L5="Semelle";
		}
		Poteau.setText(L1);
		Poutrer.setText(L2);
		Poutret.setText(L3);
		Tirrant.setText(L4);
		Semelle.setText(L5);


	}
	private void ToastShort(String Message){
		Toast.makeText(this, Message, Toast.LENGTH_SHORT).show();
	}

	private void ToastLong(String Message){
		Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
	}

	/**
	 * The ok button only dismisses the dialog.
	 */
	private void MsgBox(String Title, String Message){
		AlertDialog.Builder m = new AlertDialog.Builder(this);
		m.setTitle(Title);
		m.setMessage(Message);
		m.setPositiveButton("ok",
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {

			}         
		});
		m.show();
	}

	/**
	 * Yes saves the preferences and moves to the exit screen; No only dismisses the dialog.
	 */
	private void Msgboxexit(){
		String Title, Message, oui, non;
		String nom = getResources().getString(R.string.app_name);
		if (Lang == 1)
		{
			Title = "Warming";
			Message = "Do you want to exit "+nom+" ?";
			oui = "Yes";
			non = "No";
		}
		else
		{
			Title = "Attention";
			Message = "Voulez vous quitter "+nom+" ?";
			oui = "Oui";
			non = "Non";
		}
		AlertDialog.Builder m = new AlertDialog.Builder(this);
		m.setTitle(Title);
		m.setMessage(Message);
		m.setPositiveButton(oui,
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {
				dialog.cancel();
				// Saving before Sortie matters because the exit screen's tap handler ends the
				// process with System.exit, which runs no further lifecycle callbacks.
				Sauvegarde();
				Sortie();
			}         
		});
		m.setNegativeButton(non,
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {
				dialog.cancel();
			}         
		});
		m.show();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Saving on pause keeps the settings even if the process is killed later without
		// onDestroy.
		Sauvegarde();
	}

	@Override
	public void onDestroy() {
		Sauvegarde();
		super.onDestroy();
	}

	/**
	 * The keys must match those read in onCreate; commit writes synchronously, so the values are
	 * stored when this returns.
	 */
	public void Sauvegarde(){

		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("Lang", Lang);
		editor.putInt("Them", Them);
		editor.putString("J", j);
		editor.putString("JS", js);
		editor.putInt("MAJ1", maj1);
		editor.putInt("MAJ2", maj2);
		
		editor.commit();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("navigateur",Nav);
		
	}
	public void Saved(){
		findViewById(R.id.include_main).setVisibility(View.GONE);
		findViewById(R.id.include_about).setVisibility(View.GONE);
		findViewById(R.id.include_liste).setVisibility(View.VISIBLE);
		findViewById(R.id.include_pub).setVisibility(View.GONE);
		findViewById(R.id.include_reglage).setVisibility(View.GONE);
		Nav = 2;
		// Puts a fresh banner into the pub container in place of the animated one from PUBAdGran.
		PUBAdmob();
		showAndRecharge();
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setVisibility(View.INVISIBLE);

		mydb = new DBHelper(this);
		// The list shows whatever getAllItem returns, rebuilt from the database each time this
		// panel opens.
		ArrayList array_list = mydb.getAllItem();
		ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, array_list);
		obj = (ListView)findViewById(R.id.listView1);
		obj.setAdapter(arrayAdapter);
		obj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				showAndRecharge();
				// The zero-based list position plus one is sent as the id, so the third row, at
				// position 2, opens id 3.
				int id_To_Search = arg2 + 1;
				Bundle dataBundle = new Bundle();
				dataBundle.putInt("id", id_To_Search);
				Intent intent = new Intent(getApplicationContext(),Displaydata.class);
				intent.putExtras(dataBundle);
				// Displaydata receives the language under "Langue" and the theme under "Theme"
				// next to the id bundle.
				intent.putExtra("Langue", Lang);
				intent.putExtra("Theme", Them);
				startActivity(intent);
			}
		});
	}

	private void About() {
		Nav = 4;
		findViewById(R.id.include_main).setVisibility(View.GONE);
		findViewById(R.id.include_about).setVisibility(View.VISIBLE);
		findViewById(R.id.include_liste).setVisibility(View.GONE);
		findViewById(R.id.include_pub).setVisibility(View.GONE);
		findViewById(R.id.include_reglage).setVisibility(View.GONE);

		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setVisibility(View.INVISIBLE);
		TextView About= (TextView)findViewById(R.id.aboutt);
		// The about text comes from separate string resources for each language; the version label
		// is "V" followed by the versionName resource.
		if (Lang == 1) About.setText(getResources().getString(R.string.about_a));
		else About.setText(getResources().getString(R.string.about_f));
		TextView Version= (TextView)findViewById(R.id.aboutv);
		Version.setText("V"+getResources().getString(R.string.versionName));
		
		Button OtherApps = (Button) findViewById(R.id.gransoft2);
		// The listener is set again each time the panel opens, replacing the previous one.
		OtherApps.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://developer.example/apps"));
				startActivity(search);
			}
		});

	}

	private void Reglage(){
		Nav = 3;
		findViewById(R.id.include_main).setVisibility(View.GONE);
		findViewById(R.id.include_about).setVisibility(View.GONE);
		findViewById(R.id.include_liste).setVisibility(View.GONE);
		findViewById(R.id.include_pub).setVisibility(View.GONE);
		findViewById(R.id.include_reglage).setVisibility(View.VISIBLE);
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		// This is the only panel that shows the floating button, which applies the settings.
		fab.setVisibility(View.VISIBLE);
		final Button OkSettings = (Button) findViewById(R.id.oksettings);
		final RadioButton Ang=(RadioButton) findViewById(R.id.ang);
		final RadioButton Fra=(RadioButton) findViewById(R.id.fra);
		final RadioButton Whi=(RadioButton) findViewById(R.id.whi);
		final RadioButton Bla=(RadioButton) findViewById(R.id.bla);
		// The radio buttons are preset from the current Lang and Them, so opening and confirming
		// without changes keeps both values.
		if (Lang == 1){
			Whi.setText("White");
			Bla.setText("Black");
			Ang.setChecked(true);

		}
		else
		{
			Whi.setText("Blanc");
			Bla.setText("Noir");
			Fra.setChecked(true);
		}
		if (Them == 1){
			Whi.setChecked(true);
		}
		else
		{
			Bla.setChecked(true);
		}


		// Same effect as the OK button plus a snackbar: the radios are copied into Lang and Them
		// and ShowMain relabels the buttons; the values reach storage only when Sauvegarde next
		// runs.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Snackbar.make(view, "ok", Snackbar.LENGTH_LONG)
				.setAction("Action", null).show();
				if (Ang.isChecked()){
					Lang = 1;
				}
				else
				{
					Lang = 2;
				}
				if (Whi.isChecked()){
					Them = 1;
				}
				else
				{
					Them = 2;
				}
				ShowMain();


			}
		});
		// Without the snackbar, does the same as the floating button's handler.
		OkSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Ang.isChecked()){
					Lang = 1;
				}
				else
				{
					Lang = 2;
				}
				if (Whi.isChecked()){
					Them = 1;
				}
				else
				{
					Them = 2;
				}

				ShowMain();


			}
		});
	}
	/**
	 * Sets the animated drawable as the container's background and starts it; a tap opens the link
	 * held in a string resource.
	 */
	private void PUBAdGran(){
		LinearLayout Pub2 = (LinearLayout) findViewById(R.id.pub);
		Pub2.setBackgroundResource(R.drawable.atlante);
		// The cast requires the atlante drawable to be an animation resource, or it throws
		// ClassCastException.
		AnimationDrawable bannieregranAnimation = (AnimationDrawable) Pub2.getBackground();
		bannieregranAnimation.start();
		Pub2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.atlanteengineering)));
				startActivity(search);
			}
		});}
	/**
	 * Each call replaces the banner in the pub container with a new one.
	 */
	private void PUBAdmob(){
		LinearLayout Pub2 = (LinearLayout) findViewById(R.id.pub);
		// Removing the previous AdView first keeps repeated visits to the saved list from stacking
		// banners.
		Pub2.removeView(mAdView);
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mAdView.setAdSize(AdSize.BANNER);
		Pub2.addView(mAdView);
		mAdView.loadAd(new AdRequest.Builder().build());
	}


	/**
	 * Each of the four promotion buttons gets an image background and a link from string
	 * resources, and its caption is chosen by Lang.
	 */
	private void Pub(){
		Nav = 5;
		findViewById(R.id.include_main).setVisibility(View.GONE);
		findViewById(R.id.include_about).setVisibility(View.GONE);
		findViewById(R.id.include_liste).setVisibility(View.GONE);
		findViewById(R.id.include_pub).setVisibility(View.VISIBLE);
		findViewById(R.id.include_reglage).setVisibility(View.GONE);
		TextView Autre = (TextView)findViewById(R.id.autre);
		if (Lang == 1) Autre.setText(R.string.others);
		else Autre.setText(R.string.autres);
		Button OtherApps = (Button) findViewById(R.id.gransoft);
		OtherApps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://developer.example/apps"));
				startActivity(search);
			}
		});
		Button Pubb1 = (Button) findViewById(R.id.pubb1);
		Pubb1.setBackgroundResource(R.drawable.seductivity);
		Pubb1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.seductivity_l)));
				startActivity(search);
			}
		});
		TextView Pub1 = (TextView)findViewById(R.id.pub1);
		if (Lang == 1) Pub1.setText(R.string.seductivity_a);
		else Pub1.setText(R.string.seductivity_f);

		Button Pubb2 = (Button) findViewById(R.id.pubb2);
		Pubb2.setBackgroundResource(R.drawable.nature);
		Pubb2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Nature_l)));
				startActivity(search);
			}
		});
		TextView Pub2 = (TextView)findViewById(R.id.pub2);
		if (Lang == 1) Pub2.setText(R.string.Nature_a);
		else Pub2.setText(R.string.Nature_f);
		Button Pubb3 = (Button) findViewById(R.id.pubb3);
		Pubb3.setBackgroundResource(R.drawable.steelcombo);
		Pubb3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.steelcombo_l)));
				startActivity(search);
			}
		});
		TextView Pub3 = (TextView)findViewById(R.id.pub3);
		if (Lang == 1) Pub3.setText(R.string.steelcombo_a);
		else Pub3.setText(R.string.steelcombo_f);
		Button Pubb4 = (Button) findViewById(R.id.pubb4);
		Pubb4.setBackgroundResource(R.drawable.velosslimit);
		Pubb4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.velosslimit_l)));
				startActivity(search);
			}
		});
		TextView Pub4 = (TextView)findViewById(R.id.pub4);
		if (Lang == 1) Pub4.setText(R.string.velosslimit_a);
		else Pub4.setText(R.string.velosslimit_f);

	}

	/**
	 * The listener callbacks are empty, so load results are seen only through isLoaded.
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
	 * Replaces the whole content view, so the main layout's panels and drawer are gone afterwards;
	 * this screen is reached only from Sortie after Sauvegarde has run.
	 */
	private void pubdegransoft(){

		setContentView(R.layout.gransoftpub);
		Button Close = (Button) findViewById(R.id.close_pub);
		ImageView  Logo= (ImageView ) findViewById(R.id.logo);
		ImageView Bloc1  = (ImageView)findViewById(R.id.bloc1);
		ImageView  Bloc2= (ImageView )findViewById(R.id.bloc2);
		ImageView Bloc3 = (ImageView) findViewById(R.id.bloc3);
		ImageView  Bloc4= (ImageView )findViewById(R.id.bloc4);

		Logo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://developer.example/apps"));
				startActivity(search);
			}
		});
		Bloc1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.seductivity_l)));
				startActivity(search);
			}
		});
		Bloc2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Nature_l)));
				startActivity(search);
			}
		});
		Bloc3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.velosslimit_l)));
				startActivity(search);
			}
		});
		Bloc4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Nubian_l)));
				startActivity(search);
			}
		});
		Close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				                // Ends the process directly, skipping onPause and onDestroy.
				                System.exit(0);
			}
		});
	}
	/**
	 * Unlike showInterstitialIfLoaded, a missing ad falls back to the in-app promotion screen.
	 */
	private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else
        {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            pubdegransoft();
        }
    }
	/**
	 * When no ad is ready this quietly does nothing, so the caller continues at once.
	 */
	private void showInterstitialIfLoaded() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
	private void showAndRecharge(){
		// Whether or not an ad was shown, the current object is then replaced and a new load
		// begins, so an ad still loading at this point is dropped.
		showInterstitialIfLoaded();
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
	}

	private void loadInterstitial() {
        // Requires mInterstitialAd to have been created by newInterstitialAd first.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
	// Propose la verification de mise a jour selon le jour du mois
	private void DemandeMAJ(){
		String nom,oui,non;
		int date = 0;
		String Titre, Message;

		try
		{
			// If parsing fails, date stays 0 and is treated as a day before the 25th.
			date = Integer.parseInt(s);
		}
		catch (NumberFormatException nfe)
		{
			System.out.println("Could not parse " + nfe);
		}

		// Trace from a fresh install: on day 10, maj1 becomes 1 and, with maj2 at 0, no dialog
		// shows; a later launch on day 26 shows it because maj1 is 1.
		if (25 > date && maj1 != 1) 
		{
			maj1 = 1;
		}

		nom = getResources().getString(R.string.app_name);
		if (Lang == 1)
		{
			Titre = nom;
			Message = "This app would check if an update exists on Google Play.";
			oui ="Check";
			non = "Cancel";
		}
		else
		{
			Titre = nom;
			Message = "Cette application voudrait verifier si une mise à jour existe sur Google Play.";
			oui ="Vérifier";
			non = "Annuler";
		}

		AlertDialog.Builder m = new AlertDialog.Builder(this);
		m.setTitle(Titre);
		m.setMessage(Message);
		
		m.setPositiveButton(oui,
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {
				// Check resets both counters, so a launch after the 25th shows nothing until a
				// launch before the 25th sets maj1 again.
				maj1 = 0;
				maj2 = 0;
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Nubian_l)));
				startActivity(search);
			}         
		});
		m.setNegativeButton(non,
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {
				// Cancel makes maj2 non-zero, so every following launch before the 25th shows the
				// dialog again until Check is chosen.
				maj2 = maj2 + 1 ;
				dialog.cancel();
			}         
		});

		// The two conditions cover opposite day ranges, so the dialog shows at most once per
		// launch.
		if (date >= 25 && maj1 != 0) 
		{
			m.show(); 
		}
		if (25 > date && maj2 != 0) 
		{
			m.show(); 
		}
	}
	/**
	 * Yes opens the link from the Natureplus_l string resource; No only dismisses the dialog.
	 */
	private void Downloadplus(){
		String Title, Message, oui, non;
		String nom = getResources().getString(R.string.app_name);
		if (Lang == 1)
		{
			Title = nom;
			Message = "You want to download Nature's Wisdom + to have access to Articles";
			oui = "Yes";
			non = "No";
		}
		else
		{
			Title = nom;
			Message = "Voulez vous télécharger Nature's Wisdom + pour avoir acces au articles";
			oui = "Oui";
			non = "Non";
		}
		AlertDialog.Builder m = new AlertDialog.Builder(this);
		m.setTitle(Title);
		m.setMessage(Message);
		m.setPositiveButton(oui,
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {
				Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Natureplus_l)));
				startActivity(search);
			}         
		});
		m.setNegativeButton(non,
				new DialogInterface.OnClickListener(){
			public void onClick( DialogInterface dialog, int id) {
				dialog.cancel();
			}         
		});
		m.show();
	}
	private void Sortie(){
		// The logo layout replaces the main one; a tap on its black area ends the process.
		setContentView(R.layout.logo);
		if (Lang == 1) ToastLong("Touch scream to exit");
		else ToastShort("Touchez l'écran pour sortir");
		
		LinearLayout Appolon = (LinearLayout) findViewById(R.id.appolon);
		Appolon.setBackgroundColor(Color.BLACK);
		Appolon.setOnClickListener(new View.OnClickListener() {

	        public void onClick(View view) {
	            System.exit(0);
	        }
	    });
		// Runs after the logo view is set up: with no ad loaded, pubdegransoft replaces the logo
		// layout with the promotion screen.
		showInterstitial();
		}
}
