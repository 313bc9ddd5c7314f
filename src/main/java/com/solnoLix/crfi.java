package com.solnoLix;

/**
 * List screen with the shape of Mmen over its own feed.
 */
public class crfi extends Mmen {

	@Override
	String feedUrl() {
		// Only the feed differs from Mmen. Its items still open namesongMmen.
		return "https://feeds.example/crfi.xml?dl=1";
	}
}
