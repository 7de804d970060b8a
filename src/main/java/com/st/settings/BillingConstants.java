/*
 * Returns two fixed strings: the preference key under which the pro flag is stored, and a premium
 * product id.
 */
package com.st.settings;

public class BillingConstants {

	public static String getProVersionKey() {
		return "sweetDreamsStMobileProVersion";
	}
	
	public static String getPremiumProductId() {
		return "stmobile.prosweetdreams.premium";
	}
}
