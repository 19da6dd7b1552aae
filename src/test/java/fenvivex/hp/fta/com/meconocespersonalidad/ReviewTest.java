/*
 * Covers what follows the results screen: btnVer walks through the missed rows, btnOk readies the
 * quiz for another friend, and UsuariosSQLiteHelper empties its table when the version changes.
 * The first two tests start from quizConDosFallos, so rows 1 and 6 are the misses.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import static fenvivex.hp.fta.com.meconocespersonalidad.Pantalla.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Test
    public void btnVerWalksThroughTheWrongRowsThenBackToTheHandoff() throws Exception {
        // The review shows each missed question with the owner's answer and hides the option
        // buttons.
        Activity resultados = siguiente(quizConDosFallos());
        clic(resultados, R.id.btnVer);
        Activity r = siguiente(resultados);
        assertEquals("¿Ana prefiere el café o el té?", texto(r, R.id.txtResultado));
        assertEquals("Respuesta: " + columna(r, 1, "A"), texto(r, R.id.resp));
        assertFalse(visible(r, R.id.btnA));

        clic(r, R.id.Siguiente);
        assertEquals("¿Ana medita o hace yoga?", texto(r, R.id.txtResultado));
        // For the missed follow-up, the answer shows the owner's "si" followed by the chosen
        // follow-up.
        assertEquals("Respuesta: si " + columna(r, 6, "A2"), texto(r, R.id.resp));

        // Going past the last missed row starts the handoff screen again.
        clic(r, R.id.Siguiente);
        Activity b = siguiente(r);
        assertTrue(texto(b, R.id.textView1).contains("Ya puedes darle el movil"));
        assertTrue(visible(b, R.id.btnIniciarP));
    }

    @Test
    public void btnOkOnTheResultsReadiesAQuizForAnotherFriend() throws Exception {
        Activity resultados = siguiente(quizConDosFallos());
        // btnOk restarts MainActivity on the handoff state, and the quiz begins again at row 1.
        clic(resultados, R.id.btnOk);
        Activity b = siguiente(resultados);
        assertEquals(MainActivity.class, b.getClass());
        assertFalse(visible(b, R.id.btnInicio));
        clic(b, R.id.btnIniciarP);
        assertEquals("¿Ana prefiere el café o el té?", texto(b, R.id.txtResultado));
    }

    @Test
    public void usuariosTableIsCreatedAndRecreatedOnAVersionChange() {
        // Version 1 creates the Usuarios table and takes one row.
        UsuariosSQLiteHelper v1 = new UsuariosSQLiteHelper(RuntimeEnvironment.getApplication(), "usuarios.db", null, 1);
        ContentValues fila = new ContentValues();
        fila.put("codigo", "1");
        fila.put("nombre", "Ana");
        v1.getWritableDatabase().insertOrThrow("Usuarios", null, fila);
        v1.close();

        // Opening the same file at version 2 runs the upgrade, which drops and rebuilds the table,
        // so the inserted row is gone.
        UsuariosSQLiteHelper v2 = new UsuariosSQLiteHelper(RuntimeEnvironment.getApplication(), "usuarios.db", null, 2);
        SQLiteDatabase db = v2.getWritableDatabase();
        assertEquals(0, db.rawQuery("SELECT codigo, nombre FROM Usuarios", null).getCount());
        v2.close();
    }
}
