/*
 * Full-screen camera for one order (Auftrag) passed in as "auftragObject". Each shot is
 * compressed, hashed and Base64-encoded, its SHA-256 hash is added to the order's situation or
 * receipt photo list, and a JSON upload file holding the image is moved into the DCIM folder. The
 * camera is built in onResume and stopped in onPause, while a broadcast receiver held between
 * onStart and onStop takes over time updates for the same order. Photo type, lens and torch live
 * in static fields: the chosen type carries over to later openings of the screen, but lens and
 * torch are reset at each camera start. On back, the order, with any changes made here, goes back
 * to the caller as the result.
 */
package de.zendalix.ade.Activity;

import app.constants.ActionKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.SettingKeys;
import app.constants.StoragePaths;
import de.zendalix.ade.R;
import app.model.Auftrag;
import app.model.UserRecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.github.clans.fab.FloatingActionButton;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.JpegQualitySelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import json.JsonBuilder;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;

import app.mapper.AuftragHelper;
import app.mapper.FileUtils;
import app.mapper.ImageHelper;
import app.mapper.ToastHelper;

public class Activity_Custom_Camera extends AppCompatActivity {

    private CameraView cameraView;
    private FocusView focusView;
    private FloatingActionButton captureButton;
    private FloatingActionButton flashButton;
    /**
     * The order being photographed: read from the intent in onCreate, replaced by matching
     * broadcasts and saved after each capture.
     */
    Auftrag auftrag;
    /**
     * Settings preferences, read for the media mode and written with the list of gallery URIs.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    UserRecord employee;
    /**
     * Rebuilt on every onResume and stopped in onPause, so it is only usable between those two
     * calls.
     */
    Fotoapparat photoCamera;

    TextView headerText;
    TextView subtitleText;
    TextView countText;
    Button artButton;

    /**
     * These are static, so they outlive the activity. startCamera resets lens and torch, but the
     * photo type chosen in the dialog stays for later captures and later openings of this screen
     * until the process ends.
     */
    private static boolean usingFrontCamera = false;
    private static String artName = "Situationsfoto";
    private static String artCode = "SF";
    private static boolean torchOn = false;

    /**
     * Created in onStart and set back to null in onStop once it is unregistered.
     */
    BroadcastReceiver updateReceiver;
    IntentFilter receiverFilter;

    @Override
    public void onBackPressed() {
        // The caller gets the order back under the same key it was sent with, including the photo
        // lists and count changed here.
        Intent dataIntent = new Intent().putExtra("auftragObject", this.auftrag);
        setResult(RESULT_OK, dataIntent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The order must be present, because the header, the counter and every capture read from
        // it straight away.
        this.auftrag = (Auftrag) getIntent().getSerializableExtra("auftragObject");

        this.employee = UserRecord.getInstance(getApplicationContext());
        this.prefs = getSharedPreferences(FeatureKeys.settings, 0);
        this.prefsEditor = this.prefs.edit();
        // Photos are taken into DCIMTemp and their upload files moved to DCIM; nothing else creates
        // these folders.
        new File(StoragePaths.getDcimTempDir(getApplicationContext())).mkdirs();
        new File(StoragePaths.getDcimDir(getApplicationContext())).mkdirs();

        this.headerText = findViewById(R.id.camHeader);
        this.subtitleText = findViewById(R.id.camSubTitle);
        this.countText = findViewById(R.id.camCount);
        this.artButton = findViewById(R.id.artButton);

        this.headerText.setText(this.auftrag.getTitle());
        this.subtitleText.setText(this.auftrag.getSubtitle());
        // Shows how many photos the order already has, in the same three-digit form used after
        // each capture.
        this.countText.setText(ImageHelper.formatThreeDigits(this.auftrag.getPhotoCount()));

        this.cameraView = findViewById(R.id.camera_view);
        this.focusView = findViewById(R.id.focusView);
        this.captureButton = findViewById(R.id.capture_button);
        this.flashButton = findViewById(R.id.flash);
        FloatingActionButton switchCameraButton = findViewById(R.id.switchCamera);

        this.captureButton.setOnClickListener(view -> onCaptureClick(view));
        this.flashButton.setOnClickListener(view -> onFlashClick(view));
        switchCameraButton.setOnClickListener(view -> onSwitchLensClick(view));
        this.artButton.setOnClickListener(view -> onArtClick(view));

        // Shows the type kept from the last choice, which may come from an earlier visit because
        // artName is static.
        this.artButton.setText(artName);
    }

    private void onCaptureClick(View view) {
        takePicture();
    }

    private void onFlashClick(View view) {
        toggleTorch();
    }

    private void onSwitchLensClick(View view) {
        toggleCameraLens();
    }

    private void onArtClick(View view) {
        showArtDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new camera object is built on every resume because onPause stopped the previous one.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.photoCamera.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.receiverFilter = new IntentFilter(IntentFilterKeys.cameraFilter);
        // For a time update about the same order, the held order is replaced by the copy result,
        // so the result returned on back and the next save carry the newer data.
        this.updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");
                if (action == null) return;
                // The action extra is compared with String.matches, so the key is read as a
                // regular expression that must match the whole string.
                if (action.matches(ActionKeys.cameraTimeUpdate)) {
                    Auftrag broadcastAuftrag = (Auftrag) intent.getSerializableExtra("auftragObject");
                    // Only take over updates that belong to the order shown here
                    if (auftrag.getAufnr().matches(broadcastAuftrag.getAufnr())) {
                        auftrag = AuftragHelper.copy(Activity_Custom_Camera.this.auftrag, broadcastAuftrag);
                    }
                }
            }
        };
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(updateReceiver, this.receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(updateReceiver, this.receiverFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver registered in onStart is released here.
        try {
            if (this.updateReceiver != null) {
                unregisterReceiver(this.updateReceiver);
                this.updateReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            Logger2.error("CUSTOM_CAMERA", e.toString(), e);
        }
    }

    private void startCamera() {
        // Back lens, highest resolution, JPEG quality 50, the first focus mode the device supports
        // out of continuous-picture, auto and fixed, and flash off.
        this.photoCamera = Fotoapparat.with(this.getApplicationContext())
                .into(this.cameraView)
                .focusView(this.focusView)
                .previewScaleType(ScaleType.CenterCrop)
                .photoResolution(ResolutionSelectorsKt.highestResolution())
                .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(50))
                .lensPosition(LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()))
                .flash(FlashSelectorsKt.off())
                .build();

        this.photoCamera.start();
        // The camera starts on the back lens with the light off, whatever the last screen left.
        usingFrontCamera = false;
        torchOn = false;
        // A capture cut off by the last stop never calls back, so its button is freed here.
        this.captureButton.setEnabled(true);
    }

    private void showArtDialog() {
        // The two arrays are parallel, so the tapped index picks both the shown name and the code;
        // for example, index 1 gives Belegfoto and BF.
        final String[] artData = new String[]{"Situationsfoto", "Belegfoto"};
        final String[] artCodeData = new String[]{"SF", "BF"};
        AlertDialog.Builder artDialog = new AlertDialog.Builder(new ContextThemeWrapper(Activity_Custom_Camera.this, R.style.NewDialog));
        artDialog.setTitle("Fotoart wählen");
        artDialog.setItems(artData, (dialog, which) -> {
            artButton.setText(artData[which]);
            artName = artData[which];
            artCode = artCodeData[which];
        });
        // Cancelling keeps the previous photo type.
        artDialog.setNegativeButton("Abbruch", (dialog, which) -> {
            dialog.cancel();
        });
        artDialog.show();
    }

    private void toggleCameraLens() {

        // Switching lenses resets the configuration, so the light goes off.
        torchOn = false;
        if(!usingFrontCamera) {
            this.photoCamera.switchTo(LensPositionSelectorsKt.front(), lensConfiguration());
            usingFrontCamera = true;
            // Only this branch sets the icon to off. On the way back to the rear lens torchOn is
            // already false, so the icon needs no change.
            this.flashButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_background_off,null));
        } else {
            this.photoCamera.switchTo(LensPositionSelectorsKt.back(), lensConfiguration());
            usingFrontCamera = false;
        }
    }

    /**
     * Same settings as startCamera except the lens, which switchTo takes separately. Because flash
     * is off here, any switch turns the light off.
     */
    private CameraConfiguration lensConfiguration() {
        return CameraConfiguration.builder()
                .photoResolution(ResolutionSelectorsKt.highestResolution())
                .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(50))
                .focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()))
                .flash(FlashSelectorsKt.off())
                .build();
    }

    private void takePicture() {
        // The button stays disabled until the capture callback, the catch below or the next camera
        // start re-enables it, so taps during a capture are ignored.
        this.captureButton.setEnabled(false);
        try {
            JSONArray files;
            JSONArray backFiles;
            // The photo lists are stored as JSON array strings of hashes. An empty string means no
            // photos and becomes an empty array, because JSONArray cannot parse an empty string.
            if (this.auftrag.getSituationPhotos().isEmpty()) files = new JSONArray();
            else files = new JSONArray(this.auftrag.getSituationPhotos());
            if (this.auftrag.getReceiptPhotos().isEmpty()) backFiles = new JSONArray();
            else backFiles = new JSONArray(this.auftrag.getReceiptPhotos());
            // The file is named by the current time in milliseconds plus .jpg. The temp folder
            // path is joined without a separator, so it must end with one.
            File file = new File(StoragePaths.getDcimTempDir(getApplicationContext()) + new Date().getTime() + ".jpg");
            photoCamera.takePicture()
                    .saveToFile(file)
                    .whenDone(captureResult -> {
                        // Runs once the photo is saved. Compression comes before hashing and
                        // encoding, so the hash and the Base64 image both describe the compressed
                        // file.
                        this.captureButton.setEnabled(true);
                        ImageHelper.compressImage(file);
                        String fileHash = ImageHelper.computeSha256(file);
                        String binaryImage = FileUtils.fileToBase64(file.getAbsolutePath(), getApplicationContext());
                        // If hashing or encoding gave nothing, the callback stops here: the photo
                        // stays in the temp folder, no upload file is written and the count is not
                        // raised.
                        if (fileHash==null || fileHash.isEmpty() || binaryImage==null || binaryImage.isEmpty()) return;
                        // The hash is only attached to the order while it is below its photo limit
                        if (!(this.auftrag.hasReducedPhotoLimit() && this.auftrag.getPhotoCount() > 2) && !(!this.auftrag.hasReducedPhotoLimit() && this.auftrag.getPhotoCount() > 4)) {
                            // SF files the hash under situation photos; any other code, that is
                            // BF, goes under receipt photos.
                            if (artCode.matches("SF")) {
                                files.put(fileHash);
                                this.auftrag.setSituationPhotos(files.toString());
                            } else {
                                backFiles.put(fileHash);
                                this.auftrag.setReceiptPhotos(backFiles.toString());
                            }
                            this.auftrag.save(getApplicationContext(), false, false, null);
                        }
                        // Media mode 1 or 2 copies the photo to the gallery, and mode 1 also
                        // records its URI. A missing setting reads as 1 in the first test, so by
                        // default both happen.
                        if (this.prefs.getString(SettingKeys.media, "1").matches("1") || this.prefs.getString(SettingKeys.media, "0").matches("2")) {
                            try {
                                Uri tempUri = ImageHelper.saveImageToGallery(getApplicationContext(), file, file.getName(), this.auftrag.getAufnr());
                                if (this.prefs.getString(SettingKeys.media, "1").matches("1")) {
                                    JSONArray mediaArray;
                                    // The URI list is kept as a JSON array string; an empty or
                                    // missing entry starts a new array.
                                    if (this.prefs.getString(SettingKeys.savedPhotoUris, "").matches("")) {
                                        mediaArray = new JSONArray();
                                    } else {
                                        mediaArray = new JSONArray(this.prefs.getString(SettingKeys.savedPhotoUris, "{}"));
                                    }
                                    mediaArray.put(tempUri);
                                    this.prefsEditor.putString(SettingKeys.savedPhotoUris, mediaArray.toString());
                                    this.prefsEditor.apply();
                                }
                            } catch (IOException | JSONException e1) {
                                Logger2.error("CUSTOM_CAMERA-J", e1.toString(), e1);
                                e1.printStackTrace();
                            }
                        }
                        JsonBuilder fileJsonObject = new JsonBuilder();
                        fileJsonObject.put("filename", file.getName());
                        fileJsonObject.put("basename", FileUtils.stripExtension(file.getName()));
                        // The extension keeps the dot, so a file named 1234.jpg gives .jpg.
                        fileJsonObject.put("extension", file.getName().substring(file.getName().lastIndexOf(".")));
                        fileJsonObject.put("title", "");
                        // Creation time as yyyy-MM-dd'T'HH:mm:ss followed by a numeric zone offset
                        // such as +0100.
                        fileJsonObject.put("erstellt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMAN).format(new Date()));
                        fileJsonObject.put("mitarbeiter", this.employee.getName());
                        fileJsonObject.put("mitarbid", this.employee.getId());
                        fileJsonObject.put("imagedatabase64", binaryImage);
                        fileJsonObject.put("aufnr", this.auftrag.getAufnr());
                        fileJsonObject.put("renr", "");
                        // artCode is read when the callback runs, so a type changed between tap
                        // and save applies to this photo.
                        fileJsonObject.put("portaimagetype", artCode);
                        fileJsonObject.put("sha256", fileHash);
                        // The upload file is written in the temp folder first and then moved, so
                        // it reaches DCIM under its own name only after it has been written.
                        File saveFile = FileUtils.writeJsonFile(StoragePaths.getDcimTempDir(getApplicationContext()), fileJsonObject, true);
                        saveFile.renameTo(new File(StoragePaths.getDcimDir(getApplicationContext()), saveFile.getName()));
                        // The count rises for every capture that gets this far, even when the
                        // limit above kept its hash off the order.
                        this.auftrag.setPhotoCount(this.auftrag.getPhotoCount()+1);
                        this.auftrag.save(getApplicationContext(), false, false, null);
                        this.countText.setText(ImageHelper.formatThreeDigits(this.auftrag.getPhotoCount()));
                    });
        } catch (Exception e) {
            Logger2.error("CUSTOM_CAMERA", e.toString(), e);
            this.captureButton.setEnabled(true);
        }
    }

    private void toggleTorch() {
        // The torch is offered only on the back lens; on the front lens nothing changes and a
        // message is shown.
        if(!usingFrontCamera) {
            if (!torchOn) {
                // Torch mode keeps the light on during the preview, not only at the moment of
                // capture.
                this.photoCamera.updateConfiguration(UpdateConfiguration.builder()
                        .flash(FlashSelectorsKt.torch())
                        .build());
                this.flashButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_background_on,null));
                torchOn = true;
            } else {
                this.photoCamera.updateConfiguration(UpdateConfiguration.builder()
                        .flash(FlashSelectorsKt.off())
                        .build());
                this.flashButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_background_off,null));
                torchOn = false;
            }
        } else {
            ToastHelper.show(getApplicationContext(), "Licht ist nur bei Rückkamera möglich", 1);
        }
    }
}
