package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.InvoiceRecord;
import de.zendalix.ade.Database.database.DB_Provision_Database;

@RunWith(RobolectricTestRunner.class)
public class ProvisionenMigrationsTest {

    @Test
    public void version1RowsSurviveTheUpgradeToTheCurrentSchema() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("provision-v1"), null);
        old.execSQL("CREATE TABLE `ProvisionsArt` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Name` TEXT, `Beschreibung` TEXT, `Betrag` REAL NOT NULL)");
        old.execSQL("CREATE TABLE `Provisionen` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Datum` INTEGER NOT NULL, `MitarbeiterName` TEXT, `MitarbeiterId` TEXT, `AngelegtName` TEXT, `AngelegtId` TEXT, `Betrag` REAL NOT NULL, `ProvisionsArt` TEXT, `ProvisionsArtId` TEXT, `Status` INTEGER NOT NULL, `StatusGrund` TEXT, `Auftragsnummer` TEXT, `Vorgangsnummer` TEXT, `AuszahlungZulassen` INTEGER NOT NULL, `Ausgezahlt` INTEGER NOT NULL, `AusgezahltAm` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO Provisionen (Id, Datum, Betrag, Status, AuszahlungZulassen, Ausgezahlt, AusgezahltAm) VALUES ('p1', 1, 7.5, 1, 1, 0, 0)");
        old.setVersion(1);
        old.close();

        DB_Provision_Database database = Room.databaseBuilder(context, DB_Provision_Database.class, "provision-v1")
                .addMigrations(ProvisionenMigrations.addKasseAndAusgezahltColumns)
                .addMigrations(ProvisionenMigrations.addKennzeichenColumn)
                .allowMainThreadQueries()
                .build();
        List rows = database.getDao().getCompleted();
        assertEquals(1, rows.size());
        InvoiceRecord row = (InvoiceRecord) rows.get(0);
        assertEquals("p1", row.getId());
        assertEquals(0, row.getTypeAuszahlung());
        assertEquals(0, row.getDateLohnAuszahltExport());
        database.close();
    }
}
