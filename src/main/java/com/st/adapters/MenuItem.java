/*
 * Plain holder for one list row: a label, display text and a drawable resource id.
 */
package com.st.adapters;

public class MenuItem {

	public int iconRes;
	public String label;
	public String text;
	
	public MenuItem(String label, String text, int iconRes) {
	
		this.label = label;
		this.text = text;
		this.iconRes = iconRes;
		
	}
	
}
