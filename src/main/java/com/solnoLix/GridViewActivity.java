/*
 * Shows the home screen: a grid of eight tiles, each with a label and an icon, where tapping a
 * tile opens another screen. onCreate starts the MobileCore SDK and shows an interstitial, sets
 * the header font, then has prepareList fill two parallel lists that GridviewAdapter turns into
 * tiles. The click listener maps a tile's position to an activity, so the list order and the
 * branches must agree. Back shows an interstitial and closes the screen only from its callback,
 * and sha offers a share sheet carrying a plain-text store link.
 */
package com.solnoLix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.khmerSongthnoutskhmer.R;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class GridViewActivity extends Activity {
	
	private GridView gridView;
    private StartAppAd startAppAd = new StartAppAd(this);
	private GridviewAdapter mAdapter;
@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

setContentView(R.layout.maingrid);
// MobileCore has to be initialised before showInterstitial on the next line; both ad unit
// arguments ask for interstitials.
MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.INTERSTITIAL);
MobileCore.showInterstitial(GridViewActivity.this, null);
TextView txts=(TextView) findViewById(R.id.txts);
// The font is read from the app's assets and applied only to the header text view, not to the grid
// tiles.
Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
		"fonts/vv.ttf");	
txts.setTypeface(tf);

	// prepareList must run first: it creates listLabel and listIcon, which stay null until then
	// and are handed straight to the adapter.
	prepareList();
	mAdapter = new GridviewAdapter(GridViewActivity.this, listLabel,listIcon);
	gridView = (GridView)findViewById(R.id.gridView1);
	gridView.setAdapter(mAdapter);
	
	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 @Override
		  public void onItemClick(AdapterView < ? > parent, View view, int position, long id) {
		  // Each position is tested by its own if rather than else-if, but at most one can match.
		  // Positions 0 to 7 follow the order of prepareList; for example, tapping the fourth tile
		  // gives position 3 and opens Mwomen. A position past 7 opens nothing.
		  if (position == 0) {
		   Intent intent = new Intent(GridViewActivity.this, video.class);
		   startActivity(intent);
		  } if(position == 1){
		   Intent intent = new Intent(GridViewActivity.this, crfi.class);
		   // Only the position 1 tile adds FLAG_ACTIVITY_NEW_TASK to its intent; every other tile
		   // starts its screen the usual way.
		   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   startActivity(intent);
		  }
		  if(position == 2){
		   Intent intent = new Intent(GridViewActivity.this, Mmen.class);
		   startActivity(intent);
		   }
		    if(position == 3){
		   Intent intent = new Intent(GridViewActivity.this, Mwomen.class);
		   startActivity(intent);
		  }
		     if(position == 4){
		   Intent intent = new Intent(GridViewActivity.this, Omen.class);
		   startActivity(intent);
		  }
		      if(position == 5){
		   Intent intent = new Intent(GridViewActivity.this, Owomen.class);
		   startActivity(intent);
		  }
		      if(position == 6){
		   Intent intent = new Intent(GridViewActivity.this, eng.class);
		   startActivity(intent);
		  }
		      
		      if(position == 7){
			   Intent intent = new Intent(GridViewActivity.this, joke.class);
			   startActivity(intent);
			  }
		      }
		     });
	
}
private ArrayList<Integer> listIcon;
/**
 * Both lists must have the same length and matching order: entry i of listLabel is the label and
 * entry i of listIcon the icon for tile i. Adding a tile here also needs a branch in the click
 * listener.
 */
public void prepareList(){
listLabel = new ArrayList<String>();
listLabel.add("\u1797\u17b6\u1796\u1799\u1793\u17d2\u178f\u1790\u17d2\u1798\u17b8\u17d0\u200b\u17d7 HD File");
listLabel.add("\u1785\u1798\u17d2\u179a\u17c0\u1784\u1791\u17b6\u17c6\u17a2\u179f\u17cb");
listLabel.add("\u1785\u1798\u17d2\u179a\u17c0\u1784\u1790\u17d2\u1798\u17b8(\u1794\u17d2\u179a\u17bb\u179f))");
listLabel.add("\u1785\u1798\u17d2\u179a\u17c0\u1784\u1790\u17d2\u1798\u17b8(\u179f\u17d2\u179a\u17b8))");
listLabel.add("\u1785\u1798\u17d2\u179a\u17c0\u1784\u179f\u1798\u17d0\u1799\u178a\u17be\u1798(\u1794\u17d2\u179a\u17bb\u179f)");
listLabel.add("\u1785\u1798\u17d2\u179a\u17c0\u1784\u179f\u1798\u17d0\u1799\u178a\u17be\u1798(\u179f\u17d2\u179a\u17b8)");
listLabel.add("\u1785\u1798\u17d2\u179a\u17c0\u1784\u1794\u179a\u1791\u17c1\u179f");
listLabel.add("\u17a2\u17b6\u1799\u17c3\u1796\u17d2\u179a\u17c6\u1798\u17c9\u17b6\u1789");

listIcon = new ArrayList<Integer>();
// Only the first tile gets the hd icon; the other seven share bbe.
listIcon.add(R.drawable.hd);
listIcon.add(R.drawable.bbe);
listIcon.add(R.drawable.bbe);
listIcon.add(R.drawable.bbe);
listIcon.add(R.drawable.bbe);
listIcon.add(R.drawable.bbe);
listIcon.add(R.drawable.bbe);
listIcon.add(R.drawable.bbe);
}
private ArrayList<String> listLabel;
@SuppressWarnings("deprecation")
@Override
public void onBackPressed() {
	
    // super.onBackPressed is not called, so the screen closes only when the SDK calls
    // onConfirmation, and finish runs whatever response type is reported.
    MobileCore.showInterstitial(GridViewActivity.this, new CallbackResponse() {
        public void onConfirmation (CallbackResponse.TYPE response){
            GridViewActivity.this.finish();
        }
    });
    
    

}
public void sha(View view){
	

		// ACTION_SEND with text/plain lets any app that accepts plain text receive the link, and
		// createChooser makes the system list those apps every time instead of using a default.
		Intent shareIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=com.khmerSongthnoutskhmer");

		startActivity(Intent.createChooser(shareIntent,
				"\u200b\u1785\u1798\u17d2\u179a\u17c0\u1784\u1781\u17d2\u1798\u17c2\u179a"));
	

}
}
