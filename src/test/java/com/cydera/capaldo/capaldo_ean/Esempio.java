/*
 * Opens the options database under Robolectric and prints each option before and after it is
 * written, as a demonstration that makes no assertions.
 */
package com.cydera.capaldo.capaldo_ean;

import com.cydera.capaldo.capaldo_ean.db.CapaldoEanSQLHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: stores options and reads them back from the database, with Robolectric as Android.
 */
@RunWith(RobolectricTestRunner.class)
public class Esempio {

    @Test
    public void esegui() {
        // The Robolectric application context serves as the Android context, so the helper opens
        // its SQLite database inside the test environment.
        CapaldoEanSQLHelper db = new CapaldoEanSQLHelper(RuntimeEnvironment.getApplication());
        System.out.println("minima_versione_app = " + db.getMinimaVersioneApp());
        System.out.println("ultima_versione_app = " + db.getUltimaVersioneApp());
        System.out.println("json_codici_articolo = '" + db.getJsonCodiciArticolo() + "'");
        // Both versions are passed as strings, matching how the getters return them.
        db.aggiornaVersioniApp("3", "7");
        System.out.println("versioni salvate: minima " + db.getMinimaVersioneApp()
                + ", ultima " + db.getUltimaVersioneApp());
        db.aggiornaJsonCodiciArticolo("[\"8001234567890\",\"8009876543210\"]");
        System.out.println("json salvato: " + db.getJsonCodiciArticolo());
        // After deletion the JSON option reads back as an empty string, as the helper tests
        // expect.
        db.eliminaJsonArticoli();
        System.out.println("json dopo eliminazione: '" + db.getJsonCodiciArticolo() + "'");
    }
}
