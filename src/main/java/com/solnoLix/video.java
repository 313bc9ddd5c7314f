/*
 * Activity that downloads a video feed in the background and lists it under a fixed header, where
 * tapping a row opens a detail screen with that item's link, title, description and date. onCreate
 * sets up the ad libraries, header text and font, then either starts a MyTask load or shows the
 * offline dialog, and refresh repeats that choice. MyTask shows a progress dialog, parses the feed
 * into arrayOfList on a worker thread, then binds the list on the main thread only if the result
 * holds items.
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
public class video extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Feed address handed to every MyTask run, where NamesParser3 fetches and parses it.
	 */
	private static final String rssFeed = "https://content.example/Main_Movie_content.xml?dl=1";
	ListView listView;
	ImageView about;
	/**
	 * Set on the worker thread in doInBackground and read on the main thread afterwards, which
	 * AsyncTask orders for us.
	 */
	List<Item> arrayOfList;
	/**
	 * Refers only to the newest load, so onDestroy can cancel just that one.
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
		StartAppSDK.init(video.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		MobileCore.init(video.this,
				"YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG,
				MobileCore.AD_UNITS.INTERSTITIAL,
				MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(video.this, null);
		txts = (TextView) findViewById(R.id.txts);
		// Header text is set in code, so the same layout can serve other screens.
		txts.setText("ភាពយន្តថ្មី HD File");
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vv.ttf");
		txts.setTypeface(tf);
		txts.setSelected(true);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		// Loading is gated on Utils.isNetworkAvailable, while offline() rechecks with isOnline and
		// shows its dialog only if that also finds no connection.
		if (Utils.isNetworkAvailable(video.this)) {
			task = new MyTask();
			task.execute(rssFeed);
		} else {
			offline();
		}
	}


	/**
	 * Public with a View parameter so a layout can bind it as a click handler.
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
		Intent intent = new Intent(video.this, namevideo.class);
		intent.putExtra("url", item.getLink());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("desc", item.getDesc());
		intent.putExtra("textid", item.getPubdate());
		startActivity(intent);
		((ListView) parent).setItemChecked(position, true);
	}

	/**
	 * Rows use the rowmovie layout, and each successful load swaps in a fresh adapter.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter3 objAdapter = new NewsRowAdapter3(this,
				R.layout.rowmovie, arrayOfList);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String message) {
	}
	 /**
	  * Not cancellable by back or an outside tap, so only the OK button closes the dialog.
	  */
	 public void offline() {
		 if (!isOnline()) {
		AlertDialog.Builder builder = new AlertDialog.Builder(video.this);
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
	  * A null active network, as in airplane mode, gives false, as does a network that is neither
	  * connected nor connecting.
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
	  * An AsyncTask runs only once, hence a new MyTask on every refresh.
	  */
	 public void refresh() {
			if (Utils.isNetworkAvailable(video.this)) {
				task = new MyTask();
				task.execute(rssFeed);
			} else {
				offline();
			}
		}

	/**
	 * onPreExecute and onPostExecute run on the main thread, and doInBackground runs between them
	 * on a worker thread.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected Void doInBackground(String... params) {
			// The result may be null or empty and overwrites the previous load's list.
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
			// When nothing came back, the adapter isn't replaced, so earlier rows stay visible.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				setAdapterToListview();
			} else {
				showToast("No data found from web!!!");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(video.this);
			pDialog.setMessage("Loading....");
			pDialog.show();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Forwards lifecycle state to the ad object.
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
		// The ad object handles the back press first, then the activity finishes as usual.
		startAppAd.onBackPressed();
		super.onBackPressed();
		NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Removes this app's notification with id NOTIFY_ME_ID, if one is showing.
		mgr.cancel(NOTIFY_ME_ID);
	}

	/**
	 * Built at construction time, with the activity as its context.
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

			// With an empty batch, nativeAd keeps the earlier ad, which then gets the impression
			// below.
			if (ads.size() > 0) {
				nativeAd = ads.get(0);
			}

			if (nativeAd != null) {
				// Ad is received, Impression must be sent immediately.
				nativeAd.sendImpression(video.this);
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
}
