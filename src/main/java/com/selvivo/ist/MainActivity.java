/*
 * Shows a portrait screen of buttons that each open a speed-test web page in one embedded WebView,
 * with a banner ad loaded at start. onCreate sets up the ad, the WebView and the click listeners;
 * onClick maps the tapped button to an entry of links and shows that page. The WebView's
 * visibility is the shared state that decides what the back key does.
 */
package com.selvivo.ist;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    /**
     * Last chosen address; onClick keeps its old value when a view id is not in the switch, so
     * that page loads again.
     */
    String loadUrl = "";
    private AdView mAdView;
    /**
     * Order matters: onClick picks entries by fixed index, so this order must match the button ids
     * in its switch, from zuku at 0 to centuryLink at 9.
     */
    private String[] links = {"http://zuku.speedtestcustom.com/", "http://myip.speedtestcustom.com/",
        "https://broadbandspeedtest.ie/", "http://speedtest.xfinity.com/", "https://www.speakeasy.net/speedtest/",
        "https://www.sonic.com/speedtest", "http://iinet.speedtestcustom.com/", "http://speedtest.midco.net/",
        "https://www.ptd.net/help-desk/internet/speed-test",
        "https://www.centurylink.com/home/help/internet/internet-speed-test.html"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads library is initialized before the banner request below is built and loaded.
        MobileAds.initialize(this, getString(R.string.app_id));
        setTheme(android.R.style.Theme_Holo);
        getActionBar().setIcon(R.mipmap.ic_launcher);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mWebView = findViewById(R.id.activity_main_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient( new WebChromeClient()
        {
            public void onProgressChanged( WebView view, int progress )
            {
                MainActivity.this.setTitle( "Loading..." );
                // The WebView reports 0 to 100 while the window progress bar spans 0 to 10000, so
                // a report of 40 becomes 4000.
                MainActivity.this.setProgress( progress * 100);

                // The title shows the loading text on every report below 100 and goes back to the
                // app name only when loading completes.
                if( progress == 100 )
                {
                    MainActivity.this.setTitle( R.string.app_name );
                }
            }
        } );
        // All ten buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.zuku).setOnClickListener(this);
        findViewById(R.id.wmp).setOnClickListener(this);
        findViewById(R.id.bonkers).setOnClickListener(this);
        findViewById(R.id.xfinity).setOnClickListener(this);
        findViewById(R.id.speakEasy).setOnClickListener(this);
        findViewById(R.id.sonic).setOnClickListener(this);
        findViewById(R.id.iiNet).setOnClickListener(this);
        findViewById(R.id.midco).setOnClickListener(this);
        findViewById(R.id.ptd).setOnClickListener(this);
        findViewById(R.id.centuryLink).setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zuku:
                loadUrl = links[0];
                break;
            case R.id.wmp:
                loadUrl = links[1];
                break;
            case R.id.bonkers:
                loadUrl = links[2];
                break;
            case R.id.xfinity:
                loadUrl = links[3];
                break;
            case R.id.speakEasy:
                loadUrl = links[4];
                break;
            case R.id.sonic:
                loadUrl = links[5];
                break;
            case R.id.iiNet:
                loadUrl = links[6];
                break;
            case R.id.midco:
                loadUrl = links[7];
                break;
            case R.id.ptd:
                loadUrl = links[8];
                break;
            case R.id.centuryLink:
                loadUrl = links[9];
                break;
        }
        // The view is made visible here because the back key hides it.
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl( loadUrl );

    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            switch(keyCode){
                case KeyEvent.KEYCODE_BACK:
                    if(mWebView.getVisibility() == View.VISIBLE)
                    {
                        // The WebView is given an empty address in place of the current page
                        // before it is hidden.
                        mWebView.loadUrl("");
                        mWebView.setVisibility(View.INVISIBLE);
                    }
                    else {
                        // Back only closes the activity when no page is showing, so two presses
                        // are needed after a page is opened.
                        finish();
                    }

                    // Returning true consumes the back press, so the default handling does not
                    // also close the activity.
                    return true;
            }

        }
        // Other keys and non-down actions fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
