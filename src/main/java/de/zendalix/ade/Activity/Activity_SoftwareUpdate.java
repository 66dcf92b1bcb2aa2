/*
 * Checks whether a newer app version is configured, downloads its APK on a background thread into
 * the app's temp directory, reports progress on screen, and then hands the file to the system
 * package installer. The download thread and the UI thread share downloadedBytes and totalBytes:
 * the worker writes them and updatePercentText reads them. View changes from the worker go through
 * postStatus, postButtonEnabled or runOnUiThread. onCreate must bind every view before the update
 * button can start a download.
 */
package de.zendalix.ade.Activity;

import app.constants.ListVersionKeys;
import app.constants.MediaUrls;
import app.constants.StoragePaths;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import de.zendalix.ade.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Objects;

import app.model.UserRecord;

import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import app.mapper.JsonConfig;

import logging.Logger2;

import info.AppInfo;

public class Activity_SoftwareUpdate extends AppCompatActivity {
	
	/**
	 * Loaded in onCreate; its sync flag decides whether the changelog link is shown.
	 */
	UserRecord settings;
	
	TextView deviceInfoText;
	TextView statusText;
	TextView percentText;
	TextView changelogLink;
	Button updateButton;
	ProgressBar progressBar;
	
	/**
	 * Byte counters for the current download, reset at the start of each successful response.
	 */
	long downloadedBytes = 0;
	long totalBytes = 0;
	
	/**
	 * The download runs on its own thread because OkHttp's execute() blocks and Android rejects
	 * network calls on the main thread.
	 */
	private void startDownload(JsonConfig json) {
		new Thread(() -> downloadUpdate(json)).start();
	}
	
	/**
	 * Truncates to a whole percent. For example, 512000 of 2048000 bytes gives 100.0 / 2048000 *
	 * 512000 = 25.0, shown as "25 %". Callers only use it when total is above zero.
	 */
	private String formatPercent(long downloaded, long total) {
		int percent = (int)(100.0 / total * downloaded);
		
		return percent + " %";
	}
	
	/**
	 * Points at the same update.apk path that downloadUpdate writes. The provider authority must
	 * match a FileProvider declared in the manifest. The read grant lets the installer open the
	 * content URI.
	 */
	private void installUpdate() {
		Uri uri = FileProvider.getUriForFile(this,
			"com.example.app.provider",
			new File(StoragePaths.getTmpDir(getApplicationContext()),
				"update.apk"));
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
	}
	
	private void resetProgress() {
		percentText.setVisibility(View.VISIBLE);
		percentText.setText("0 %");
	}
	
	private void updatePercentText() {
		percentText.setText(formatPercent(downloadedBytes, totalBytes));
	}
	
	private void showCompletedColor() {
		percentText.setTextColor(Color.GREEN);
	}
	
	/**
	 * Builds the APK URL from the configured version. For example, version 42 yields server URL +
	 * "42/update-42.apk". Every branch re-enables the update button.
	 */
	private void downloadUpdate(JsonConfig json) {
		
		if (!NetworkUtils.isOnline(getApplicationContext())) {
			postStatus("Es besteht keine Internetverbindung");
			postButtonEnabled(true);
			Logger2.log("SoftwareUpdate", "Es besteht keine Internetverbindung");
			return;
		}
		
		String version = json.getString(ListVersionKeys.appUpdate);
		String url = new MediaUrls().getUpdateServerUrl() + version + "/update-" + version + ".apk";
		
		OkHttpClient.Builder builder = new HttpClientFactory()
			.createClient(getApplicationContext())
			.newBuilder();
		// With retries off, a dropped connection goes straight to the IOException branch instead
		// of being repeated silently.
		builder.retryOnConnectionFailure(false);
		
		Request request = new Request.Builder()
			.url(url)
			.get()
			.build();
		
		OkHttpClient client = builder.build();
		
		try (Response response = client.newCall(request).execute()) {
			
			if (response.isSuccessful()) {
				
				runOnUiThread(this::resetProgress);
				
				downloadedBytes = 0;
                // OkHttp reports -1 when the length is unknown; progress updates are then skipped
                // for the whole download.
                totalBytes = response.body().contentLength();
				
				
				File tmpDirectory = new File(StoragePaths.getTmpDir(getApplicationContext()));
				
				if(!tmpDirectory.exists()) {
                    //noinspection ResultOfMethodCallIgnored
					tmpDirectory.mkdirs();
				}
				
				File updateFile = new File(StoragePaths.getTmpDir(getApplicationContext()), "update.apk");
				
				// Removes an APK left over from an earlier attempt before the new one is written.
				if (updateFile.exists()) {
					updateFile.delete();
				}
				
				postStatus("Neues Update verf\u00fcgbar. Daten werden geladen\n Bitte warten ...");
				
				try (InputStream input = response.body().byteStream();
					OutputStream out = Files.newOutputStream(updateFile.toPath())) {
				byte[] buffer = new byte[1024 * 2];
				int count;
				
				// Copies the body in chunks of up to 2 KiB and adds each chunk's real byte count
				// to the running total.
				while ((count = input.read(buffer)) != -1) {
					out.write(buffer, 0, count);
					downloadedBytes += count;
					
					// This guard prevents formatPercent from dividing by zero or by -1.
					if (totalBytes > 0) {
						// ProgressBar takes int values, so sizes are clamped before use.
						progressBar.setMax(toClampedInt(totalBytes));
						progressBar.setProgress(toClampedInt(downloadedBytes));
						
						runOnUiThread(this::updatePercentText);
					}
				}
				
				input.close();
				out.close();
				}
				
				postStatus("Download abgeschlossen");
				runOnUiThread(this::showCompletedColor);
				
				// Runs after the streams are closed, so the installer sees the complete file.
				installUpdate();
				
				progressBar.setProgress(0);
				
				postButtonEnabled(true);
			} else {
				postStatus("Fehler\n Das Update konnte nicht heruntergeladen werden");
				postButtonEnabled(true);
				Logger2.log("SoftwareUpdate", response.body().string());
			}
			
			response.body().close();
		
		} catch(IOException e) {
			postStatus("Fehler\n Das Update konnte nicht heruntergeladen werden");
			postButtonEnabled(true);
			// Removes the keep-screen-on flag that onUpdateClicked sets.
			runOnUiThread(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
			Logger2.log("SoftwareUpdate", e.toString());
		}
	}
	
	/**
	 * Compares the integer stored under the appUpdate key (default 0) with the installed version
	 * code. For example, 42 against 41 starts a download, while a missing key counts as up to
	 * date. The button is disabled so a second download cannot start while one runs.
	 */
	private void onUpdateClicked(View view) {
		JsonConfig config = new JsonConfig(getApplicationContext());
		if(config.getInteger(ListVersionKeys.appUpdate, 0) > AppInfo.getVersionCode(getApplicationContext())) {
			startDownload(config);
			postButtonEnabled(false);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			postStatus("Ihre Version ist aktuell");
		}
	}
	
	private void onChangelogClicked(View view) {
		startActivity(new Intent(getApplicationContext(), Activity_Changelog.class));
	}
	
	private void setStatusText(String text) {
		statusText.setText(text);
	}
	
	private void setButtonEnabled(boolean enabled) {
		updateButton.setEnabled(enabled);
	}
	
	/**
	 * Clamps a long into int range. For example, 3000000000L becomes Integer.MAX_VALUE.
	 */
	public static int toClampedInt(long value) {
		return (int) Math.max(Math.min(Integer.MAX_VALUE, value), Integer.MIN_VALUE);
	}
	
	/**
	 * Views may only be changed on the main thread, so the worker thread posts its text through
	 * runOnUiThread.
	 */
	private void postStatus(String text) {
		runOnUiThread(() -> setStatusText(text));
	}
	
	private void postButtonEnabled(boolean enabled) {
		runOnUiThread(() -> setButtonEnabled(enabled));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_software_update);
		
		settings = UserRecord.loadCurrent(getApplicationContext());
		
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		
		statusText = findViewById(R.id.updateStatusText);
		deviceInfoText = findViewById(R.id.updateDeviceInfo);
		percentText = findViewById(R.id.updatePercentText);
		changelogLink = findViewById(R.id.linkChangelog);
		updateButton = findViewById(R.id.btnUpdate);
		progressBar = findViewById(R.id.updateProgressBar);
		
		updateButton.setOnClickListener(this::onUpdateClicked);
		
		// The changelog link is hidden when the user's sync setting is off.
		if(!settings.isSyncEnabled()) {
			changelogLink.setVisibility(View.GONE);
		}
		
		changelogLink.setOnClickListener(this::onChangelogClicked);
		
		// Shows the version name and code, for example "[1.2.3]" over "(41)".
		deviceInfoText.setText("[" + AppInfo.getVersionName(getApplicationContext()) + "]\n(" + AppInfo.getVersionCode(getApplicationContext()) + ")");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Makes the action bar's up arrow act as back.
		if(item.getItemId() == android.R.id.home) {
			this.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
