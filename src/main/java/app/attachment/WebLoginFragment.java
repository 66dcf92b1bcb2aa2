/*
 * Opens the intranet address stored in the connection preferences in a WebView and answers HTTP
 * authentication for that host with the stored user name and password. onCreateView decrypts both
 * credentials through RsaKeyHelper first, because the WebViewClient callback and
 * setHttpAuthUsernamePassword both read the username and password fields. Challenges from any
 * other host fall back to the default WebViewClient handling.
 */
package app.attachment;

import app.constants.FeatureKeys;
import app.constants.ServerPrefKeys;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.mapper.RsaKeyHelper;

import de.zendalix.ade.R;

public class WebLoginFragment extends Fragment {
    private String username;
    Context context;
    SharedPreferences prefs;
    View rootView;
    RsaKeyHelper credentialStore;
    private String password;
    WebView webView;

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Compares the host of the stored intranet URL with the challenged host, ignoring case; with
     * no stored URL there is no host and the result is false.
     */
    private boolean isIntranetHost(String host) {
        String intranetHost = Uri.parse(prefs.getString(ServerPrefKeys.intranet, "")).getHost();
        return intranetHost != null && intranetHost.equalsIgnoreCase(host);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web_login, container, false);
        credentialStore = new RsaKeyHelper(context);
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(FeatureKeys.connection, 0);
        username = credentialStore.decrypt(prefs.getString(ServerPrefKeys.intranetUserName, ""));
        password = credentialStore.decrypt(prefs.getString(ServerPrefKeys.intranetPassword, ""));
        webView = rootView.findViewById(R.id.action_panel);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
                // str is the challenged host and str2 the realm, as WebViewClient passes them;
                // only the intranet host gets the stored credentials.
                if (isIntranetHost(str)) {
                    httpAuthHandler.proceed(username, password);
                } else {
                    super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
                }
            }
        });
        String string = prefs.getString(ServerPrefKeys.intranet, "");
        // Also registers the credentials for the intranet host with an empty realm before the first
        // load.
        webView.setHttpAuthUsernamePassword(Uri.parse(string).getHost(), "", username, password);
        // The client is set before this load, so the first challenge already reaches
        // onReceivedHttpAuthRequest.
        webView.loadUrl(prefs.getString(ServerPrefKeys.intranet, ""));
        return rootView;
    }
}
