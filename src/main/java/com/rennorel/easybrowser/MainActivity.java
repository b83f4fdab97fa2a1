/*
 * Splash screen: starts the ad SDK with its splash ad turned off, shows the logo layout and starts
 * a background thread that opens HomeActivity after ten seconds. onPause finishes the activity,
 * and the thread checks isFinishing, so a splash the user has already left does not open the home
 * screen.
 */
package com.rennorel.easybrowser;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    TextView power,creator;
    ImageView mb_logo,creator_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_SPLASH_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_main);
        mb_logo=findViewById(R.id.mbLogo);
        power=findViewById(R.id.power);
        creator=findViewById(R.id.creator);
        creator_logo=findViewById(R.id.creator_logo);
        Thread thread=new Thread(){
            @Override
            public void run() {
                try {
                    // The delay is 10000 ms, or 10 s. An interruption falls through to finally,
                    // which opens the home screen early.
                    sleep(10000);
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if (!isFinishing()){
                        Intent intent=new Intent(MainActivity.this,HomeActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
                    }
                }
            }
        };thread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
