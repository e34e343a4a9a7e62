/*
 * Opens a WebView as the whole screen and loads one address from a string array, picked by the
 * number that ur.getn() returns.
 */
package com.dorrilia.golden;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class web extends AppCompatActivity {
    url ur=new url();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the page of the choice stored by main, 1 to 3, from the urls array.
        WebView page = new WebView(this);
        setContentView(page);
        // getn() counts from 1 while the array counts from 0, so a stored 2 loads entry 1.
        page.loadUrl(getResources().getStringArray(R.array.urls)[ur.getn() - 1]);
    }
}
