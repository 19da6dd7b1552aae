/*
 * Opens the app's SQLite database, whose single Usuarios table holds text codigo and nombre
 * columns; the caller supplies the name, factory and version.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UsuariosSQLiteHelper extends SQLiteOpenHelper {

    String sqlCreate = "CREATE TABLE Usuarios ( codigo TEXT,nombre TEXT)";

    public UsuariosSQLiteHelper(Context contexto, String nombre,
                                SQLiteDatabase.CursorFactory factory, int version) {
        super(contexto, nombre, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //Se ejecuta la sentencia SQL
        db.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {

        //Se ejecuta la sentencia SQL
        db.execSQL("DROP TABLE IF EXISTS Usuarios");
        // Any version increase drops Usuarios and recreates it empty, so every stored row is lost.
        db.execSQL(sqlCreate);
    }
}
