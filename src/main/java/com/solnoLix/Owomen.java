/*
 * Lists items parsed from its own fixed feed and opens a detail screen for the tapped row.
 * onCreate and refresh each start a new MyTask, which shows a progress dialog and parses the feed
 * with NamesParser3 on a worker thread into the shared arrayOfList field. Back on the UI thread,
 * that field is wrapped in a NewsRowAdapter3 for the ListView. With no network, a connectivity
 * check may show a blocking notice instead. The ad SDKs start in onCreate and follow the
 * activity's resume, pause and back-press calls, and the options menu opens the sibling list
 * screens.
 */
package com.solnoLix;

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
import android.widget.AdapterView.OnItemClickListener;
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

public class Owomen extends Activity implements OnItemClickListener {
	/**
	 * Gets this activity's resume, pause and back-press calls so the ad SDK tracks the screen.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	private NativeAdDetails nativeAd = null;

	private ImageView imgFreeApp = null;
	private TextView txtFreeApp = null;
	/**
	 * On arrival, keeps the first native ad and reports an impression. The views are filled only
	 * when both are non-null. An empty list leaves any earlier nativeAd in place.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
			if (nativeAdsList.size() > 0) {
				nativeAd = nativeAdsList.get(0);
			}
			if (nativeAd != null) {
				nativeAd.sendImpression(Owomen.this);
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
	private static final String rssFeed = "https://feeds.example/s/Owomen.xml?dl=1";
	ListView listView;
	/**
	 * Filled by the background task and read on the UI thread once it finishes. Every load
	 * replaces it entirely.
	 */
	List<Item> arrayOfList;
	/**
	 * The latest load only; this is the one that onDestroy cancels.
	 */
	MyTask task;
	TextView tvtitle;
	TextView txts;
	TextView txtnb;

	ImageView about;
	private static final int NOTIFY_ME_ID = 0;
	private static final PendingIntent pendingIntent = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maing);
		
		// The ad SDKs start before the views are set up, and an interstitial is requested on every
		// creation.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(this, null);

		
		txts = (TextView)findViewById(R.id.txts);
		// The asset font is loaded on each create. Selecting the view lets marquee ellipsizing
		// scroll, if the layout sets it.
		Typeface tf = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "fonts/vv.ttf");
		txts.setTypeface(tf);
		txts.setSelected(true);
		
	
		listView = (ListView) this.findViewById(R.id.listview);
		// Registered before loading, so rows from the first adapter respond to taps.
		listView.setOnItemClickListener(this);
		
		// Without network, no task is created, leaving task null for onDestroy.
		if (Utils.isNetworkAvailable(this)) {
			task = new MyTask();
			task.execute(rssFeed);
		} else {
			offline();
		}
		}
	/**
	 * The View parameter lets a layout onClick attribute call it. It just calls refresh.
	 */
	public void ref(View v){
		refresh();
	}
	
						
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the adapter that shows the row, which a later load that finds
		// nothing leaves in place.
		Item item = (Item) parent.getItemAtPosition(position);
		Intent myIntent = new Intent(this, namesongOwomen.class);
		// The extras carry link, title and description, with the publication date under "textid".
		myIntent.putExtra("url", item.getLink());
		myIntent.putExtra("title", item.getTitle());
		myIntent.putExtra("desc", item.getDesc());
		myIntent.putExtra("textid", item.getPubdate());
		startActivity(myIntent);
		((ListView) parent).setItemChecked(position, true);
	}

	/**
	 * Rebuilds the adapter over the current arrayOfList, dropping the old one.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter3 objAdapter = new NewsRowAdapter3(this,
				R.layout.row, arrayOfList);
		listView.setAdapter(objAdapter);
		
	}

	public void showToast(String message) {
	
	}
	/**
	 * A second connectivity check decides whether the non-cancelable dialog appears. If it finds a
	 * connection, nothing is shown. OK only closes the dialog.
	 */
	public void offline() {

		boolean isOnline = isOnline();

		if (!isOnline) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("You have not Internet Connection !")
					.setCancelable(false)
					.setNegativeButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, final int id) {
									
								}
							});
			final AlertDialog alert = builder.create();
			alert.show();

		}
	}

	/**
	 * A connecting network counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Each call needs a fresh MyTask, since an AsyncTask runs once. A task still running is left
	 * alone, so two loads can race on arrayOfList.
	 */
	public void refresh() {
		if (Utils.isNetworkAvailable(this)) {
			task = new MyTask();
			task.execute(rssFeed);
		} else {
			offline();
		}
	}
	
	/**
	 * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
	 * thread. Each task has its own dialog.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Owomen.this);
			pDialog.setMessage("Loading....");
			pDialog.show();
		
		}

		@Override
		protected Void doInBackground(String... params) {
			NamesParser3 objParse = new NamesParser3();
			String url = params[0];
			// Only the first URL passed to execute is used.
			arrayOfList = objParse.getData(url);
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();
			// A null or empty result keeps the previous adapter on screen.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				showToast("No data found from web!!!");
				
			} else {
				
				setAdapterToListview();

			}
			
		}
		
	}
	
	
	@Override
	public void onResume() {
	   super.onResume();
	   // Called after super, so the SDK sees a resumed screen.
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
			// Set in onPreExecute during execute, so pDialog is assigned whenever task is
			// non-null.
			task.pDialog.dismiss();
		}
		super.onDestroy();
	}

	public void onBackPressed() {
	    // The ad SDK goes first, then super finishes the screen, then notification id 0 is
	    // cancelled.
	    startAppAd.onBackPressed();
	    super.onBackPressed();
	    
	    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(NOTIFY_ME_ID);
	}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Returning true shows the menu.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;


		}
				
			
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		 
			boolean ret = false;
			// Each listed item opens its screen and returns true, and oldsongwomen stacks another
			// Owomen. The home item uses super.onBackPressed, so the ad hook and the notification
			// cancel are skipped.
			switch (item.getItemId()) {
		    case R.id.home:
		    	  super.onBackPressed();
		        ret = true;
		        break;
			case R.id.Moedemsongmen:
				  Intent mmenIntent = new Intent(this, Mmen.class);
				  startActivity(mmenIntent);
				ret = true;
				break;
			case R.id.Moedemsongwomen:
				  Intent mwomenIntent = new Intent(this, Mwomen.class);
				  startActivity(mwomenIntent);
				ret = true;
				break;
			case R.id.oldsongmen:
				  Intent omenIntent = new Intent(this, Omen.class);
				  startActivity(omenIntent);
				ret = true;
				break;
			case R.id.oldsongwomen:
				  Intent owomenIntent = new Intent(this, Owomen.class);
				  startActivity(owomenIntent);
				ret = true;
				break;
			case R.id.eng:
				  Intent engIntent = new Intent(this, eng.class);
				  startActivity(engIntent);
				ret = true;
				break;
			case R.id.ay:
				  Intent jokeIntent = new Intent(this, joke.class);
				  startActivity(jokeIntent);
				ret = true;
				break;
			case R.id.tm:
				  Intent trollIntent = new Intent(this, troll.class);
				  startActivity(trollIntent);
				ret = true;
				break;
			
				
		 
			// Anything else is left to the framework.
			default:
				ret = super.onOptionsItemSelected(item);
				break;
			}
			return ret;
		}

}
