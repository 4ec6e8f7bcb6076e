/*
 * Checks under Robolectric that the options table starts with defaults, that saved values persist
 * across a reopened helper, and that the JSON option can be cleared. The last test shows that an
 * update only changes an existing row: once the row is deleted, reads give an empty string and
 * later writes are lost.
 */
package com.cydera.capaldo.capaldo_ean.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CapaldoEanSQLHelperTest {

    /**
     * JUnit creates a new instance for each test method, so each test builds its own helper from
     * the application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final CapaldoEanSQLHelper helper = new CapaldoEanSQLHelper(context);

    @Test
    public void primaAperturaInserisceLeTreOpzioni() {
        assertEquals("1", helper.getMinimaVersioneApp());
        assertEquals("1", helper.getUltimaVersioneApp());
        assertEquals("", helper.getJsonCodiciArticolo());
    }

    @Test
    public void versioniAppSalvateNelDatabase() {
        helper.aggiornaVersioniApp("2", "5");
        // A second helper on the same context reads the stored rows, showing the values reached
        // the database rather than staying in the first object.
        CapaldoEanSQLHelper riaperto = new CapaldoEanSQLHelper(context);
        assertEquals("2", riaperto.getMinimaVersioneApp());
        assertEquals("5", riaperto.getUltimaVersioneApp());
    }

    @Test
    public void jsonCodiciArticoloSalvato() {
        helper.aggiornaJsonCodiciArticolo("[\"8001234567890\",\"8009876543210\"]");
        assertEquals("[\"8001234567890\",\"8009876543210\"]", helper.getJsonCodiciArticolo());
    }

    @Test
    public void jsonArticoliEliminato() {
        helper.aggiornaJsonCodiciArticolo("[\"8001234567890\"]");
        helper.eliminaJsonArticoli();
        assertEquals("", helper.getJsonCodiciArticolo());
    }

    @Test
    public void opzioneMancanteNonVieneCreata() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes the row with direct SQL, bypassing the helper, so the option is missing.
        db.execSQL("DELETE FROM preferenze WHERE opzione = ? ; ", new Object[]{"json_codici_articolo"});
        db.close();
        assertEquals("", helper.getJsonCodiciArticolo());
        helper.aggiornaJsonCodiciArticolo("[\"8001234567890\"]");
        // The update does not recreate the row, so the read still gives an empty string.
        assertEquals("", helper.getJsonCodiciArticolo());
    }
}
