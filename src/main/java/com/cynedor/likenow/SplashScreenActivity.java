/*
 * Splash screen that starts loading an interstitial ad as soon as it is created and opens
 * MainActivity when the start button is tapped.
 */
package com.cynedor.likenow;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreenActivity extends AppCompatActivity {
    ConstraintLayout btn_start;
    TextView tv_copyright;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(new AdRequest.Builder().build());

        if (Hashtag.secureApp(this)) {
            tv_copyright = findViewById(R.id.tv_copyright);
        }

        btn_start = findViewById(R.id.cl_btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so going back from the category grid returns here.
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
            }
        });

        // fromHtml turns the "&copy;" entity into the © sign. toString() then drops the bold
        // styling, so the year is shown as plain text.
        tv_copyright.setText(Html.fromHtml("&copy; <b>2018</b>").toString());
    }

    /**
     * Shows the ad requested in onCreate, only once loading has finished; otherwise it does
     * nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
