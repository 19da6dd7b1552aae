package fenvivex.hp.fta.com.meconocespersonalidad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the question database that ships in the app's assets; the tables come with the file.
 */
public class DBHelper extends SQLiteOpenHelper {

    private final Context contexto;
    private final String nombre;

    public DBHelper(Context contexto, String nombre, SQLiteDatabase.CursorFactory factory, int version) {
        super(contexto, nombre, factory, version);
        this.contexto = contexto;
        this.nombre = nombre;
    }

    /**
     * Copies the database from the assets on first use only, so the stored answers last.
     */
    public void createDataBase() throws IOException {
        File destino = contexto.getDatabasePath(nombre);
        if (destino.exists()) {
            return;
        }
        destino.getParentFile().mkdirs();
        try (InputStream in = contexto.getAssets().open(nombre);
             OutputStream out = new FileOutputStream(destino)) {
            byte[] buffer = new byte[8192];
            int leidos;
            while ((leidos = in.read(buffer)) > 0) {
                out.write(buffer, 0, leidos);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
    }
}
