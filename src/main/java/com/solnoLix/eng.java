package com.solnoLix;

/**
 * List screen with the shape of Mmen over its own feed.
 */
public class eng extends Mmen {

	@Override
	String feedUrl() {
		// Only the feed differs from Mmen. Its items still open namesongMmen.
		return "https://feeds.example/eng.xml?dl=1";
	}
}
