/*
 * Home screen that starts the StartApp ad SDK and then sends the user to UrlActivity, either with
 * a typed address or with one of eight fixed site addresses. Every path builds an Intent that
 * carries the address under the extra key "url_address", which UrlActivity reads in onCreate, so
 * the key must match in both classes. Each launch is followed by the same pair of slide
 * animations. The layout must be set before the findViewById calls, and every view is looked up
 * before any listener is attached.
 */
package com.rennorel.easybrowser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppSDK;

public class HomeActivity extends AppCompatActivity {
    /**
     * Shortcut buttons; each listener below opens one hard-coded address.
     */
    Button coronaBtn,converterBtn,facebookBtn,weatherBtn,bbcBtn,crickBtn,somoyBtn,footBtn;
    private EditText searchUrl;
    private ImageButton searchBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every onCreate, so a configuration change that recreates the activity
        // starts the ad SDK again.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_home);
        searchBtn=findViewById(R.id.search_btn);
        searchUrl=findViewById(R.id.search_home);
        coronaBtn=findViewById(R.id.coronaVirus);
        converterBtn=findViewById(R.id.currencyConverter);
        facebookBtn=findViewById(R.id.facebook);
        weatherBtn=findViewById(R.id.weather);
        bbcBtn=findViewById(R.id.bbc);
        crickBtn=findViewById(R.id.crick);
        somoyBtn=findViewById(R.id.somoy);
        footBtn=findViewById(R.id.foot);

        // The search button is the only caller of openWebsite in this class.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebsite();
            }
        });
        // The eight shortcut listeners differ only in their address string, which is passed as
        // written and is not normalised the way openWebsite normalises typed input.
        coronaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://corona.gov.bd/";
                intent.putExtra("url_address", url);
                startActivity(intent);
                // overridePendingTransition has to come right after startActivity for the slide
                // animations to apply to that transition.
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        converterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www1.oanda.com/currency/converter/";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        facebookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www.facebook.com";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        weatherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www.accuweather.com/bn/bd/dhaka/28143/weather-forecast/28143";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        bbcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www.bbc.com/bengali";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        crickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www.cricbuzz.com/";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        somoyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www.somoynews.tv/tv ";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        footBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
                String url="https://www.livescore.com/";
                intent.putExtra("url_address", url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
    }
    /**
     * Reads the text field, rejects an empty entry with a toast, and otherwise forces an https
     * scheme and opens UrlActivity.
     */
    private void openWebsite(){
        String url =searchUrl.getText().toString();
        // Only a zero-length entry is rejected; a string of spaces passes and is sent on as an
        // address.
        if (TextUtils.isEmpty(url)){
            Toast.makeText(this,"Please enter Web Address", Toast.LENGTH_SHORT).show();
        }else {
            String urlAdd=url.replaceAll("^https?://","");
            Intent intent=new Intent(HomeActivity.this,UrlActivity.class);
            intent.putExtra("url_address","https://"+urlAdd);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            // The field is cleared and refocused, so coming back to this screen shows an empty
            // search box.
            searchUrl.setText("");
            searchUrl.requestFocus();
        }
    }
}
