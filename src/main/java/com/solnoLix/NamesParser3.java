package com.solnoLix;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Downloads an RSS feed and reads its items.
 */
public class NamesParser3 {

	/**
	 * Returns the feed's items in document order, or null when the feed can't be fetched or parsed.
	 */
	public List<Item> getData(String url) {
		// The stream closes whether parsing succeeds or fails. Any exception, such as a 404 or
		// malformed XML, gives null rather than an empty list.
		try (InputStream in = new URL(url).openStream()) {
			// This searches the whole document, so item elements at any depth count, in document
			// order.
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("item");
			List<Item> items = new ArrayList<Item>();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);
				Item item = new Item();
				item.setTitle(text(node, "title"));
				item.setLink(text(node, "link"));
				item.setDesc(text(node, "description"));
				item.setPubdate(text(node, "pubDate"));
				items.add(item);
			}
			return items;
		} catch (Exception e) {
			return null;
		}
	}

	private static String text(Element item, String tag) {
		NodeList found = item.getElementsByTagName(tag);
		// Only the first match at any depth inside the item is used. A missing tag gives null, and
		// surrounding whitespace is trimmed.
		return found.getLength() == 0 ? null : found.item(0).getTextContent().trim();
	}
}
