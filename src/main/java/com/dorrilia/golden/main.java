/*
 * Screen with three tappable layouts, each standing for a number from 1 to 3. A tap stores that
 * number in the static url value, then opens web when a network is connected. With no connection
 * it shows a short no-connection toast instead, and a shared flag stops toasts from piling up on
 * repeated taps.
 */
package com.dorrilia.golden;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class main extends AppCompatActivity {
    private boolean show = false;
    /**
     * Every url instance shares one static number, so setn here changes what any other url
     * instance reads.
     */
    url ur=new url();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Each layout passes its own number to scr, and scr handles all three the same way.
        LinearLayout b1 = findViewById(R.id.s1);
        LinearLayout b2 = findViewById(R.id.s2);
        LinearLayout b3 = findViewById(R.id.s3);

        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scr(1);
            }

        });

        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scr(2);
            }

        });

        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scr(3);
            }

        });

    }

    /**
     * The number is stored before the network check, so it stays set even when no activity starts;
     * any value other than 1, 2 or 3 does nothing.
     */
    private void scr(int i) {

        if (i == 1) {
            ur.setn(i);
            if (isnet(getBaseContext())) {
                startActivity(new Intent(getBaseContext(), web.class));
            } else {
                showmsg("ar");
            }

        } else if (i == 2) {
            ur.setn(i);
            if (isnet(getBaseContext())) {
                startActivity(new Intent(getBaseContext(), web.class));
            } else {
                showmsg("ar");
            }

        } else if (i == 3) {
            ur.setn(i);
            if (isnet(getBaseContext())) {
                startActivity(new Intent(getBaseContext(), web.class));
            } else {
                showmsg("ar");
            }

        }

    }

    protected boolean isnet(Context context) {

        ConnectivityManager info = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no network at all; otherwise the network must also
        // report that it is connected.
        return info.getActiveNetworkInfo() != null && info.getActiveNetworkInfo().isConnected();

    }

    private void toast(String n) {
        // Only the exact value "ar" picks the first message; any other value gets the English one.
        final String msg = (n.equals("ar")) ? "لايوجد أتصال بالأنترنت" : "There is no internet connection";
        // showmsg calls this from a background thread, so the Toast is posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Shows the message at most once per 1.5 seconds
    private void showmsg(final String n) {

        new Thread() {
            public void run() {
                // A call that arrives while the flag is set is dropped, not queued.
                if (!show) {
                    try {
                        show = true;
                        toast(n);
                        sleep(1500);
                        show = false;
                    } catch (Exception e) {

                    }
                }

            }
        }.start();

    }


}
