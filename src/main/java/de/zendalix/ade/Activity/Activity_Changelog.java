/*
 * Shows a read-only screen listing the app's release notes, newest version first, and closes when
 * its button or the up arrow is pressed. onCreate inflates the layout, opens a preferences file
 * and calls loadChangelogs, which builds a hard-coded list of entries, sorts it by version string
 * and binds it to the list view through an inner adapter. The adapter reads the activity's
 * changelogs field directly, so that list and the adapter have to be replaced together. Each time
 * the screen is paused, the running version name is written to the preferences file.
 */
package de.zendalix.ade.Activity;

import app.constants.FeatureKeys;
import app.constants.VersionKeys;
import de.zendalix.ade.R;
import model.ChangelogEntry;
import info.AppInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Activity_Changelog extends AppCompatActivity {

    /**
     * Must be found before loadChangelogs runs, because updateAdapter calls setAdapter on it.
     */
    ListView listView;
    /**
     * Stays null until updateAdapter runs; every sort replaces it with a fresh adapter.
     */
    ArrayAdapter adapter = null;
    Button closeButton;

    /**
     * Holds ChangelogEntry objects only; getView and the sort lambda cast its elements. It is
     * reassigned by loadChangelogs, so any adapter built before that would still point at the old
     * list.
     */
    List changelogs = new ArrayList<ChangelogEntry>();

    /**
     * Opened in onCreate and used only through editor in onPause, so onPause relies on onCreate
     * having run.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Creates one ChangelogEntry per release, each with a version string and one or more bullet
     * texts. Display order depends only on the later sort, not on the order of the blocks here.
     * Version strings must keep the same zero-padded layout, since sorting compares them as plain
     * strings.
     */
    private List buildChangelogs() {
        List list = new ArrayList();

        ChangelogEntry entry;

        // Each block needs its own new ChangelogEntry. Reusing the previous object would add items
        // to an entry that is already in the list.
        entry = new ChangelogEntry();
        entry.setVersion("2024.10_02");
        entry.addItem("Überarbeitung Tag/Nacht Modus:\n Das Disign der App ist nun komatiebel mit dem Tag/Nacht System von Android.");
        entry.addItem("Diverse Layout- und Disign Anpassungen");
        entry.addItem("Diverser Austausch von Icons");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.09_02");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.08_04");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.08_02");
        entry.addItem("Bei ADAC Aufträgen ist die Erfassung von mindestens 3 Situationsfotos pflicht. Der Auftrag lässt sich ohne diese Fotos nicht mehr abschließen");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.07_02");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.06_06");
        entry.addItem("Reduzierung der Bildergröße");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.06_04");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.05_06");
        entry.addItem("Es kann nun auch über den QR Code auf einem Auftrag eine Arbeitszeit erfasst werden");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.05_04");
        entry.addItem("* Neue Menüpunk: Arbeitszeiterfassung");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.04_04");
        entry.addItem("Diverse Verbesserungen bei mobiler Disposition");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.04_02");
        entry.addItem("Fehlerbehebung bei der Auswahl vom Bauteil-Fehlercode");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_26");
        entry.addItem("Fehlerbehebung das Auftragsalarmierungen erst beim öffnen der App angezeigt werden");
        entry.addItem("Fehlerbehebung das Dispositionsalarmierungen sich im Sperrbildschrim nicht öffnen");
        entry.addItem("In der Disposition können nun Bilder auch mittels swipe angesehen werden");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_24");
        entry.addItem("Mobile Disposition kann sich nun Auftragsbilder ansehen");
        entry.addItem("Bilder können nun auch geöffnet und gezoomt werden");
        entry.addItem("Bilder können nun auch expotiert und heruntergeladen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_18");
        entry.addItem("Mobile Disposition kann sich nun Auftragsbilder ansehen");
        entry.addItem("Bilder können nun auch geöffnet und gezoomt werden");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_16");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_14");
        entry.addItem("Mobile Disposition kann sich nun Auftragsbilder ansehen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_12");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_10");
        entry.addItem("Fehlerbehebung das ADAC Fehlercodes nicht abgerufen werden können");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_08");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_06");
        entry.addItem("Neuer Menüpunkt -> Benachrichtigungen <-");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_04");
        entry.addItem("Neuer Menüpunkt -> Benachrichtigungen <-");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.03_02");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_28");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_26");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_24");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_22");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_20");
        entry.addItem("Im Abtretungsvertrag ist die Erstzulassung des geschädigten nun auswählbar");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_18");
        entry.addItem("Einreichung einer Provision ist nun auch nach dem Abschluss eines Auftrags möglich");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_16");
        entry.addItem("Diverse Anpassungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_14");
        entry.addItem("Optimierungen Provisionsanträge");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_12");
        entry.addItem("Stabiliere Anlage von Aufträgen");
        entry.addItem("Schaffung der Möglichkeit Provisionsanträge einzureichen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_10");
        entry.addItem("Schaffung der Möglichkeit Provisionsanträge einzureichen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_08");
        entry.addItem("Anpassung ADAC Alarmierung auf Android 14");
        entry.addItem("Abruf bereits gefahrener Aufträge bis max. 3 Monate möglich");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_06");
        entry.addItem("Umbau auf neue, schnellere Kommunikationsart");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_04");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2024.02_02");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.12_04");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.12_02");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.10_02");
        entry.addItem("Fahrzeuge die als Behinderung auf den Sandplatz gesetzt werden, bekommen nun Preise hinterlegt");
        entry.addItem("Es kann nun beim auf den Standplatz setzen ebenfalls Verwarngeld hinterlegt werden");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.09_02");
        entry.addItem("Anpassungen und Vereinfachung der Benutzeroberfläche");
        entry.addItem("Unter dem Punkt 'Mehr' kann nun ein Fahrzeug auf den Standplatz gesetzt werden");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.06_04");
        entry.addItem("Fehlerbehebung das Auftragszeiten nach neuanmeldung nicht mehr vorhanden sind.");
        entry.addItem("Fehlerbehebung das Überstunden in seltenen Fällen im Jahr 1970 starten");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.06_02");
        entry.addItem("Fehlerbehebung das Auftragszeiten nach neuanmeldung nicht mehr vorhanden sind.");
        entry.addItem("Fehlerbehebung das Überstunden in seltenen Fällen im Jahr 1970 starten");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.04_06");
        entry.addItem("Abtretungserklärung wurde verbessert");
        entry.addItem("Reparaturvereinbarung wurde verbessert");
        entry.addItem("Wenn vorhanden, werde Grunddaten ins Formular übernommen");
        entry.addItem("Berechtigungssystem wurde überarbeitet");
        entry.addItem("Vorbereitung für Android 14");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.04_04");
        entry.addItem("Abtretungserklärung wurde verbessert");
        entry.addItem("Neues Formular 'Reparaturvereinbarung' eingeführt");
        entry.addItem("Diverse Fehlerbehebungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.04_02");
        entry.addItem("Es wurde ein neuer Button 'Formulare' eingeführt, mit dem es möglich ist Abtretungserklärungen Digital zu erstellen.");
        entry.addItem("Der Start Button ist nun solange grün, wie der Auftrag aktiv ist.");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.03_02");
        entry.addItem("Divere Fehlerbehebungen und Verbesserungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.02_04");
        entry.addItem("Beim melden eines Schadens kann nun auch eine Schadensart gewählt werden");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.02_02");
        entry.addItem("Häufigkeit der Erinnerungen sollte nun weniger sein");
        entry.addItem("Es ist nun in der Fahrzeugwahl möglich, einen Schaden zu seinem Fahrzeug anzulegen. Hierzu in der Fahrzeugliste das Fahrzeug länger auswählen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.01_06");
        entry.addItem("Probelauf -> App erinnert darandas Bilder gemacht werden müssen, falls noch keine gemacht wurden");
        entry.addItem("Divere Fehlerbehebungen und Verbesserungen");
        list.add(entry);

        entry = new ChangelogEntry();
        entry.setVersion("2023.01_04");
        entry.addItem("Vorbereitung für Erinnerung Fotos");
        entry.addItem("Divere Fehlerbehebungen und Verbesserungen");
        list.add(entry);


        entry = new ChangelogEntry();
        entry.setVersion("2023.01_02");
        entry.addItem("Mobile Dispositon kann nun Auftrag zum Vorgang anlegen, sowie diesen auch gleich versenden");
        entry.addItem("Divere Fehlerbehebungen und Verbesserungen");
        list.add(entry);

        // The returned list is mutable, so Collections.sort can reorder it in place.
        return list;
    }

    /**
     * Builds, sorts and binds in one call. Calling it again rebuilds every entry from scratch
     * instead of appending to the old list.
     */
    private void loadChangelogs() {
        // Replaces the field before sorting, so the sort and the new adapter both work on the
        // fresh list.
        changelogs = buildChangelogs();
        sortChangelogs();
    }

    // newest version first
    private static int compareByVersion(ChangelogEntry o1, ChangelogEntry o2) {
        // Swapping the operands gives descending order through String.compareTo, which compares
        // character by character. For example, "1.2_9" ranks above "1.2_10" because '9' > '1', so
        // a version field without zero padding would appear out of place.
        return o2.getVersion().compareTo(o1.getVersion());
    }

    private void sortChangelogs() {
        // The list is raw, so the lambda receives Object values and casts them. A
        // non-ChangelogEntry element would throw ClassCastException here.
        Collections.sort(changelogs, (o1, o2) -> {
            return compareByVersion((ChangelogEntry) o1, (ChangelogEntry) o2);
        });
        // Rebinding after the sort ensures the view shows the sorted order. Binding before the
        // sort would still show it, because the adapter shares the list, but only once the view
        // next redraws.
        updateAdapter();
    }

    /**
     * Builds a new adapter over the current changelogs field and hands it to the list view. This
     * must run after every reassignment of changelogs.
     */
    public void updateAdapter() {
        // The application context is used only to construct the ArrayAdapter. Rows are inflated in
        // getView through the activity's own layout inflater.
        adapter = new ChangelogAdapter(getApplicationContext());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.act_show_changelog);

        // The preferences file name comes from FeatureKeys.version. MODE_PRIVATE limits the file
        // to this app.
        preferences = getSharedPreferences(FeatureKeys.version, MODE_PRIVATE);
        // One editor is kept for the whole activity and committed in onPause.
        editor = preferences.edit();


        // getSupportActionBar returns null when the theme has no action bar, so this line assumes
        // the layout's theme provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Änderungen");


        // The cast assumes the view with this id is a Button; a different widget type would throw
        // ClassCastException.
        closeButton = (Button) findViewById(R.id.Button_TestPhotos);
        listView = findViewById(R.id.listView_History);

        // Runs after listView has been assigned, because updateAdapter dereferences it.
        loadChangelogs();

        // The listener forwards its view to closeActivity, which ignores it and just finishes the
        // activity.
        closeButton.setOnClickListener((v) -> {
            closeActivity(v);
        });
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added, so only the up arrow enabled in onCreate can reach
        // onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, reported as android.R.id.home, is handled like the back key. The call
        // still falls through to the superclass with the same item.
        if (item.getItemId() == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        // Stores the running version name under VersionKeys.versionName every time the activity
        // pauses, whether or not the list was scrolled.
        editor.putString(VersionKeys.versionName, AppInfo.getVersionName(this));
        // commit writes synchronously and returns a success flag, which is ignored. The value is
        // written to disk before the superclass's onPause runs.
        editor.commit();
        super.onPause();
    }

    /**
     * A raw ArrayAdapter over the shared changelogs list. Because it was given that list by
     * reference, the item count the ListView sees follows the field's contents at the time the
     * adapter was built.
     */
    private class ChangelogAdapter extends ArrayAdapter {

        public ChangelogAdapter(Context context) {
            // The row layout id is passed to the superclass, but getView below inflates the layout
            // itself. As a result, ArrayAdapter's default single-TextView binding is never used.
            super(context, R.layout.item_show_changelog, changelogs);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reads from the outer field rather than getItem. This matches only while changelogs
            // is still the list passed to the constructor.
            ChangelogEntry entry = (ChangelogEntry) changelogs.get(position);
            ViewHolder holder;

            // A null convertView means no recycled row is available, so a row is inflated and its
            // two TextViews are looked up once and stored in a ViewHolder.
            if (convertView == null) {
                // Passing false for attachToRoot lets the ListView attach the row itself while the
                // parent still supplies the layout parameters.
                convertView = getLayoutInflater().inflate(R.layout.item_show_changelog, parent, false);

                holder = new ViewHolder();

                holder.titleView = convertView.findViewById(R.id.TextView_Title);
                holder.itemsView = convertView.findViewById(R.id.TextView_Items);

                // The holder is stored in the row's tag so that a recycled row skips findViewById.
                convertView.setTag(holder);
            } else {
                // Recycled rows always carry a ViewHolder tag, because every row from this adapter
                // is created in the branch above.
                holder = (ViewHolder) convertView.getTag();
            }

            // Recycled rows still hold the previous entry's text. Without clearing itemsView, the
            // loop below would append the new bullets to the old ones.
            holder.titleView.setText("");
            holder.itemsView.setText("");

            holder.titleView.setText(entry.getVersion());

            // Each item is appended as a bullet and a newline. For items "A" and "B" the text
            // becomes "•A\n•B\n", leaving a trailing empty line. An entry with no items leaves the
            // field empty.
            for (int i = 0; i < entry.getItems().size(); i++) {
                // Each pass reads the current text back and calls setText again, so the work grows
                // with the number of items in the entry.
                holder.itemsView.setText(holder.itemsView.getText() + "\u2022" + (String) entry.getItems().get(i) + "\n");
            }

            // Returns the same row object that was passed in whenever a recycled view was
            // supplied.
            return convertView;
        }
    }

    /**
     * Caches the title and bullet-list TextViews of one inflated row. It is static, so it holds no
     * reference to the activity.
     */
    static class ViewHolder {

        TextView titleView;
        TextView itemsView;
    }
}
