package com.st.adapters;

public class MenuItem {

	public int iconRes;
	public String label;
	public String text;
	
	/**
	 * Arguments are in the order label, text, icon resource; only text and iconRes are shown by
	 * the list adapters.
	 */
	public MenuItem(String str, String s, int res) {
	
		this.label = str;
		this.text = s;
		this.iconRes = res;
		
	}
	
}
