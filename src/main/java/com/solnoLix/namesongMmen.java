package com.solnoLix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.khmerSongthnoutskhmer.R;

/**
 * Detail screen of a feed item: shows the title, date and description the list screen sends, and
 * plays the media at its url.
 */
public class namesongMmen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.namesong);
		// A missing text extra gives null, which leaves that TextView empty.
		Intent intent = getIntent();
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
		// The list screens send the publication date under "textid".
		((TextView) findViewById(R.id.pubdate)).setText(intent.getStringExtra("textid"));
		((TextView) findViewById(R.id.desc)).setText(intent.getStringExtra("desc"));
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(this));
		// The url extra must be present, because Uri.parse throws on null.
		videoView.setVideoURI(Uri.parse(intent.getStringExtra("url")));
		// Playback begins as soon as the screen opens, without waiting for the user.
		videoView.start();
	}
}
