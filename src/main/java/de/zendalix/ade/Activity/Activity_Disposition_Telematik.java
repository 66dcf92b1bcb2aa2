/*
 * Full-screen web view of the telematik page, logged in by HTTP authentication with the server
 * user name and password kept encrypted in the connection preferences. When the intent carries lat
 * and lon, the page opens at that point with a marker.
 */
package de.zendalix.ade.Activity;

import app.constants.FeatureKeys;
import app.constants.MediaUrls;
import app.constants.ServerPrefKeys;
import de.zendalix.ade.R;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.mapper.RsaKeyHelper;

public class Activity_Disposition_Telematik extends AppCompatActivity {

    WebView webView;
    SharedPreferences prefs;
    RsaKeyHelper credentialHelper;

    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disposition_telematik);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.credentialHelper = new RsaKeyHelper(getApplicationContext());
        this.prefs = getSharedPreferences(FeatureKeys.connection, MODE_PRIVATE);
        // Both values are decrypted once here and kept in fields for the auth callback below.
        this.username = credentialHelper.decrypt(this.prefs.getString(ServerPrefKeys.userName, ""));
        this.password = credentialHelper.decrypt(this.prefs.getString(ServerPrefKeys.password, ""));

        this.webView = findViewById(R.id.DispoWebView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient() {
            // Every geolocation request is allowed without a prompt; the false argument means the
            // grant is not remembered.
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                String expectedHost = Uri.parse(new MediaUrls().getTelematikUrl(getApplicationContext())).getHost();
                // Credentials go only to the host of the configured telematik URL, compared
                // case-insensitively, and only while the WebView reports them usable. Once the
                // server has rejected them, the request is cancelled instead of retried.
                if (expectedHost != null && expectedHost.equalsIgnoreCase(host) && handler.useHttpAuthUsernamePassword()) {
                    handler.proceed(username, password);
                } else {
                    handler.cancel();
                }
            }
        });
        // Stores the same credentials for that host with an empty realm.
        this.webView.setHttpAuthUsernamePassword(Uri.parse(new MediaUrls().getTelematikUrl(getApplicationContext())).getHost(), "", this.username, this.password);
        if (getIntent().hasExtra("lat") && getIntent().hasExtra("lon")) {
            // The coordinates are appended as a query string, so the base URL must not already
            // have one. For example, lat 52.5 and lon 13.4 add ?lat=52.5&lon=13.4, with tracking
            // off, zoom 17 and a marker.
            this.webView.loadUrl(new MediaUrls().getTelematikUrl(getApplicationContext())+"?lat="+getIntent().getStringExtra("lat")+"&lon="+getIntent().getStringExtra("lon")+"&trackLocation=false&zoom=17&setMarker=true");
        } else this.webView.loadUrl(new MediaUrls().getTelematikUrl(getApplicationContext()));
    }
}
