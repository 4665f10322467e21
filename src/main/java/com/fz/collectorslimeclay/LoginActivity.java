/*
 * Start-up screen: every onResume runs System.initialization, then arms a 2.5-second timer. If
 * still armed when it fires, the timer sets up Admob and opens MainActivity when online, or opens
 * WifiActivity otherwise. Tapping the privacy-policy text disarms the timer and opens the policy
 * page or WifiActivity instead. onStop finishes the screen only while the timer is armed.
 */
package com.fz.collectorslimeclay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fz.collectorslimeclay.Advertisement.Admob;
import com.fz.collectorslimeclay.Device.HardWare;

public class LoginActivity extends AppCompatActivity {

    public TextView PrivacyPolicyTextView;
    public Context context;
    /**
     * True while the delayed jump may still run. A tap on the privacy policy clears it, so neither
     * the timer nor onStop acts; onStop clears it too, so the timer does not act once the user left.
     */
    public boolean timerArmed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.fz.collectorslimeclay.Device.System.initialization(this);

        timerArmed=true;
        PrivacyPolicyTextView=findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerArmed=false;
                if(HardWare.isDeviceConnectedToInternet(context)){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }
                else {
                    Intent intent=new Intent(context,WifiActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Set after the listener is built but before either callback can run, since both the click
        // handler and the timer read it later.
        context=this;
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(timerArmed){
                    if(HardWare.isDeviceConnectedToInternet(context)){
                        // Admob.init runs only on this online path, right before MainActivity
                        // starts.
                        Admob.init(context);
                        Intent intent=new Intent(context,MainActivity.class);
                        startActivity(intent);
                    }
                    else {
                        Intent intent=new Intent(context,WifiActivity.class);
                        startActivity(intent);
                    }
                }

            }
        },2500);
    }

    @Override
    public void onStop(){
        super.onStop();
        // When the timer's own jump stops this screen, it is still armed, so the screen finishes
        // and leaves the back stack. After a privacy tap it is kept, and the next onResume re-arms
        // the timer.
        if(timerArmed)
            finish();
        timerArmed=false;
    }
}
