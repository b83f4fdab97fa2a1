/*
 * Browser screen: takes the address from the "url_address" extra, shows it in the text field and
 * loads it in a WebView with JavaScript enabled. A new search starts a fresh UrlActivity rather
 * than reloading this one. Back first walks the WebView history; when none is left, or when the
 * home button is pressed, it opens HomeActivity, shows an interstitial ad and finishes.
 */
package com.rennorel.easybrowser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class UrlActivity extends AppCompatActivity {
     private ImageButton searchUrlBtn,homeBtn;
     private WebView webView;
     private EditText urlInput;
     ProgressBar progressBar;
     String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_url);
        searchUrlBtn=findViewById(R.id.search_btn_web);
        homeBtn =findViewById(R.id.home_btn);
        urlInput=findViewById(R.id.search_web);
        webView=findViewById(R.id.searchWebsite);
        progressBar=findViewById(R.id.pBar);
        url=getIntent().getExtras().get("url_address").toString();
        urlInput.setText(url);
        WebSettings settings=webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient());
        // The bar starts hidden; searchWeb is the only code that changes its visibility
        // afterwards.
        progressBar.setVisibility(View.INVISIBLE);
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHomeWithAd();
            }
        });
        searchUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               searchWeb();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // canGoBack reflects the page history inside this WebView only, not earlier UrlActivity
        // instances on the back stack.
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            goHomeWithAd();
        }
    }
    /**
     * Calling finish after starting HomeActivity takes this page off the back stack; the ad is
     * shown with this activity as its context before finish runs.
     */
    private void goHomeWithAd(){
        Intent intent=new Intent(UrlActivity.this,HomeActivity.class);
        startActivity(intent);
        StartAppAd.showAd(this);
        finish();
    }
    private void searchWeb(){
        progressBar.setVisibility(View.VISIBLE);
        String url =urlInput.getText().toString();
        if (TextUtils.isEmpty(url)){
            Toast.makeText(this,"Please enter Web Address", Toast.LENGTH_SHORT).show();
        }else {
             String urlAdd=url.replaceAll("^https?://","");
            // Like HomeActivity, this launches a new instance of the same activity with the
            // normalised address, so each search adds another UrlActivity to the back stack.
            Intent intent=new Intent(UrlActivity.this,UrlActivity.class);
            intent.putExtra("url_address","https://"+urlAdd);
            startActivity(intent);
            urlInput.setText("");
            urlInput.requestFocus();
        }
        progressBar.setVisibility(View.INVISIBLE);
    }
}
