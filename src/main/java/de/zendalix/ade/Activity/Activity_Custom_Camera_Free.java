/*
 * Full-screen camera for photos tied to an order or invoice number, passed as "aufnr" or "renr",
 * with no order object and no photo limit. In normal mode each shot is compressed, hashed,
 * encoded, optionally copied to the gallery and turned into a JSON upload file that is moved into
 * the DCIM folder. In single-shot mode the photo is only saved, to a path the caller may give, and
 * the screen closes. The camera is built on the first resume after a stop and stopped in onStop,
 * tracked by cameraStarted, and lens and torch state are static and reset at each camera start.
 */
package de.zendalix.ade.Activity;

import app.constants.FeatureKeys;
import app.constants.SettingKeys;
import app.constants.StoragePaths;
import de.zendalix.ade.R;
import app.model.UserRecord;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import app.mapper.FileUtils;
import app.mapper.ImageHelper;
import app.mapper.ToastHelper;

public class Activity_Custom_Camera_Free extends AppCompatActivity {

    private CameraView cameraView;
    private FocusView focusView;
    private FloatingActionButton captureButton;
    private FloatingActionButton flashButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    UserRecord employee;
    Fotoapparat photoCamera;

    /**
     * Empty means photos get a time-based name in the temp folder; the filePath extra sets this to
     * save to a file the caller chooses.
     */
    String filePath = "";
    /**
     * The order number if the aufnr extra is present, otherwise the invoice number from renr. It
     * is used for the title, the gallery save and the upload file.
     */
    String reference;
    TextView titleText;
    /**
     * When true, a capture only saves the picture and closes the screen, skipping compression, the
     * gallery copy and the upload file.
     */
    boolean singleShot = false;
    /**
     * Lets onResume reuse the running camera after a pause without a stop, instead of building a
     * second one.
     */
    private boolean cameraStarted = false;

    private static boolean usingFrontCamera = false;
    private static boolean torchOn = false;

    @Override
    public void onBackPressed() {
        // No data goes back; the caller gets only RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera_free);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.employee = UserRecord.getInstance(getApplicationContext());
        this.prefs = getSharedPreferences(FeatureKeys.settings, 0);
        this.prefsEditor = this.prefs.edit();
        // Photos are taken into DCIMTemp and their upload files moved to DCIM; nothing else creates
        // these folders.
        new File(StoragePaths.getDcimTempDir(getApplicationContext())).mkdirs();
        new File(StoragePaths.getDcimDir(getApplicationContext())).mkdirs();

        this.titleText = findViewById(R.id.camTitle);

        // aufnr wins when both extras are given; if neither is present, getStringExtra leaves the
        // reference null.
        if (getIntent().hasExtra("aufnr")) {
            this.reference = getIntent().getStringExtra("aufnr");
            this.titleText.setText("Auftrag: "+this.reference);
        } else {
            this.reference = getIntent().getStringExtra("renr");
            this.titleText.setText("Rechnung: "+this.reference);
        }

        if (getIntent().hasExtra("filePath")) {
            this.filePath = getIntent().getStringExtra("filePath");
        }

        if (getIntent().hasExtra("singleShot")) {
            this.singleShot = getIntent().getBooleanExtra("singleShot", false);
        }

        this.cameraView = findViewById(R.id.camera_view);
        this.focusView = findViewById(R.id.focusView);
        this.captureButton = findViewById(R.id.capture_button);
        this.flashButton = findViewById(R.id.flash);
        FloatingActionButton switchCameraButton = findViewById(R.id.switchCamera);

        this.captureButton.setOnClickListener(view -> onCaptureClick(view));
        this.flashButton.setOnClickListener(view -> onFlashClick(view));
        switchCameraButton.setOnClickListener(view -> onSwitchLensClick(view));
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

    @Override
    protected void onResume() {
        super.onResume();
        // Here onStop, not onPause, stops the camera, so the preview keeps running while the
        // screen is only paused.
        if (!this.cameraStarted) startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.photoCamera.stop();
        // Cleared so the next onResume builds a fresh camera.
        this.cameraStarted = false;
    }

    private void startCamera() {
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
        this.cameraStarted = true;
        // The camera starts on the back lens with the light off, whatever the last screen left.
        usingFrontCamera = false;
        torchOn = false;
        // A capture cut off by the last stop never calls back, so its button is freed here.
        this.captureButton.setEnabled(true);
    }

    private void toggleCameraLens() {

        if(!usingFrontCamera) {
            this.photoCamera.switchTo(LensPositionSelectorsKt.front(), lensConfiguration());
            usingFrontCamera = true;
            // Torch state is reset only on the way to the front lens. Coming back, it is already
            // false from that step, and the lens configuration has flash off.
            torchOn = false;
            this.flashButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_background_off,null));
        } else {
            this.photoCamera.switchTo(LensPositionSelectorsKt.back(), lensConfiguration());
            usingFrontCamera = false;
        }
    }

    private CameraConfiguration lensConfiguration() {
        return CameraConfiguration.builder()
                .photoResolution(ResolutionSelectorsKt.highestResolution())
                .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(50))
                .focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()))
                .flash(FlashSelectorsKt.off())
                .build();
    }

    private void takePicture() {
        this.captureButton.setEnabled(false);
        try {
            File file;
            // Without a filePath the photo is named by the current time in milliseconds plus .jpg.
            // The temp folder path is joined without a separator, so it must end with one.
            if (this.filePath.isEmpty()) file = new File(StoragePaths.getDcimTempDir(getApplicationContext()) + new Date().getTime() + ".jpg");
            else file = new File(this.filePath);
            photoCamera.takePicture()
                    .saveToFile(file)
                    .whenDone(captureResult -> {
                        this.captureButton.setEnabled(true);
                        // Single-shot leaves the file exactly as the camera saved it; the saved
                        // file is the whole result.
                        if (!this.singleShot) {
                            ImageHelper.compressImage(file);
                            String fileHash = ImageHelper.computeSha256(file);
                            String binaryImage = FileUtils.fileToBase64(file.getAbsolutePath(), getApplicationContext());
                            // An empty hash or encoding ends the callback: the photo stays where
                            // it was saved and no upload file is made.
                            if (fileHash==null || fileHash.isEmpty() || binaryImage==null || binaryImage.isEmpty()) return;
                            // Media mode 1 or 2 copies the photo to the gallery under the
                            // reference, and mode 1 also appends its URI to the saved list. A
                            // missing setting counts as 1.
                            if (this.prefs.getString(SettingKeys.media, "1").matches("1") || this.prefs.getString(SettingKeys.media, "0").matches("2")) {
                                try {
                                    Uri tempUri = ImageHelper.saveImageToGallery(getApplicationContext(), file, file.getName(), this.reference);
                                    if (this.prefs.getString(SettingKeys.media, "1").matches("1")) {
                                        JSONArray mediaArray;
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
                                    Logger2.error("CUSTOM_CAMERA_FREE-E", e1.toString(), e1);
                                    e1.printStackTrace();
                                }
                            }

                            JsonBuilder fileJsonObject = new JsonBuilder();
                            fileJsonObject.put("filename", file.getName());
                            fileJsonObject.put("basename", FileUtils.stripExtension(file.getName()));
                            fileJsonObject.put("extension", file.getName().substring(file.getName().lastIndexOf(".")));
                            fileJsonObject.put("title", "");
                            fileJsonObject.put("erstellt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMAN).format(new Date()));
                            fileJsonObject.put("mitarbeiter", this.employee.getName());
                            fileJsonObject.put("mitarbid", this.employee.getId());
                            fileJsonObject.put("imagedatabase64", binaryImage);
                            // Only one of aufnr or renr is put, following the extra that opened
                            // the screen.
                            if (getIntent().hasExtra("aufnr")) {
                                fileJsonObject.put("aufnr", this.reference);
                            } else {
                                fileJsonObject.put("renr", this.reference);
                            }
                            // No photo type is chosen on this screen, so the type is sent empty.
                            fileJsonObject.put("portaimagetype", "");
                            fileJsonObject.put("sha256", fileHash);
                            Log.println(4, "XXX1", binaryImage);
                            Log.println(4, "XXX2", fileJsonObject.toString());
                            // Written in the temp folder, then moved into DCIM under the same
                            // name.
                            File saveFile = FileUtils.writeJsonFile(StoragePaths.getDcimTempDir(getApplicationContext()), fileJsonObject, true);
                            saveFile.renameTo(new File(StoragePaths.getDcimDir(getApplicationContext()), saveFile.getName()));
                        } else {
                            // Closes the screen right after the save; no result data is set here.
                            finish();
                        }
                    });
        } catch (Exception e) {
            // Catches failures while preparing and starting the capture, and re-enables the button
            // so the user can retry.
            Logger2.error("CUSTOM_CAMERA_FREE", e.toString(), e);
            this.captureButton.setEnabled(true);
        }
    }

    private void toggleTorch() {
        // The torch only switches on the back lens; on the front lens a message is shown and
        // nothing changes.
        if(!usingFrontCamera) {
            if (!torchOn) {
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
