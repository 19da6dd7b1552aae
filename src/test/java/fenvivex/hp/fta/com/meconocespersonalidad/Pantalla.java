package fenvivex.hp.fta.com.meconocespersonalidad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens as a person does, and reads the question database. */
final class Pantalla {

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == android.view.View.VISIBLE;
    }

    static void clic(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void escribir(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The showing dialog as "title|message", dismissed as the person taps Aceptar; null if none shows. */
    static String dialogo() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        d.dismiss();
        return shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
    }

    static String columna(Activity a, int fila, String col) {
        try (DBHelper h = new DBHelper(a, "preguntastrescuerpos.db", null, 1);
             Cursor c = h.getReadableDatabase().rawQuery("SELECT " + col + " FROM preguntas WHERE id=?", new String[]{String.valueOf(fila)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Builds the activity that a finished one started, as Android would. */
    static Activity siguiente(Activity a) throws Exception {
        Intent intent = shadowOf(a).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the start screen: types the owner's name and opens row 1. */
    static MainActivity empezar(String nombre) throws Exception {
        MainActivity a = (MainActivity) LaunchTest.launch();
        clic(a, R.id.btnInicio);
        escribir(a, R.id.editText, nombre);
        clic(a, R.id.btnOk);
        return a;
    }

    /** The owner answers rows desde..hasta, row desde on screen: A, "si" then A2, or a typed answer. */
    static void responder(MainActivity a, int desde, int hasta) {
        for (int fila = desde; fila <= hasta; fila++) {
            String ds = columna(a, fila, "desiono");
            if (ds.equals("2")) {
                escribir(a, R.id.editText2, "Mi respuesta " + fila);
                clic(a, R.id.Siguiente);
            } else {
                clic(a, R.id.btnA);
                if (ds.equals("1")) {
                    clic(a, R.id.btnA);
                }
            }
        }
    }

    /** The owner answers the whole questionnaire; the app restarts into the handoff screen. */
    static MainActivity handoff() throws Exception {
        MainActivity a = empezar("Ana");
        responder(a, 1, 45);
        return (MainActivity) siguiente(a);
    }

    /** The friend picks the button that shows this text. */
    static void elegir(Activity a, String texto) {
        for (int id : new int[]{R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD}) {
            if (visible(a, id) && texto(a, id).equals(texto)) {
                clic(a, id);
                return;
            }
        }
        throw new AssertionError("no button shows " + texto);
    }

    /** The friend picks the owner's answers on rows desde..hasta, the follow-up too after a "si". */
    static void acertar(Activity a, int desde, int hasta) {
        for (int fila = desde; fila <= hasta; fila++) {
            elegir(a, columna(a, fila, "respuesta"));
            if (columna(a, fila, "respuesta").equals("si")) {
                elegir(a, columna(a, fila, "respuesta2"));
            }
        }
    }

    /** The friend misses row 1 and the follow-up of row 6 and gets the rest; returns as results open. */
    static Activity quizConDosFallos() throws Exception {
        Activity a = handoff();
        clic(a, R.id.btnIniciarP);
        elegir(a, columna(a, 1, "B"));
        acertar(a, 2, 5);
        elegir(a, "si");
        elegir(a, columna(a, 6, "D2"));
        acertar(a, 7, 45);
        return a;
    }

    /** The results screen, opened with the extras that the quiz hands on: right and wrong per F, P, E. */
    static Activity resultados(int... cuentas) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preguntas.class)
                .putExtra("array", new String[100])
                .putExtra("correctasF", cuentas[0]).putExtra("incoF", cuentas[1])
                .putExtra("correctasP", cuentas[2]).putExtra("incoP", cuentas[3])
                .putExtra("correctasE", cuentas[4]).putExtra("incoE", cuentas[5]);
        return Robolectric.buildActivity(Preguntas.class, intent).setup().get();
    }
}
