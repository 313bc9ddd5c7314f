/*
 * Runs the feed parser against FeedHost over HTTPS. Item fields must be read by tag name whatever
 * their order inside an item, and items must keep their document order. A truncated document or a
 * missing file must give null instead of an exception.
 */
package com.solnoLix;

import feedhost.FeedHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NamesParser3Test {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheFourFieldsOfEachItemInOrder() throws Exception {
		// The first item lists its four tags in reverse order, so the expected values only come
		// out right if fields are found by tag name, not by position.
		Files.write(folder.getRoot().toPath().resolve("songs.xml"), ("<rss><channel><title>Songs</title>"
				+ "<item><pubDate>Mon, 07 Dec 2026</pubDate><description>First song</description>"
				+ "<link>https://content.example/1.mp4</link><title>One</title></item>"
				+ "<item><title>Two</title><link>https://content.example/2.mp4</link>"
				+ "<description>Second song</description><pubDate>Tue, 08 Dec 2026</pubDate></item>"
				+ "</channel></rss>").getBytes("UTF-8"));
		try (FeedHost host = new FeedHost(folder.getRoot().toPath())) {
			// The host picks the file by the last path segment only, so the /s/ segment and the
			// query string make no difference.
			List<Item> items = new NamesParser3().getData("https://feeds.example/s/songs.xml?dl=1");
			assertEquals(2, items.size());
			assertEquals("One", items.get(0).getTitle());
			assertEquals("https://content.example/1.mp4", items.get(0).getLink());
			assertEquals("First song", items.get(0).getDesc());
			assertEquals("Mon, 07 Dec 2026", items.get(0).getPubdate());
			assertEquals("Two", items.get(1).getTitle());
			assertEquals("Tue, 08 Dec 2026", items.get(1).getPubdate());
		}
	}

	@Test
	public void givesNullForAFeedItCannotFetchOrRead() throws Exception {
		Files.write(folder.getRoot().toPath().resolve("broken.xml"), "<rss><channel><item>".getBytes("UTF-8"));
		try (FeedHost host = new FeedHost(folder.getRoot().toPath())) {
			// The first file is cut off mid-document, so parsing it fails; the second name has no
			// file, so the host answers 404 and opening the stream fails.
			assertNull(new NamesParser3().getData("https://feeds.example/broken.xml"));
			assertNull(new NamesParser3().getData("https://feeds.example/missing.xml"));
		}
	}
}
