/*
 * Shows a list of items read from a remote feed, opens a detail screen for the tapped item, and
 * hosts ad SDKs and a navigation menu. onCreate sets up the ads and a scrolling header, then
 * either starts MyTask or calls offline(). MyTask parses the feed off the main thread into
 * arrayOfList and, on the main thread, binds a non-empty result to the ListView. refresh() repeats
 * the same load, and the options menu opens the sibling list screens.
 */
package com.solnoLix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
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
public class joke extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * The ad object is tied to this activity, so the matching lifecycle callbacks below forward
	 * onResume, onPause and onBackPressed to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);// StartApp


	
	ListView listView;
	/**
	 * Written on the background thread in doInBackground and read on the main thread in
	 * onPostExecute; each load replaces it.
	 */
	List<Item> arrayOfList;
	/**
	 * Holds only the latest load, because refresh overwrites it; onDestroy cancels just that one.
	 */
	MyTask task;
	TextView txtnb, txts,tvtitle;
	/**
	 * Passed to MyTask.execute and read there as params[0].
	 */
	private static final String rssFeed = "https://feeds.example/joke.xml";
	private static final PendingIntent pendingIntent0 = null;
	private static final int NOTIFY_ME_ID = 0;
	ImageView about;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maing);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG , MobileCore.AD_UNITS.INTERSTITIAL ,
				  MobileCore.AD_UNITS.INTERSTITIAL);
			MobileCore.showInterstitial(this, null);
		
		txts = (TextView) findViewById(R.id.txts);
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vv.ttf");
		txts.setTypeface(tf);
		// A marquee-style TextView only scrolls its text while it is selected.
		txts.setSelected(true);
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		// If this check fails, offline() checks again with isOnline and shows the alert only when
		// that also finds no connection.
		if (Utils.isNetworkAvailable(this)) {
			task = new MyTask();
			task.execute(rssFeed);
		} else {
			offline();
		}

	}
	
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	private NativeAdDetails nativeAd = null;
	private ImageView imgFreeApp = null;
	private TextView txtFreeApp = null;
	/**
	 * Takes the first native ad, records an impression, and fills the free-app views. If the ad
	 * list is empty, nativeAd keeps its previous value.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {		
		@Override
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
		    if (nativeAdsList.size() > 0)
			     nativeAd = nativeAdsList.get(0);
		    if (nativeAd!=null) {
				nativeAd.sendImpression(joke.this);
				// The image and title are set only when both views exist.
				if (imgFreeApp!=null && txtFreeApp!=null) {	
					imgFreeApp.setEnabled(true);
					txtFreeApp.setEnabled(true);
					imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
					txtFreeApp.setText(nativeAd.getTitle());
				}
		    }
		}	
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if (txtFreeApp!=null) {
				txtFreeApp.setText("Error while loading Native Ad");
			}
		}
	};
	
	
	
	
	
	
	
	
	
	
	/**
	 * Takes a View so it can serve as a click handler; the view is not used.
	 */
	public void ref(View v) {
		refresh();
	}	

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The item comes from the adapter that shows the row, which a later load that finds
		// nothing leaves in place.
		Item item = (Item) parent.getItemAtPosition(position);

		// The "textid" extra carries the item's publication date, not an id.
		Intent i = new Intent(joke.this, namesongjoke.class);
		i.putExtra("url", item.getLink());
		i.putExtra("title", item.getTitle());
		i.putExtra("desc", item.getDesc());
		i.putExtra("textid", item.getPubdate());

		startActivity(i);
		((ListView) parent).setItemChecked(position, true);

	}

	/**
	 * Builds a new adapter on each successful load, which replaces the rows from any earlier load.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter3 objAdapter = new NewsRowAdapter3(joke.this,
				R.layout.row, arrayOfList);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String message) {
	}

	/**
	 * AsyncTask runs onPreExecute, then doInBackground, then onPostExecute, in that order; an
	 * instance can run only once, so each load creates a new MyTask.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(joke.this);
			pDialog.setMessage("Loading....");
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			NamesParser3 objNamesParser = new NamesParser3();
			// Assigned even when the parser returns null or an empty list; onPostExecute then
			// checks the result.
			arrayOfList = objNamesParser.getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null or empty result leaves the current adapter and its rows in place.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				setAdapterToListview();
			} else {
				showToast("No data found from web!!!");
			}
		}

	}

	public void offline() {
		if (!isOnline()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// With cancelable set to false, Back cannot close the alert; only OK closes it, and OK
			// does nothing else.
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
	    * Returns true while a connection is still being set up, not only once it is connected.
	    */
	   public boolean isOnline() {
	        ConnectivityManager cm =
	            (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	            return true;
	        }
	        return false;
	    }

	public void refresh() {
		if (Utils.isNetworkAvailable(this)) {
			task = new MyTask();
			task.execute(rssFeed);
		} else {
			offline();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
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
			// After cancel, onPostExecute does not run, so the dialog it would have dismissed is
			// closed here instead.
			task.cancel(true);
			task.pDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The ad gets the event first; super then finishes the activity, and the notification with
		// NOTIFY_ME_ID is cancelled after that.
		startAppAd.onBackPressed();
		super.onBackPressed();
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(NOTIFY_ME_ID);
	}
	
	  @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
	  }

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Each handled case breaks to return true; any other id goes to the superclass.
			switch (item.getItemId())
			{
				case R.id.home:
					// Calls the superclass directly, so this class's onBackPressed ad and
					// notification steps do not run for this item.
					super.onBackPressed();
					break;

			case R.id.Moedemsongmen:
				Intent mmenIntent = new Intent(this, Mmen.class);
				startActivity(mmenIntent);
				break;
			case R.id.Moedemsongwomen:
				Intent mwomenIntent = new Intent(this, Mwomen.class);
				startActivity(mwomenIntent);
				break;

			case R.id.oldsongmen:
				Intent omenIntent = new Intent(this, Omen.class);
				startActivity(omenIntent);
				break;

			case R.id.oldsongwomen:
				Intent owomenIntent = new Intent(this, Owomen.class);
				startActivity(owomenIntent);
				break;

			case R.id.eng:
				Intent engIntent = new Intent(this, eng.class);
				startActivity(engIntent);
				break;

			case R.id.ay:
				// Opens a new instance of this same screen on top of the current one.
				Intent jokeIntent = new Intent(this, joke.class);
				startActivity(jokeIntent);
				break;

			case R.id.tm:
				Intent trollIntent = new Intent(this, troll.class);
				startActivity(trollIntent);
				break;
				

			default:
				return super.onOptionsItemSelected(item);
			}
			return true;
		}

}
