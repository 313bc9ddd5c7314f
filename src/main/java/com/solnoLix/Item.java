/*
 * Plain holder for one feed entry's title, link, description and publication date; each field
 * starts null and stays null when the parser finds no such tag in the entry.
 */
package com.solnoLix;

/**
 * One entry of an RSS feed, as NamesParser3 reads it.
 */
public class Item {

	private String title;
	private String link;
	private String desc;
	private String pubdate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}
}
