package de.zendalix.ade.Activity;

import android.content.Intent;
import android.os.Bundle;

import app.model.ShipmentRecord;

/**
 * New chat (MessengerFragment's button): the employee list of Activity_MitarbeiterWahl. A tap opens
 * Activity_Messenger_Conversation with the extras MessengerFragment sends for a stored chat; the
 * picked employee is both receiver and partner.
 */
public class Activity_Messenger_User extends Activity_MitarbeiterWahl {

    @Override
    void onEmployeeSelected(int position) {
        ShipmentRecord employee = employees.get(position);
        startActivity(new Intent(this, Activity_Messenger_Conversation.class)
                .putExtra("RECEIVER_ID", employee.getMitarbeiterId())
                .putExtra("RECEIVER_NAME", nameOf(employee))
                .putExtra("RECEIVER_FIREBASE_TOKEN", employee.getFirebaseToken())
                .putExtra("PARTNER_ID", employee.getMitarbeiterId()));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Neuer Chat");
    }
}
