/*
 * Shows one of two fixed German contract texts, either an assignment contract or a repair
 * agreement, picked by boolean extras on the launching intent. onCreate sets the layout and an
 * action bar with an up arrow, binds the title and body views, then fills them from the intent.
 * Pressing the up arrow behaves like the back button.
 */
package de.zendalix.ade.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.zendalix.ade.R;

public class Activity_Vertragsbedingungen extends AppCompatActivity {

    /**
     * Bound in onCreate and written only by populateContent, so they must be assigned before that
     * call.
     */
    TextView titleView, bodyView;


    /**
     * Both extras default to false when missing. If both are true, the assignment text wins
     * because it is checked first. If neither is set, the views keep whatever the layout gives
     * them.
     */
    private void populateContent() {
        Intent intent = getIntent();
        boolean abtretung = intent.getBooleanExtra("isAbtretung", false);
        boolean reparaturvereinbarung = intent.getBooleanExtra("isReparaturvereinbarung", false);



        if (abtretung) {
            titleView.setText("Abtretungsvertrag");
            bodyView.setText("Zur Sicherheit für alle Forderungen aus dem zugrunde liegenden Auftrag tritt der Auftraggeber seine Ansprüche\n" +
                    "aus dem Schadensereignis gegen den Fahrer, Halter und Versicherer des unfallbeteiligten Fahrzeugs sowie\n" +
                    "gegen den Schutzbriefversicherer/Garantiegeber/Hersteller/Versicherer auf Ersatz \n" +
                    "der entstandenen Abschlepp-, Bergungs-, Verbringungs- und Verwahrungskosten an den Auftragnehmer ab.\n" +
                    "Der Auftragnehmer akzeptiert diese Abtretung. Die Ansprüche des Auftragnehmers aus dem zugrunde liegenden Auftrag gegen den\n" +
                    "Auftraggeber bleiben von dieser Abtretung unberührt. Sollte der regulierungspflichtige Versicherer \n" +
                    "keine oder nur eine Teilzahlung leisten, kann der Auftragnehmer die Ansprüche gegen den Auftraggeber geltend machen.\n" +
                    "Der Auftraggeber erklärt hiermit sein Einverständnis, dass der Auftragnehmer zur Kostenregulierung mit seiner\n" +
                    "Haftpflicht-/Schutzbriefversicherung Kontakt aufnimmt. Der Auftraggeber weist die Versicherung an, alle notwendigen \n" +
                    "Angaben zum Versicherungsschutz der dem Auftragnehmer zu geben und die Kosten vorrangig zu regulieren,\n" +
                    "einschließlich vor eventuellen Ersatzansprüchen aus einer Mitgliedschaft in einem Automobilclub.");
        } else if (reparaturvereinbarung) {
            titleView.setText("Reparaturvereinbarung");
            bodyView.setText("Der Auftraggeber erklärt sich hiermit einverstanden, dass der Auftragnehmer befugt ist, eine Fehlersuche an\n" +
                    "dem oben genannten Fahrzeug durchzuführen. Der Auftraggeber ist bereit, die Kosten für die Fehlersuche bis\n" +
                    "zu einer Dauer von einer Stunde zu übernehmen.");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertragsbedingungen);
        // Enabling the up arrow makes the bar send android.R.id.home, which onOptionsItemSelected
        // turns into back navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Vertragsbedingungen");

        // These lookups must run before populateContent, because it calls setText on both fields.
        titleView = findViewById(R.id.title);
        bodyView = findViewById(R.id.body);


        populateContent();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here. The return value always comes from super, so other
        // items fall through to default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
