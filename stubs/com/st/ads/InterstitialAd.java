/*
 * Stand-in for the ad network's interstitial, which is not rebuilt here: a plain placeholder
 * dialog with the word "Ad" that loads nothing and reaches no network.
 */
package com.st.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd extends Dialog {

    public InterstitialAd(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setPadding(96, 96, 96, 96);
        setContentView(text);
    }
}
