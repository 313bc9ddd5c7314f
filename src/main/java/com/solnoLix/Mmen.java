/*
 * Lists the entries of one fixed remote feed and opens a detail screen for the entry tapped.
 * onCreate starts both ad SDKs, styles the header and, if a network is found, runs MyTask. That
 * task shows a progress dialog, parses the feed off the UI thread into the shared arrayOfList
 * field, then wraps the list in a NewsRowAdapter3. ref and refresh repeat the load on demand, and
 * offline shows an alert when no connection exists. The options menu jumps between sibling song
 * screens, and the lifecycle methods forward to the StartApp ad object.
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
public class Mmen extends Activity implements AdapterView.OnItemClickListener {

	private static final String rssFeed = "https://feeds.example/Mmen.xml?dl=1";
	ListView listView;
	ImageView about;
	TextView txtnb;
	TextView tvtitle;
	 TextView txts;
	 private StartAppAd startAppAd = new StartAppAd(this);
	 private static final PendingIntent pendingIntent0 = null;

	    private static final int NOTIFY_ME_ID = 0;
	
	
	List<Item> arrayOfList;
	MyTask task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maing);
// The StartApp SDK is initialised here, before onResume and onPause start passing lifecycle calls
// to startAppAd.
StartAppSDK.init(
	      this, 
	      "YOUR_STARTAPP_DEVELOPER_ID", 
	      "YOUR_STARTAPP_APP_ID", 
	      true);

MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.INTERSTITIAL);
MobileCore.showInterstitial(Mmen.this, null);
txts=(TextView) findViewById(R.id.txts);
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"fonts/vv.ttf");	
		
		txts.setTypeface(tf);
		// A TextView runs a marquee scroll only while it is selected, so this keeps a long header
		// moving if the layout asks for marquee ellipsizing.
		txts.setSelected(true);		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
  // With no network the feed is not fetched, and the list stays empty until a later refresh
  // succeeds.
  if (Utils.isNetworkAvailable(this)) {
        task = new MyTask();
		task.execute(feedUrl());
   
    } else {
    	offline();
    }
	}


	/**
	 * The feed this screen lists; crfi and eng list their own.
	 */
	String feedUrl() {
		return rssFeed;
	}

	/**
	 * Takes a View so it can serve as a layout onClick handler; the view itself is not used.
	 */
	public void ref(View view) {
		
		refresh();
		
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The item comes from the adapter that shows the row, which a later load that finds
		// nothing leaves in place.
		Item item = (Item) parent.getItemAtPosition(position);

		// The detail screen receives the item through the extras url, title, desc and textid, so
		// these keys must match what namesongMmen reads. Note that textid carries the publication
		// date.
		Intent intent = new Intent(this, namesongMmen.class);

		intent.putExtra("url", item.getLink());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("desc", item.getDesc());
		intent.putExtra("textid", item.getPubdate());
		startActivity(intent);
		((ListView) parent).setItemChecked(position, true);

	}

	/**
	 * Builds a fresh adapter over the list the last finished load stored, replacing any earlier
	 * one, so each successful refresh rebuilds every row.
	 */
	public void setAdapterToListview() {

		NewsRowAdapter3 objAdapter = new NewsRowAdapter3(Mmen.this,
				R.layout.row, arrayOfList);
		listView.setAdapter(objAdapter);

	}

	public void showToast(String msg) {

		

	}
	public void offline(){
				
		 // Checks the connection again on its own, so when isOnline finds a connected or
		 // connecting network, no dialog appears even though Utils reported none.
		 if (!isOnline()) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        // setCancelable(false) means back and outside taps do not close the dialog; only
		        // OK does, and that button does nothing more.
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
	 public boolean isOnline() {
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        // No active network yields null, which counts as offline; a network that is still
	        // connecting counts as online.
	        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	            return true;
	        }
	        return false;
	    }
	
	/**
	 * Each call builds a new MyTask and stores it in task, since an AsyncTask instance can be
	 * executed only once.
	 */
	public void refresh(){
		
   if (Utils.isNetworkAvailable(this)) {
        task = new MyTask();
		task.execute(feedUrl());
   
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
 // Call the super method first                       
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
    startAppAd.onBackPressed();
    super.onBackPressed();
    // Runs after super.onBackPressed has begun finishing the screen, and removes the notification
    // with id 0 if one is showing.
    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);               notificationManager.cancel(NOTIFY_ME_ID);
}

    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAd = null;
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;
    private AdEventListener nativeAdListener = new AdEventListener()
    {
    @Override
    public void onReceiveAd(Ad ad) {
    	// Only the first ad in the list is used; if the list is empty, nativeAd keeps its earlier
    	// value, which may be null.
    	ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
    	if (nativeAdsList.size() > 0) {
    		nativeAd = nativeAdsList.get(0);
    	}
    	if (nativeAd != null) {
    		nativeAd.sendImpression(Mmen.this);
    		// If either view is null, the impression is still reported but nothing is drawn.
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
		if (txtFreeApp != null) txtFreeApp.setText("Error while loading Native Ad"); 
	}
    };

	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
		    // Inflate the menu; this adds items to the action bar if it is present.
				    getMenuInflater().inflate(R.menu.main, menu);
				    return true;
				}
				@Override
				public boolean onOptionsItemSelected(MenuItem item) {
				   boolean result = true;
				    /* Key Gets the ID of the clicked item of the menu */
				switch (item.getItemId()) {
				case R.id.home:
				// Calls the superclass directly and skips this class's onBackPressed, so the home
				// item runs neither the StartApp back call nor the notification cancel.
				super.onBackPressed();
				break;
				 case R.id.Moedemsongwomen:
		           {
						Intent intent = new Intent(this, Mwomen.class);
						startActivity(intent);
		            }
				 break;
		    case R.id.eng:
		           {
						Intent intent = new Intent(this, eng.class);
						startActivity(intent);
		            }
				 break;
		     
		         case R.id.oldsongwomen:
		           {
						Intent intent = new Intent(this, Owomen.class);
						startActivity(intent);
		            }
				 break;
		         case R.id.oldsongmen:
			           {
							Intent intent = new Intent(this, Omen.class);
							startActivity(intent);
			            }
					 break;
				 case R.id.Moedemsongmen:
			           {
							Intent intent = new Intent(this, Mmen.class);
							startActivity(intent);
			            }
					 break;
						
		     case R.id.ay:
		           {
						Intent intent = new Intent(this, joke.class);
						startActivity(intent);
		            }
				 break;
						
		       
		     case R.id.tm:
		     {
							
									Intent intent = new Intent(this, troll.class);
									startActivity(intent);
									}
										 break;
				// Unknown ids fall back to the default handling; every handled case leaves result
				// true to mark the click as consumed.
				default: result = super.onOptionsItemSelected(item);
				}
				
				return result;
				}

	class MyTask extends AsyncTask<String, Void, Void> {
		
		/**
		 * Created in onPreExecute, so it stays null until the task has been executed.
		 */
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			
			pDialog = new ProgressDialog(Mmen.this);
			pDialog.setMessage("Loading....");
			pDialog.show();
			
			
		}

		@Override
		protected Void doInBackground(String... params) {

			NamesParser3 objParse = new NamesParser3();
			// Runs off the UI thread and writes the outer field directly; the list is read again
			// only in onPostExecute, after this returns.
			arrayOfList = objParse.getData(params[0]);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			
			if(pDialog != null && pDialog.isShowing()){
				pDialog.dismiss();
			}

			// A null or empty result leaves the current adapter and its rows untouched.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				showToast("No data found from web!!!");
				return;
			}
			setAdapterToListview();
			}
		}

	
	}
