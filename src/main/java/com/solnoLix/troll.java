/*
 * Activity that downloads an item feed in the background and shows it as a list, where tapping a
 * row opens a detail screen carrying that item's link, title, description and date. onCreate sets
 * up the layout, ad libraries and header font, then either starts a MyTask load or shows the
 * offline dialog, and refresh repeats that same choice. MyTask shows a progress dialog, parses the
 * feed into arrayOfList on a worker thread, then binds the list on the main thread only if
 * something came back. The options menu opens sibling screens, including a new copy of this one.
 */
package com.solnoLix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.khmerSongthnoutskhmer.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("NewApi")
public class troll extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Feed address handed to every MyTask run, where NamesParser3 fetches and parses it.
	 */
	private static final String rssFeed = "https://content.example/troll.xml?dl=1";
	ListView listView;
	ImageView about;
	/**
	 * Written by doInBackground on the worker thread and read on the main thread in onPostExecute
	 * and setAdapterToListview; AsyncTask makes the write visible before onPostExecute runs.
	 */
	List<Item> arrayOfList;
	/**
	 * Holds only the most recent load, since each refresh replaces it, so onDestroy cancels only
	 * that one.
	 */
	MyTask task;
	TextView tvtitle, txtnb,txts;

	private static final int NOTIFY_ME_ID = 0;

	private static final PendingIntent pendingIntent0 = null;


	@SuppressLint({ "ShowToast", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maing);
		// Ad libraries are initialised here, before the interstitial is requested on the next
		// lines.
		StartAppSDK.init(troll.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		MobileCore.init(troll.this,
				"YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG,
				MobileCore.AD_UNITS.INTERSTITIAL,
				MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(troll.this, null);
		txts = (TextView) findViewById(R.id.txts);
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"fonts/vv.ttf");
		txts.setTypeface(tf);
		txts.setSelected(true);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		// Two checks decide the path: Utils.isNetworkAvailable chooses whether to load, and
		// offline() checks again with isOnline, so the dialog appears only when both report no
		// connection.
		if (Utils.isNetworkAvailable(troll.this)) {
			task = new MyTask();
			task.execute(rssFeed);
		} else {
			offline();
		}
	}


	/**
	 * Public with a single View parameter so a layout can name it as a click handler.
	 */
	public void ref(View view) {
		refresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item comes from the adapter that shows the row, which a later load that finds
		// nothing leaves in place.
		Item item = (Item) parent.getItemAtPosition(position);
		Intent intent = new Intent(troll.this, namesongtroll.class);
		intent.putExtra("url", item.getLink());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("desc", item.getDesc());
		intent.putExtra("textid", item.getPubdate());
		startActivity(intent);
		((ListView) parent).setItemChecked(position, true);
	}

	/**
	 * A new adapter is built over the current arrayOfList on each successful load and replaces the
	 * previous one.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter3 objAdapter = new NewsRowAdapter3(this,
				R.layout.row, arrayOfList);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String message) {
	}
	 /**
	  * The dialog can't be cancelled with back or an outside tap, so the OK button is the only way
	  * to close it.
	  */
	 public void offline() {
		 if (!isOnline()) {
		AlertDialog.Builder builder = new AlertDialog.Builder(troll.this);
		builder.setMessage("You have not Internet Connection !")
				.setCancelable(false)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		 alert.show();
      }
	  }
	 
	 /**
	  * Returns false when there is no active network, for example in airplane mode, where
	  * getActiveNetworkInfo gives null.
	  */
	 public boolean isOnline() {
	        ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	            return true;
	        }
	       else return false;
	        }
	 /**
	  * Each call creates a new MyTask because an AsyncTask instance can be executed only once.
	  */
	 public void refresh() {
			if (Utils.isNetworkAvailable(troll.this)) {
				task = new MyTask();
				task.execute(rssFeed);
			} else {
				offline();
			}
		}

	/**
	 * Runs as onPreExecute on the main thread, then doInBackground on a worker thread, then
	 * onPostExecute back on the main thread.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected Void doInBackground(String... params) {
			// params[0] is the feed address; the result can be null or empty and replaces whatever
			// the last load produced.
			arrayOfList = new NamesParser3()
					.getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// On a null or empty result the old adapter stays in place, so the list keeps showing
			// the previous rows.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				setAdapterToListview();
			} else {
				showToast("No data found from web!!!");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(troll.this);
			pDialog.setMessage("Loading....");
			pDialog.show();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Lifecycle events are forwarded so the ad object tracks whether the screen is visible.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		// A load still running when the screen goes is cancelled, and its dialog closed.
		if (task != null) {
			task.cancel(true);
			task.pDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The ad object sees the back press before the activity handles it.
		startAppAd.onBackPressed();
		super.onBackPressed();
		NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Clears any notification from this app that carries id NOTIFY_ME_ID.
		mgr.cancel(NOTIFY_ME_ID);
	}

	/**
	 * Created when the activity object is constructed, with the activity as its context.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

	private NativeAdDetails nativeAd = null;
	private ImageView imgFreeApp = null;

	private TextView txtFreeApp = null;
	private AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad ad) {
			// get NativeAds list
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();

			// An empty batch leaves the earlier nativeAd in place, so the impression below goes to
			// that earlier ad.
			if (ads.size() > 0) {
				nativeAd = ads.get(0);
			}

			if (nativeAd != null) {
				// Ad is received, Impression must be sent immediately.
				nativeAd.sendImpression(troll.this);
				// get Ad details
				if (imgFreeApp != null && txtFreeApp != null) {
					imgFreeApp.setEnabled(true);
					txtFreeApp.setEnabled(true);
					imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
					txtFreeApp.setText(nativeAd.getTitle());
				}
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if (txtFreeApp != null) {
				txtFreeApp.setText("Error while loading Native Ad");
			}
		}

	};
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.home:
	            // Calls the superclass directly, so this class's onBackPressed, with its ad hook
	            // and notification cancel, doesn't run for this item.
	            super.onBackPressed();
	            return true;
	        case R.id.Moedemsongmen:
	            Intent mmenIntent = new Intent(troll.this, Mmen.class);
	            startActivity(mmenIntent);
	            return true;
	        case R.id.Moedemsongwomen:
	            Intent mwomenIntent = new Intent(troll.this, Mwomen.class);
	            startActivity(mwomenIntent);
	            return true;
	        case R.id.oldsongmen:
	            Intent omenIntent = new Intent(troll.this, Omen.class);
	            startActivity(omenIntent);
	            return true;
	        case R.id.oldsongwomen:
	            Intent owomenIntent = new Intent(troll.this, Owomen.class);
	            startActivity(owomenIntent);
	            return true;
			case R.id.eng:
	            Intent engIntent = new Intent(troll.this, eng.class);
	            startActivity(engIntent);
	            return true;  
			case R.id.ay:
	            Intent jokeIntent = new Intent(troll.this, joke.class);
	            startActivity(jokeIntent);
	            return true;
	          case R.id.tm:
	              // Starts another instance of this same screen, which runs its own onCreate and
	              // feed load.
	              Intent trollIntent = new Intent(troll.this, troll.class);
	              startActivity(trollIntent);
	              return true;
	        default:
	            // Ids not matched above go to the default handling.
	            return super.onOptionsItemSelected(item);
	    }
	
}
}
