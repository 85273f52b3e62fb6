// Stand-in for AdMob's banner AdView (AdMob is not served here): once loaded, a plain banner with the word Ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The label appears at once with no request made, unlike AdMob, which loads asynchronously and
     * can fail.
     */
    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFD54F"));
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
