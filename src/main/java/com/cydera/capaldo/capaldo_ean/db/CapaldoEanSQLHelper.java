/*
 * Keeps a few app settings as text in one SQLite table, preferenze, where each row pairs an
 * opzione key with its campo value. onCreate builds the table and seeds three keys: two version
 * strings set to '1' and an empty article-code JSON. Each getter and update method works on fixed
 * keys, and each opens the database, runs its statement and closes it again, so no connection is
 * held between calls.
 */
package com.cydera.capaldo.capaldo_ean.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CapaldoEanSQLHelper extends SQLiteOpenHelper {

    private static final int db_version = 1;
    private static final String DEBUG_TAG = "Capaldo-EAN";

    public CapaldoEanSQLHelper(Context context) {
        super(context, "CapaldoEan.db", null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE preferenze (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "opzione TEXT NOT NULL, " +
                "campo TEXT NOT NULL " +
                "); ");
        // The update methods only change existing rows and never insert, so these seed rows must
        // exist for later writes to take effect.
        db.execSQL("INSERT INTO preferenze (opzione, campo) VALUES ('minima_versione_app', '1') ; ");
        db.execSQL("INSERT INTO preferenze (opzione, campo) VALUES ('ultima_versione_app', '1') ; ");
        db.execSQL("INSERT INTO preferenze (opzione, campo) VALUES ('json_codici_articolo', '') ; ");
        Log.d(DEBUG_TAG, "Creato il database..");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
    }

    public String getMinimaVersioneApp() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT campo FROM preferenze WHERE opzione = 'minima_versione_app' ; ", null);
        String ris = "";
        // moveToNext on a fresh cursor lands on the first matching row; with no row the method
        // returns the empty string.
        if (c.moveToNext()) {
            ris = c.getString(0);
        }
        c.close();
        db.close();
        return ris;
    }

    public String getUltimaVersioneApp() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT campo FROM preferenze WHERE opzione = 'ultima_versione_app' ; ", null);
        String ris = "";
        if (c.moveToNext()) {
            ris = c.getString(0);
        }
        c.close();
        db.close();
        return ris;
    }

    public String getJsonCodiciArticolo() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT campo FROM preferenze WHERE opzione = 'json_codici_articolo' ; ", null);
        String ris = "";
        if (c.moveToNext()) {
            ris = c.getString(0);
        }
        c.close();
        db.close();
        return ris;
    }

    public void aggiornaVersioniApp(String minimaVersione, String ultimaVersione) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("UPDATE preferenze SET campo = ? WHERE opzione = 'minima_versione_app' ; ",
                new Object[]{String.valueOf(minimaVersione)});
        db.execSQL("UPDATE preferenze SET campo = ? WHERE opzione = 'ultima_versione_app' ; ",
                new Object[]{String.valueOf(ultimaVersione)});
        db.close();
    }

    public void aggiornaJsonCodiciArticolo(String json_articoli) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("UPDATE preferenze SET campo = ? WHERE opzione = 'json_codici_articolo' ; ",
                new Object[]{String.valueOf(json_articoli)});
        db.close();
    }

    public void eliminaJsonArticoli() {
        SQLiteDatabase db = getWritableDatabase();
        // The empty value reads back from getJsonCodiciArticolo the same as a missing row.
        db.execSQL("UPDATE preferenze SET campo = '' WHERE opzione = 'json_codici_articolo' ; ");
        db.close();
    }

}
