/*
 * Lets the user fill five quick-dial slots for the Schnellwahl widget with contacts, or leave the
 * slots to server sync. onCreate binds the views, loads all slots from the widget preference file
 * and wires the slot icons and the sync switch. A slot click records the slot index in slotPick
 * and opens the contact picker, asking for READ_CONTACTS first if needed. onActivityResult then
 * stores the chosen name and number under that slot's keys, refreshes the slot and updates the
 * widget. While the screen is resumed, a receiver on the quick-dial filter reloads every slot when
 * it is told to refresh.
 */
package de.zendalix.ade.Einstellungen;

import app.constants.CallContactKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.NumericCodes;
import app.constants.SyncKeys;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import de.zendalix.ade.R;
import de.zendalix.ade.Widget.WidgetReceiver_Schnellwahl;

import app.sync2.ServerUpdater;

import app.mapper.ToastHelper;
import app.mapper.WidgetUpdater;

import logging.Logger2;

public class Activity_Einstellungen_Widget_Schnellwahl extends AppCompatActivity
{
    /**
     * Preference file named by FeatureKeys.changeCheck; here it is only used for the contact
     * server sync flag.
     */
    SharedPreferences einstellungen;
    SharedPreferences.Editor einstellungenEdit;

    /**
     * Widget preference file holding each slot's name and number under the CallContactKeys pairs;
     * the widget reads from the same file.
     */
    SharedPreferences quickDialListe;
    SharedPreferences.Editor quickDialListeEdit;

    TextView nameSlot1, nameSlot2, nameSlot3, nameSlot4, nameSlot5, numberSlot1, numberSlot2, numberSlot3, numberSlot4, numberSlot5;
    ImageView imageSlot1, imageSlot2, imageSlot3, imageSlot4, imageSlot5;

    /**
     * A new receiver is created in each onResume and set back to null in onPause, so a non-null
     * value means it is currently registered.
     */
    BroadcastReceiver respondReceiver;
    IntentFilter respondFilter;

    /**
     * Index 0 to 4 of the slot whose contact pick is pending; onActivityResult reads it to decide
     * which key pair to write.
     */
    private int slotPick = 0;
    SwitchCompat toggleServerSync;

    /**
     * Reloads a single slot after a pick. An index outside 0 to 4 changes nothing, and a missing
     * key shows as empty text rather than the placeholder that setSlotInfo() uses.
     */
    private void setSlotInfo(int i)
    {
        if (i == 0)
        {
            nameSlot1.setText(quickDialListe.getString(CallContactKeys.callContactName1, ""));
            numberSlot1.setText(quickDialListe.getString(CallContactKeys.callContactNumber1, ""));
        }

        if (i == 1)
        {
            nameSlot2.setText(quickDialListe.getString(CallContactKeys.callContactName2, ""));
            numberSlot2.setText(quickDialListe.getString(CallContactKeys.callContactNumber2, ""));
        }

        if (i == 2)
        {
            nameSlot3.setText(quickDialListe.getString(CallContactKeys.callContactName3, ""));
            numberSlot3.setText(quickDialListe.getString(CallContactKeys.callContactNumber3, ""));
        }

        if (i == 3)
        {
            nameSlot4.setText(quickDialListe.getString(CallContactKeys.callContactName4, ""));
            numberSlot4.setText(quickDialListe.getString(CallContactKeys.callContactNumber4, ""));
        }

        if (i == 4)
        {
            nameSlot5.setText(quickDialListe.getString(CallContactKeys.callContactName5, ""));
            numberSlot5.setText(quickDialListe.getString(CallContactKeys.callContactNumber5, ""));
        }
    }

    /**
     * Reloads all five slots, showing "Nicht vergeben" for a slot with no stored name. The sync
     * flag defaults to true, so with nothing stored the pick icons are hidden and the switch is
     * checked. This method only ever hides the icons and checks the switch, never the reverse.
     */
    private void setSlotInfo()
    {
        nameSlot1.setText(quickDialListe.getString(CallContactKeys.callContactName1, "Nicht vergeben"));
        numberSlot1.setText(quickDialListe.getString(CallContactKeys.callContactNumber1, ""));

        nameSlot2.setText(quickDialListe.getString(CallContactKeys.callContactName2, "Nicht vergeben"));
        numberSlot2.setText(quickDialListe.getString(CallContactKeys.callContactNumber2, ""));

        nameSlot3.setText(quickDialListe.getString(CallContactKeys.callContactName3, "Nicht vergeben"));
        numberSlot3.setText(quickDialListe.getString(CallContactKeys.callContactNumber3, ""));

        nameSlot4.setText(quickDialListe.getString(CallContactKeys.callContactName4, "Nicht vergeben"));
        numberSlot4.setText(quickDialListe.getString(CallContactKeys.callContactNumber4, ""));

        nameSlot5.setText(quickDialListe.getString(CallContactKeys.callContactName5, "Nicht vergeben"));
        numberSlot5.setText(quickDialListe.getString(CallContactKeys.callContactNumber5, ""));

        // With server sync on, the slots cannot be picked by hand
        if (einstellungen.getBoolean(SyncKeys.contactServerSync, true))
        {
            imageSlot1.setVisibility(View.GONE);
            imageSlot2.setVisibility(View.GONE);
            imageSlot3.setVisibility(View.GONE);
            imageSlot4.setVisibility(View.GONE);
            imageSlot5.setVisibility(View.GONE);

            // In onCreate this runs before concatenateToggle attaches the listener, so the initial
            // check does not write the flag or start a server update.
            toggleServerSync.setChecked(true);
        }
    }

    /**
     * Opens the picker only when READ_CONTACTS is granted. Otherwise it requests the permission
     * with request code 1, and onRequestPermissionsResult calls this method again once it is
     * granted. The picked contact comes back in onActivityResult under NumericCodes.codeThree.
     */
    private void pickContact()
    {
        boolean result;

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
        {
            result = true;

        }
        else
        {
            result = false;
        }

        if (!result)
        {
            ActivityCompat.requestPermissions(Activity_Einstellungen_Widget_Schnellwahl.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }

        if (result)
        {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(contactPickerIntent, NumericCodes.codeThree);
        }
    }

    /**
     * Checking the switch hides the pick icons, stores the flag as true and starts an asynchronous
     * server update. Unchecking shows the icons again and stores false. Both branches commit
     * through the shared editor with a single apply.
     */
    private void concatenateToggle()
    {
        toggleServerSync.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked)
            {
                imageSlot1.setVisibility(View.GONE);
                imageSlot2.setVisibility(View.GONE);
                imageSlot3.setVisibility(View.GONE);
                imageSlot4.setVisibility(View.GONE);
                imageSlot5.setVisibility(View.GONE);

                einstellungenEdit.putBoolean(SyncKeys.contactServerSync, true);

                ServerUpdater serverUpdater = new ServerUpdater(getApplicationContext());
                serverUpdater.startAsync(null);
            }
            else
            {
                imageSlot1.setVisibility(View.VISIBLE);
                imageSlot2.setVisibility(View.VISIBLE);
                imageSlot3.setVisibility(View.VISIBLE);
                imageSlot4.setVisibility(View.VISIBLE);
                imageSlot5.setVisibility(View.VISIBLE);

                einstellungenEdit.putBoolean(SyncKeys.contactServerSync, false);
            }

            einstellungenEdit.apply();
        });
    }

    /**
     * Each icon is routed to a handler that records its own slot index before the pick starts.
     */
    private void concatenateKlicks()
    {
        imageSlot1.setOnClickListener(this::quickDialSlot1);
        imageSlot2.setOnClickListener(this::quickDialSlot2);
        imageSlot3.setOnClickListener(this::quickDialSlot3);
        imageSlot4.setOnClickListener(this::quickDialSlot4);
        imageSlot5.setOnClickListener(this::quickDialSlot5);
    }

    /**
     * Reads the picked contact's id and HAS_PHONE_NUMBER flag, then queries its phone rows. The
     * resulting name and number are written under the key pair chosen by slotPick, after which
     * that slot is refreshed and the widget redrawn. A contact without a number only produces a
     * toast. Other request codes and results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int reqCode, int res, Intent data)
    {
        super.onActivityResult(reqCode, res, data);

        if (reqCode == NumericCodes.codeThree)
        {
            if (res == RESULT_OK)
            {
                Uri contactData = data.getData();
                Cursor c = getContentResolver().query(contactData, null, null, null, null);
                c.moveToFirst();

                String hasNumber = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                // The contacts provider reports HAS_PHONE_NUMBER as "1" when the contact has at
                // least one number.
                if (hasNumber.equals("1"))
                {
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    String name = "";
                    String number = "";
                    // Each row overwrites name and number, so with several numbers the last row
                    // wins. If there are no rows, empty strings are still stored.
                    while (phones.moveToNext())
                    {
                        name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Strip formatting characters from the number
                        number = number.replaceAll("[-() ]", "");
                    }

                    phones.close();

                    String quickDialNumber = "";
                    String quickDialName = "";

                    // Maps the pending slot to its key pair, for example slotPick 2 to
                    // callContactName3 and callContactNumber3.
                    if (slotPick == 0)
                    {
                        quickDialName = CallContactKeys.callContactName1;
                        quickDialNumber = CallContactKeys.callContactNumber1;
                    }

                    if (slotPick == 1)
                    {
                        quickDialName = CallContactKeys.callContactName2;
                        quickDialNumber = CallContactKeys.callContactNumber2;
                    }

                    if (slotPick == 2)
                    {
                        quickDialName = CallContactKeys.callContactName3;
                        quickDialNumber = CallContactKeys.callContactNumber3;
                    }

                    if (slotPick == 3)
                    {
                        quickDialName = CallContactKeys.callContactName4;
                        quickDialNumber = CallContactKeys.callContactNumber4;
                    }

                    if (slotPick == 4)
                    {
                        quickDialName = CallContactKeys.callContactName5;
                        quickDialNumber = CallContactKeys.callContactNumber5;
                    }

                    quickDialListeEdit.putString(quickDialName, name);
                    quickDialListeEdit.putString(quickDialNumber, number);
                    quickDialListeEdit.apply();

                    // Only the picked slot is reloaded; the widget is then updated so it shows the
                    // new entry.
                    setSlotInfo(slotPick);
                    WidgetUpdater.update(getApplicationContext(), WidgetReceiver_Schnellwahl.class);
                }
                else
                {
                    ToastHelper.show(getApplicationContext(), "Diese Rufnummer ist fehlerhaft", Toast.LENGTH_LONG);
                }
                c.close();
            }
        }
    }

    /**
     * Views must be bound before setSlotInfo runs, and setSlotInfo runs before the listeners are
     * attached so that restoring the switch state does not fire the sync listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__einstellungen__widget__schnellwahl);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        einstellungen = getSharedPreferences(FeatureKeys.changeCheck, Context.MODE_PRIVATE);
        einstellungenEdit = einstellungen.edit();

        quickDialListe = getSharedPreferences(FeatureKeys.widget, Context.MODE_PRIVATE);
        quickDialListeEdit = quickDialListe.edit();

        nameSlot1 = findViewById(R.id.text_slot1_Name);
        nameSlot2 = findViewById(R.id.text_slot2_Name);
        nameSlot3 = findViewById(R.id.text_slot3_Name);
        nameSlot4 = findViewById(R.id.text_slot4_Name);
        nameSlot5 = findViewById(R.id.text_slot5_Name);

        numberSlot1 = findViewById(R.id.text_slot1_Number);
        numberSlot2 = findViewById(R.id.text_slot2_Number);
        numberSlot3 = findViewById(R.id.text_slot3_Number);
        numberSlot4 = findViewById(R.id.text_slot4_Number);
        numberSlot5 = findViewById(R.id.text_slot5_Number);

        imageSlot1 = findViewById(R.id.image_slot1);
        imageSlot2 = findViewById(R.id.image_slot2);
        imageSlot3 = findViewById(R.id.image_slot3);
        imageSlot4 = findViewById(R.id.image_slot4);
        imageSlot5 = findViewById(R.id.image_slot5);

        toggleServerSync = findViewById(R.id.switch_serverSync);

        setSlotInfo();
        concatenateKlicks();
        concatenateToggle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow in the action bar acts like back; every item still reaches the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case (android.R.id.home):
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs with the registration in onResume. Nulling the field keeps a later pause from
     * unregistering the same receiver twice. An IllegalArgumentException from unregistering a
     * receiver the system does not know is logged rather than thrown.
     */
    @Override
    protected void onPause()
    {
        try
        {
            if (respondReceiver != null)
            {
                unregisterReceiver(respondReceiver);
                respondReceiver = null;
            }
        }
        catch (IllegalArgumentException e)
        {
            Logger2.error("Einstellungen_Schnellwahl", e.toString(), e);
        }

        super.onPause();
    }

    /**
     * Request code 1 is the one pickContact uses. A single granted result resumes the pick; a
     * denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case 1:
            {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    pickContact();
                }
            }
        }
    }

    /**
     * Registers a fresh receiver on every resume; onPause removes it. Only an "action" extra that
     * matches the pattern "refresh" as a whole string reloads the slots.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        respondFilter = new IntentFilter(IntentFilterKeys.quickDialFilter);

        respondReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String refreshMessage = intent.getStringExtra("action");

                if (refreshMessage != null && refreshMessage.matches("refresh"))
                {
                    setSlotInfo();
                }
            }
        };

        // From Android 13, registration takes an explicit export flag; this receiver is registered
        // as not exported. Older versions use the call without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(respondReceiver, respondFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            registerReceiver(respondReceiver, respondFilter);
        }
    }

    /**
     * slotPick is assigned after pickContact, but the picker's result is delivered later, so
     * onActivityResult still sees the new index. This also holds when the permission dialog comes
     * first.
     */
    private void quickDialSlot1(View v)
    {
        pickContact();
        slotPick = 0;
    }

    private void quickDialSlot2(View v)
    {
        pickContact();
        slotPick = 1;
    }

    private void quickDialSlot3(View v)
    {
        pickContact();
        slotPick = 2;
    }

    private void quickDialSlot4(View v)
    {
        pickContact();
        slotPick = 3;
    }

    private void quickDialSlot5(View v)
    {
        pickContact();
        slotPick = 4;
    }
}
