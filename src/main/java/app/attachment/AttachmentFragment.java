/*
 * Lists locally stored attachment photos and lets the user add new ones tied to an order number or
 * invoice number, then start their upload. The menu's add item asks for a mode (new camera photos
 * or existing files), then for a way to get the number: QR scan, typed search, location choice or
 * the active order. Each path ends either in the camera activity (request 50) or the system image
 * picker (request 51), whose results come back through onActivityResult. Picked images are copied
 * into a temp folder, described by a JSON file carrying the image as Base64, and that JSON is
 * moved into the DCIM folder the list reads. While the fragment is resumed, a broadcast receiver
 * follows the upload service's progress and reloads the list when it finishes.
 */
package app.attachment;

import app.constants.IntentFilterKeys;
import app.constants.StoragePaths;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.zendalix.ade.R;
import de.zendalix.ade.Activity.Activity_Custom_Camera_Free;
import de.zendalix.ade.Activity.Activity_Media_StandplatzWahl;
import de.zendalix.ade.Service.ServiceAttachmentUpload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.model.Auftrag;
import app.model.UserRecord;
import app.dao.OrderStore;
import app.mapper.FileUtils;
import app.mapper.ImageHelper;
import app.mapper.ToastHelper;
import app.network.OrderNumberUploader;
import callback.JobCallback2;
import logging.Logger2;
import model.MediaItem;
import json.JsonBuilder;

import org.json.JSONObject;

public class AttachmentFragment extends Fragment {

    /**
     * Number chosen before the picker opens; pickImages stores it here because the picked images
     * only arrive later in onActivityResult (request 51), which writes it into each JSON.
     */
    private String pendingNumber;
    /**
     * True when pendingNumber is an order number ("aufnr"), false when it is an invoice number
     * ("renr"); it picks the JSON key and gates the photo-count update.
     */
    private boolean byOrderNumber;
    private IntentIntegrator scanner;
    /**
     * 0 means take new photos with the camera activity, 1 means choose existing files with the
     * picker; set from the first dialog and read on every later branch.
     */
    int mode = 0;

    /**
     * The row index of the add-photos dialog becomes the mode: row 0 gives camera mode, row 1
     * gives file mode. The follow-up dialog then asks where the number comes from.
     */
    private void chooseMode(DialogInterface dialog, int which) {
        mode = which;
        dialog.cancel();
        showActionDialog();
    }

    /**
     * Dispatches on the row of the action dialog. Row 4 ("Über aktiven Auftrag") is only offered
     * when the current order has a non-empty number, so currentOrder.getAufnr() is usable there.
     */
    private void handleOptionSelected(Auftrag currentOrder, DialogInterface dialog, int which) {
        if (which == 0) {
            scanner = new IntentIntegrator(getActivity());
            // The scan result returns through onActivityResult under the scanner's request code,
            // handled by the QR branch there.
            IntentIntegrator.forSupportFragment(this).initiateScan();
        } else if (which == 1) {
            // Row 1 searches by order number (kind 0), row 2 by invoice number (kind 1).
            showSearchDialog(0);
        } else if (which == 2) {
            showSearchDialog(1);
        } else if (which == 3) {
            // The location screen returns an invoice number as the "renr" extra, handled under
            // request 52.
            startActivityForResult(new Intent(
                    getActivity(),
                    Activity_Media_StandplatzWahl.class
            ), 52);
        } else if (which == 4) {
            if (mode == 0) {
                Intent customCamera = new Intent(
                        getActivity(),
                        Activity_Custom_Camera_Free.class
                );
                customCamera.putExtra("aufnr", currentOrder.getAufnr());
                startActivityForResult(customCamera, 50);
            } else {
                pickImages(currentOrder.getAufnr(), true);
            }
        }
        // Rebuilds the options menu once the chosen action has been started.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Validates the typed number, looks it up through OrderNumberUploader and, on success, opens
     * the camera or the picker with the number the lookup returns. radioSelected is the dialog
     * kind: 0 for order, 1 for invoice.
     */
    private void searchByNumber(EditText input, int radioSelected, DialogInterface dialog, int which) {
        String query = input.getText().toString();

        // A five-digit number gets the current two-digit year appended
        if (query.length() == 5) {
            // Example: "12345" becomes "12345." plus the year's last two digits, eight characters
            // in all, so it passes the length check below; any other length must already be eight.
            query = input.getText().toString() + "." + String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2);
        }

        if (query.isEmpty()) {
            ToastHelper.show(getActivity(), "Das Suchfeld darf nicht leer sein", Toast.LENGTH_LONG);
        } else if (query.length() != 8) {
            ToastHelper.show(getActivity(), "Das Suchfeld muss 8-Stellig sein", Toast.LENGTH_LONG);
        } else {
            int kind = radioSelected;
            OrderNumberUploader data = new OrderNumberUploader(getActivity());
            data.setNumber(query);
            // The kind tells the lookup whether the number is an order or an invoice number.
            data.setKind(kind);

            data.uploadAsync(new JobCallback2() {
                @Override
                public void onFailure(final String str) {
                    // The failure is handled on the UI thread because it shows a toast.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showNotFound(str);
                        }
                    });
                }

                @Override
                public void onSuccess(String result) {
                    // Like onFailure, this arrives on the lookup thread; the screens start on the UI
                    // thread.
                    getActivity().runOnUiThread(() -> {
                        if (mode == 0) {
                            Intent intent = new Intent(getActivity(), Activity_Custom_Camera_Free.class);
                            // The returned number goes into the extra that matches the search
                            // kind: "aufnr" for orders, "renr" for invoices.
                            if (kind == 0) {
                                intent.putExtra("aufnr", result);
                            } else {
                                intent.putExtra("renr", result);
                            }
                            startActivityForResult(intent, 50);
                        } else {
                            // In file mode the same kind decides whether pickImages stores the
                            // number as an order number (true) or an invoice number (false).
                            if (kind == 0) {
                                pickImages(result, true);
                            } else {
                                pickImages(result, false);
                            }
                        }
                    });
                }

                private void showNotFound(String str) {
                    ToastHelper.show(getActivity(), str + " konnte nicht gefunden werden", 1);
                }
            });
        }
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * A new adapter is created over the list loadFiles refills, so the RecyclerView redraws every
     * row after any change to the folders.
     */
    private void refreshList() {
        adapter = new PhotoAdapter(loadFiles());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies in 1 KB chunks until read() reports no more bytes. An IOException is logged and the
     * destination is deleted, so no partial file is left behind.
     */
    private void copyUriToFile(Uri src, File dest) {
        // context is the one stored in onAttach.
        try (InputStream in = context.getContentResolver().openInputStream(src);
             OutputStream out = new FileOutputStream(dest)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            Logger2.error("ATTACHMENT_AUTO_UPLOAD", e.toString());
            dest.delete();
        }
    }

    /**
     * max is set before progress so the progress value is measured against the current total; the
     * receiver passes 0 and 0 to reset the bar.
     */
    private void setUploadProgress(int progress, int max) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    private void showAddPhotosDialog() {
        // Row order matters: chooseMode stores the row index as mode, so row 0 must stay camera
        // and row 1 files.
        String[] items2 = new String[]{"Neues Fotoss erstellen", "Bestehende Fotos wählen"};
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogStyle));
        builder.setTitle("Fotos hinzufügen");
        builder.setItems(items2, (dialog, which) -> chooseMode(dialog, which));
        builder.show();
    }

    private void showActionDialog() {
        try {
            // The current order decides whether the "active order" row is offered and is handed on
            // to handleOptionSelected. Loading it can throw the two exceptions caught below, in
            // which case no dialog appears.
            OrderStore orderService = new OrderStore(getActivity());
            final Auftrag currentOrder = orderService.getCurrent();
            String[] items;
            if (currentOrder.getAufnr().isEmpty()) {
                items = new String[]{"QR-Code scannen", "Auftrag suchen", "Rechnung suchen", "Über Standplatz"};
            } else {
                items = new String[]{"QR-Code scannen", "Auftrag suchen", "Rechnung suchen", "Über Standplatz", "Über aktiven Auftrag"};
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogStyle));
            if (mode == 0) {
                builder.setTitle("Neue Fotos erstellen");
            } else {
                builder.setTitle("Aus Dateien wählen");
            }
            // currentOrder is captured here so row 4 uses the order loaded when the dialog opened.
            builder.setItems(items, (dialog, which) -> handleOptionSelected(currentOrder, dialog, which));
            builder.show();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
    }

    private void showSearchDialog(final int kind) {
        final EditText input = new EditText(getActivity());
        // The field fills the width and wraps its height, with a 16-pixel side margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(16, 0, 16, 0);
        input.setLayoutParams(lp);

        AlertDialog searchDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogStyle)).create();
        if (kind == 0) {
            searchDialog.setTitle("Auftragsnummer suchen");
            searchDialog.setMessage("Bitte tragen Sie eine Auftragsnummer ein");
        } else {
            searchDialog.setTitle("Rechnungsnummer suchen");
            searchDialog.setMessage("Bitte tragen Sie eine Rechnungsnummer ein");
        }
        searchDialog.setCancelable(true);
        searchDialog.setView(input);
        // The positive button runs the search with the kind this dialog was opened for; the
        // negative button only closes the dialog.
        searchDialog.setButton(
                -1, "Suchen",
                (dialog, which) -> searchByNumber(input, kind, dialog, which)
        );
        searchDialog.setButton(-2, "Abbrechen", (dialog, which) -> cancelDialog(dialog, which));
        searchDialog.show();
    }

    /**
     * Stores the number and its type in fields, then opens the system chooser for JPEG images with
     * multi-select allowed. Results come back as request 51.
     */
    final void pickImages(String inputData, boolean aufnr) {
        pendingNumber = inputData;
        byOrderNumber = aufnr;
        Intent intent = new Intent();
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 51);
    }

    /**
     * Refills the shared items list from the DCIM folder and the photos folder and sorts it oldest
     * first. The returned list is the same object as the items field, so the adapter and the
     * progress receiver work on one list.
     */
    private ArrayList loadFiles() {
        File[] filesDcim = new File(StoragePaths.getDcimDir(getActivity())).listFiles();
        File[] files = new File(StoragePaths.getPhotosDir(getActivity())).listFiles();
        // Clearing in place, rather than allocating, keeps items and the adapter's list the same
        // object.
        ArrayList arrayList = items;
        if (arrayList != null) {
            arrayList.clear();
        }
        int x = 0;
        while (x < Objects.requireNonNull(filesDcim).length) {
            // Skips an entry named exactly "Small" and hidden entries whose names start with a
            // dot. The last MediaItem argument is true for DCIM entries and false for photo-folder
            // entries.
            if (!filesDcim[x].getName().matches("Small") && !filesDcim[x].getName().startsWith(".")) {
                items.add(new MediaItem(filesDcim[x].getName(), new Date(filesDcim[x].lastModified()), filesDcim[x].getAbsolutePath(), FileUtils.formatFileSize(filesDcim[x]), filesDcim[x], true));
            }
            x += 1;
        }
        int i = 0;
        while (i < Objects.requireNonNull(files).length) {
            // Only an entry named exactly "Tmp" is skipped in the photos folder.
            if (!files[i].getName().matches("Tmp")) {
                items.add(new MediaItem(files[i].getName(), new Date(files[i].lastModified()), files[i].getAbsolutePath(), FileUtils.formatFileSize(files[i]), files[i], false));
            }
            i = i + 1;
        }
        Collections.sort(items, (first, second) -> compareByDate(first, second));
        // The empty-state text is shown only when both folders gave no entries.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        return items;
    }

    private static int compareByDate(MediaItem o1, MediaItem o2) {
        return o1.getDate().compareTo(o2.getDate());
    }

    /**
     * Binds each MediaItem to one row of item_media, showing the name, its first eight characters,
     * the date and the path.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter {
        private final ArrayList items;

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameText;
            private final TextView shortNameText;
            private final TextView dateText;
            private final TextView pathText;

            public ViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.name_text);
                shortNameText = view.findViewById(R.id.short_name_text);
                dateText = view.findViewById(R.id.date_text);
                pathText = view.findViewById(R.id.path_text);
            }
        }

        public PhotoAdapter(ArrayList arrayList) {
            items = arrayList;
        }

        @Override
        public PhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
            return new PhotoAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        public void bindItem(PhotoAdapter.ViewHolder holder, int position) {
            // Formats dates as day.month.year - hours:minutes, e.g. "05.03.2021 - 14:07".
            SimpleDateFormat formatter = new SimpleDateFormat("dd'.'MM'.'yyyy' - 'HH:mm");
            holder.nameText.setText(((MediaItem) items.get(position)).getName());
            // Takes the first eight characters of the file name.
            holder.shortNameText.setText(((MediaItem) items.get(position)).getName().substring(0, 8));
            String formattedDate = formatter.format(((MediaItem) items.get(position)).getDate());
            holder.dateText.setText(formattedDate);
            holder.pathText.setText(((MediaItem) items.get(position)).getPath());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    View rootView;

    Context context;

    BroadcastReceiver progressReceiver;
    IntentFilter progressFilter;

    UserRecord session;
    RecyclerView recyclerView;
    TextView emptyView;
    TextView progressText;
    TextView completeView;
    PhotoAdapter adapter;

    ProgressBar progressBar;
    ArrayList<MediaItem> items = new ArrayList<MediaItem>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK (-1) from the camera only needs a reload, since the camera activity stores its
        // own files.
        if (requestCode == 50 && resultCode == -1) {
            refreshList();
        } else if (requestCode == 51) {
            if (resultCode == -1) {
                try {
                    OrderStore orderService = new OrderStore(getActivity());
                    final Auftrag currentOrder = orderService.getCurrent();
                    int clipCount;
                    // A single pick arrives as getData(); several picks arrive as ClipData, one
                    // URI per item.
                    if (data.getData() != null) {
                        clipCount = 1;
                    } else {
                        ClipData mClipData = data.getClipData();
                        Objects.requireNonNull(mClipData);
                        clipCount = mClipData.getItemCount();
                    }
                    for (int i = 0; i < clipCount; i++) {
                        // Each copy is named after the current time in milliseconds plus ".jpg".
                        File destination = new File(StoragePaths.getDcimTempDir(getActivity()) + (new Date()).getTime() + ".jpg");
                        if (data.getData() != null) {
                            copyUriToFile(data.getData(), destination);
                        } else {
                            copyUriToFile(data.getClipData().getItemAt(i).getUri(), destination);
                        }
                        // copyUriToFile deletes the destination when copying fails, so a missing
                        // file means that image is skipped.
                        if (!destination.exists()) {
                            continue;
                        }
                        JsonBuilder jsonBuilder = new JsonBuilder();
                        jsonBuilder.put("filename", destination.getName());
                        jsonBuilder.put("basename", FileUtils.stripExtension(destination.getName()));
                        // The extension keeps its dot, e.g. ".jpg".
                        jsonBuilder.put("extension", destination.getName().substring(destination.getName().lastIndexOf(".")));
                        jsonBuilder.put("title", "");
                        // Creation time with a numeric zone offset, e.g.
                        // "2021-03-05T14:07:09+0100".
                        jsonBuilder.put("erstellt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMAN).format(new Date()));
                        jsonBuilder.put("mitarbeiter", session.getEmployeeName());
                        jsonBuilder.put("mitarbid", session.getEmployeeId());
                        jsonBuilder.put("imagedatabase64", FileUtils.fileToBase64(destination.getAbsolutePath(), getActivity()));
                        // The key follows byOrderNumber: "aufnr" for order numbers, "renr" for
                        // invoice numbers.
                        if (byOrderNumber)
                            jsonBuilder.put("aufnr", pendingNumber);
                        else
                            jsonBuilder.put("renr", pendingNumber);
                        jsonBuilder.put("portaimagetype", "");
                        jsonBuilder.put("sha256", ImageHelper.computeSha256(destination));


                        // The JSON is written in the temp folder first and only then renamed into
                        // the DCIM folder that loadFiles lists, so the list shows it only once it
                        // has been written.
                        File jsonFile = FileUtils.writeJsonFile(StoragePaths.getDcimTempDir(getActivity()), jsonBuilder, true);
                        jsonFile.renameTo(new File(StoragePaths.getDcimDir(getActivity()), jsonFile.getName()));
                        if (byOrderNumber) {
                            // The photo count rises by one per image only when the whole pending
                            // number matches the current order number; invoice numbers never
                            // change it.
                            if (pendingNumber.matches(currentOrder.getAufnr())) {
                                currentOrder.setPhotoCount(currentOrder.getPhotoCount() + 1);
                            }
                        }
                    }

                    // The order is saved once after the loop, not once per image.
                    if (byOrderNumber) {
                        if (pendingNumber.matches(currentOrder.getAufnr())) {
                            currentOrder.save(getActivity(), false, false, null);
                        }
                    }
                    // Reloads the list so the new JSON entries from the DCIM folder appear.
                    refreshList();
                } catch (
                        ExecutionException e) {
                    Logger2.error("ATTACHMENT_AUTO_UPLOAD", e.toString());
                } catch (
                        InterruptedException e2) {
                    Logger2.error("ATTACHMENT_AUTO_UPLOAD", e2.toString());
                }
            }
        } else if (requestCode == 52 && resultCode == -1) {
            // The invoice number from the location screen is used like a searched invoice number:
            // camera in mode 0, picker in mode 1.
            if (mode == 0) {
                Intent customCamera = new Intent(getActivity(), Activity_Custom_Camera_Free.class);
                customCamera.putExtra("renr", data.getStringExtra("renr"));
                startActivityForResult(customCamera, 50);
            } else {
                pickImages(data.getStringExtra("renr"), false);
            }
        } else if (requestCode == 49374 && resultCode == -1) {
            // Result of the QR scanner: Base64-encoded JSON with a "media" object
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (!scanResult.getContents().isEmpty()) {
                try {
                    // Any failure to decode, parse or read the JSON is caught below and shown as
                    // one "could not be read" toast.
                    byte[] base64 = Base64.decode(scanResult.getContents(), Base64.DEFAULT);
                    JSONObject json = new JSONObject(new String(base64));
                    if (json.has("media")) {
                        // The payload needs a "media" object holding "aufnr" or "renr"; when both
                        // are present "aufnr" wins. A code without either does nothing.
                        if (json.getJSONObject("media").has("aufnr") || json.getJSONObject("media").has("renr")) {
                            if (mode == 0) {
                                Intent customCamera = new Intent(getActivity(), Activity_Custom_Camera_Free.class);
                                if (json.getJSONObject("media").has("aufnr")) {
                                    customCamera.putExtra("aufnr", json.getJSONObject("media").getString("aufnr"));
                                } else {
                                    customCamera.putExtra("renr", json.getJSONObject("media").getString("renr"));
                                }
                                startActivityForResult(customCamera, 50);
                            } else {
                                if (json.getJSONObject("media").has("aufnr")) {
                                    pickImages(json.getJSONObject("media").getString("aufnr"), true);
                                } else {
                                    pickImages(json.getJSONObject("media").getString("renr"), false);
                                }
                            }
                        }
                    }
                } catch (
                        Exception e3) {
                    ToastHelper.show(getActivity(), "QR-Code konnte nicht gelesen werden", 1);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stored for the content resolver in copyUriToFile and for registering the receiver in
        // onResume and onPause.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        ToastHelper.cancelToasts(getActivity());
        // The item ids 1 and 2 are the values onOptionsItemSelected checks; setShowAsAction(2)
        // always keeps both in the action bar.
        MenuItem item = menu.add(1, 1, 0, "Medien hinzufügen");
        item.setIcon(R.drawable.ic_action_new_photo);
        item.setShowAsAction(2);
        final MenuItem item2 = menu.add(2, 2, 0, "Upload");
        item2.setIcon(R.drawable.ic_action_camera);
        item2.setShowAsAction(2);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_attachment, viewGroup, false);
        // Without this the menu callbacks of this fragment are not called.
        setHasOptionsMenu(true);
        session = UserRecord.loadCurrent(getActivity());
        emptyView = rootView.findViewById(R.id.emptyView);
        progressText = rootView.findViewById(R.id.textView18);
        completeView = rootView.findViewById(R.id.textView23);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // One span makes the grid a single column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        // Nothing else creates the folders that are listed here and that new photos go through.
        new File(StoragePaths.getDcimDir(getActivity())).mkdirs();
        new File(StoragePaths.getDcimTempDir(getActivity())).mkdirs();
        new File(StoragePaths.getPhotosDir(getActivity())).mkdirs();
        // The folders exist at this point, so loadFiles lists real directories.
        refreshList();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == 1) {
            showAddPhotosDialog();
        }
        if (itemId == 2) {
            // Starts the upload service; its progress comes back as the broadcasts handled by the
            // receiver set up in onResume.
            getActivity().startService(new Intent(getActivity(), ServiceAttachmentUpload.class).putExtra("RUN", true));
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Unregisters the receiver that onResume registered. The field is cleared so a second pause
     * skips the call, and unregisterReceiver throws IllegalArgumentException for a receiver that
     * is not registered, which is logged here.
     */
    @Override
    public void onPause() {
        try {
            if (progressReceiver != null) {
                context.unregisterReceiver(progressReceiver);
                progressReceiver = null;
            }
        } catch (IllegalArgumentException ex) {
            Logger2.logError("ATTACHMENT_AUTO_UPLOAD", ex.toString(), ex);
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new filter and receiver are made on every resume, paired with the unregister in
        // onPause.
        progressFilter = new IntentFilter(IntentFilterKeys.attachmentProgressFilter);
        // Progress updates sent by the upload service
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only "RaiseProgress" broadcasts that carry both counts are handled; others are
                // ignored.
                if ("RaiseProgress".equals(intent.getStringExtra("action")) && intent.hasExtra("max_file") && intent.hasExtra("uploaded_file")) {
                    progressText.setText(intent.getIntExtra("uploaded_file", 0) + "/" + intent.getIntExtra("max_file", 0));
                    if (items.size() > 0) {
                        // Each progress broadcast removes the first row, if any, and notifies the
                        // adapter of just that removal.
                        items.remove(0);
                        adapter.notifyItemRemoved(0);
                    }
                    setUploadProgress(intent.getIntExtra("uploaded_file", 0), intent.getIntExtra("max_file", 0));
                    // When the counts are equal, e.g. 3 of 3, the complete label is shown, text
                    // and bar reset to zero, and the list is reloaded from the folders.
                    if (intent.getIntExtra("uploaded_file", 0) == intent.getIntExtra("max_file", 0)) {
                        completeView.setVisibility(View.VISIBLE);
                        progressText.setText("0/0");
                        setUploadProgress(0, 0);
                        refreshList();
                    }
                }
            }
        };
        // From API level 33 the receiver is registered with RECEIVER_NOT_EXPORTED so broadcasts
        // from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(progressReceiver, progressFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(progressReceiver, progressFilter);
        }
    }
}
