/*
 * Holds one listed app's name, icon and link in plain fields, and answers map-style get calls for
 * them.
 */
package com.norlaRex.prophetStoriesFree;

import java.util.HashMap;

public class Apps extends HashMap<String, String> {

	private static final long serialVersionUID = 12872473L;
	public String name;
	public String icon;
	public String url;

	public Apps(String name, String icon, String url) {
		this.name = name;
		this.icon = icon;
		this.url = url;
	}

	@Override
	public String get(Object key) {
		// Only the three KEY_ constants resolve; any other key, or null, gives null.
		if (KEY_NAME.equals(key))
			return this.name;
		else if (KEY_ICON.equals(key))
			return this.icon;
		else if (KEY_URL.equals(key))
			return this.url;
		return null;
	}

	public static String KEY_NAME = "name", KEY_ICON = "icon", KEY_URL = "url";

}
