/*
 * Shows the scan images of one dispatch order in a grid and opens a tapped image in
 * Activity_Gallery_ShowImage. onCreate looks up the order by the "auftragId" extra, then
 * ScanImageFetcher loads the image list in the background, and its callback posts showLoadedImages
 * or showLoadError to the UI thread. showImages sorts the list by id and builds a GalleryAdapter
 * over that same list; each grid row loads its picture from the pictures directory, subfolder and
 * id.jpg with Glide. A broadcast receiver is registered in onStart, parked in onPause and
 * re-registered in onResume. It redraws the grid when a broadcast names the id of a shown image.
 */
package de.zendalix.ade.Activity;

import app.constants.IntentFilterKeys;
import app.constants.StoragePaths;
import app.dao.DispoOrderStore;
import app.mapper.ToastHelper;
import app.model.DispoBild;
import app.model.Job;
import app.sync2.ScanImageFetcher;

import callback.ImageListCallback;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import de.zendalix.ade.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class Activity_Gallery extends AppCompatActivity {
    Job order;
    /**
     * Replaced by the fetched list in showLoadedImages; the adapter, openImage and the receiver
     * all index into it, so positions must match the grid.
     */
    List images;
    GridView gridView;
    GalleryAdapter adapter;
    ProgressBar progressBar;
    BroadcastReceiver scanReceiver;
    BroadcastReceiver pausedReceiver;
    IntentFilter scanFilter;

    TextView emptyText;

    /**
     * The empty text is only ever made visible here; onCreate hides it before loading starts.
     */
    private void showImages(List images){
        //checks if images is empty and sets info-text visible if so
        if (images.isEmpty()){
            emptyText.setVisibility(View.VISIBLE);
        }

        //sort images by id
        images.sort(Comparator.comparing(DispoBild::getId));

        //initialize
        adapter = new GalleryAdapter(getApplicationContext(), images);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> openImage(parent, view, position, id));
    }

    private void openImage(AdapterView<?> parent, View view, int position, long id) {
        // Rebuilds the same path that GalleryAdapter loads from, then passes the folder and the
        // file name as separate extras.
        File imagePath = new File(StoragePaths.getDispoPicturesDir(getApplicationContext()) + "/" +
                ((DispoBild) images.get(position)).getFolderName(),
                ((DispoBild) images.get(position)).getId() + ".jpg");
        startActivity(new Intent(getApplicationContext(), Activity_Gallery_ShowImage.class)
                .putExtra("filepath", imagePath.getParent())
                .putExtra("filename", imagePath.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_gallery);

        gridView = findViewById(R.id.grid);

        progressBar = findViewById(R.id.galleryProgressBar);

        emptyText = findViewById(R.id.scanGalleryEmpty);

        //header with back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final String auftragId = getIntent().getStringExtra("auftragId");

        // If the lookup throws, the error is only logged and loading continues with order unset.
        try {
            DispoOrderStore dispoOrderStore = new DispoOrderStore(getApplicationContext());
            order = dispoOrderStore.findFirstByCode(auftragId);
        } catch (ExecutionException | InterruptedException ex) {
            Logger2.logError("ACTIVITY_GALLERY", ex.toString(), ex);
        }

        emptyText.setVisibility(View.GONE);

        // Starts empty so that the receiver can loop over it before the fetch completes.
        images = new ArrayList<DispoBild>();

        ScanImageFetcher isl = new ScanImageFetcher();
        isl.setJob(order);
        isl.fetchScanImagesInBackground(getApplicationContext(), new ImageListCallback() {
            @Override
            public void onFailure() {
                runOnUiThread(() -> showLoadError());
            }

            @Override
            public void onLoaded(List images) {
                runOnUiThread(() -> showLoadedImages(images));
            }

            // Progress reports are ignored; the progress bar is only hidden once loading ends.
            @Override
            public void onProgress(int progress, int total) {

            }
        });
    }

    private void showLoadError() {
        progressBar.setVisibility(View.GONE);
        ToastHelper.show(getApplicationContext(), "Fehler beim laden der Bilder", Toast.LENGTH_LONG);
    }

    /**
     * Stores the list in the field before showImages, so openImage and the receiver work on the
     * same list the adapter displays.
     */
    private void showLoadedImages(List images) {
        Activity_Gallery.this.images = images;
        showImages(images);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Unregisters while paused and keeps the receiver in pausedReceiver, so onResume can
     * re-register the same object; the catch covers a receiver that was not registered.
     */
    @Override
    public void onPause() {

        try {
            if ((scanReceiver != null)) {
                unregisterReceiver(scanReceiver);
                pausedReceiver = scanReceiver;
                scanReceiver = null;
            }
        } catch (IllegalArgumentException ex) {
            Logger2.logError("ACTIVITY_GALLERY", ex.toString(), ex);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-registers only when onPause parked a receiver; right after onStart, scanReceiver is
        // already registered and non-null, so it is not registered twice.
        if (scanReceiver == null && pausedReceiver != null) {
            scanReceiver = pausedReceiver;
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(scanReceiver, scanFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(scanReceiver, scanFilter);
            }
        }
    }

    @Override
    public void onStart() {

        // create broadcast object
        scanFilter = new IntentFilter(IntentFilterKeys.galleryActivity);
        // A new receiver is created on every start.
        scanReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context arg0, Intent intent1) {

                // Broadcasts without a scan id are ignored. The grid is redrawn at most once, on
                // the first image whose id matches, so getView can pick up a file that has just
                // been saved.
                if ((intent1 == null) || (!intent1.hasExtra("scanId"))) {
                    return;
                }

                for (int i = 0; i < images.size(); i++) {

                    if (intent1.getStringExtra("scanId").matches(((DispoBild) images.get(i)).getId())) {
                        adapter.notifyDataSetChanged();
                        gridView.invalidateViews();
                        break;
                    }

                }
            }
        };

        //Important change for Android 33 and higher
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(scanReceiver, scanFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(scanReceiver, scanFilter);
        }

        super.onStart();
    }

    public class GalleryAdapter extends ArrayAdapter {
        private List items;

        public GalleryAdapter(Context context, List items) {
            super(context, 0, items);
            this.items = items;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {

            DispoBild image = (DispoBild) items.get(pos);

            ImageHolder holder;
            // Formats the image timestamp as day.month.year, a slash, hour:minute and the word
            // Uhr.
            DateFormat df = new SimpleDateFormat("dd.MM.yyyy '/' HH:mm 'Uhr'");

            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.gallery_item, parent, false);

                holder = new ImageHolder();
                holder.thumbnail = view.findViewById(R.id.image);
                holder.nameText = view.findViewById(R.id.galleryTitle);
                holder.dateText = view.findViewById(R.id.dateText);

                view.setTag(holder);
            } else {
                holder = (ImageHolder) view.getTag();
            }

            // Uses the same path scheme as openImage.
            File newFile = new File(StoragePaths.getDispoPicturesDir(getApplicationContext()) + "/" +
                    image.getFolderName(), image.getId() + ".jpg");
            // Glide loads only when the file exists and differs from the file this holder last
            // loaded, so a recycled row already showing this file keeps its image without
            // reloading.
            if (newFile.exists() && !newFile.getAbsolutePath().matches(holder.file.getAbsolutePath())) {
                holder.file = newFile;
                Glide.with(getApplicationContext())
                        .load(holder.file)
                        .centerCrop()
                        .placeholder(R.drawable.baseline_image_24)
                        .into(holder.thumbnail);
            } else if (!newFile.exists()) {
                // A missing file resets the remembered file, so the thumbnail loads once the file
                // appears and the row is redrawn.
                holder.file = new File("");
                Glide.with(getApplicationContext()).clear(holder.thumbnail);
                holder.thumbnail.setImageResource(R.drawable.baseline_image_24);
            }

            holder.nameText.setText(image.getName());
            holder.dateText.setText(df.format(new Date(image.getTimestamp())));

            return view;
        }
    }

    /**
     * Holds one row's views plus the file last loaded into its thumbnail, which getView compares
     * against to skip reloading.
     */
    static class ImageHolder {
        ImageView thumbnail;
        TextView nameText;
        TextView dateText;
        File file;

        ImageHolder() {
            file = new File("");
        }
    }
}
