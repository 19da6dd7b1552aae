/*
 * Covers the owner's side of the questionnaire: entering a name, choosing among options, yes/no
 * follow-ups, typed answers, and the full run that ends on the handoff screen. Each test compares
 * what the screen shows with what the preguntas table holds, read through Pantalla.columna, where
 * row 0 keeps the owner's name and each later row keeps one question's answer.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import static fenvivex.hp.fta.com.meconocespersonalidad.Pantalla.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnerTest {

    @Test
    public void nameMustHaveOneToTwentyCharactersAndIsStored() throws Exception {
        MainActivity a = (MainActivity) LaunchTest.launch();
        clic(a, R.id.btnInicio);
        assertTrue(texto(a, R.id.txtResultado).contains("Digita tu nombre:"));

        // A blank name and a 21-character name are both refused with an "Atención!!" dialog, and
        // row 0 stays empty; the 20-character name below is accepted, so 20 is the upper limit.
        for (String malo : new String[]{"   ", "Maria Fernanda Guadal"}) {
            escribir(a, R.id.editText, malo);
            clic(a, R.id.btnOk);
            assertTrue(dialogo().startsWith("Atención!!|"));
            assertEquals("", columna(a, 0, "respuesta"));
        }

        escribir(a, R.id.editText, "Maria Fernanda Guada");
        clic(a, R.id.btnOk);
        assertNull(dialogo());
        assertEquals("Maria Fernanda Guada", columna(a, 0, "respuesta"));
        // Once the name is saved, the first question appears, prefixed with one space.
        assertEquals(" " + columna(a, 1, "preguntaprimerapersona"), texto(a, R.id.txtResultado));
    }

    @Test
    public void choiceIsStoredTwoOptionRowsHideCAndDAndAtrasStepsBack() throws Exception {
        MainActivity a = empezar("Ana");
        // Row 1 offers only two options, so C and D stay hidden until row 2, which offers four.
        assertFalse(visible(a, R.id.btnC) || visible(a, R.id.btnD));
        clic(a, R.id.btnB);
        assertEquals(columna(a, 1, "B"), columna(a, 1, "respuesta"));
        assertEquals(" " + columna(a, 2, "preguntaprimerapersona"), texto(a, R.id.txtResultado));
        assertTrue(visible(a, R.id.btnC) && visible(a, R.id.btnD));

        // Stepping back shows the previous question again with its stored answer in the resp
        // label.
        clic(a, R.id.atras);
        assertEquals(" " + columna(a, 1, "preguntaprimerapersona"), texto(a, R.id.txtResultado));
        assertEquals("Respuesta: " + columna(a, 1, "B"), texto(a, R.id.resp));
    }

    @Test
    public void siOpensTheFollowUpAndNoGoesOn() throws Exception {
        MainActivity a = empezar("Ana");
        // Answering rows 1 to 5 leaves row 6, a yes/no row (desiono "1"), on screen; A means "si"
        // and brings up the siestrue question with its own options.
        responder(a, 1, 5);
        assertEquals("1", columna(a, 6, "desiono"));
        clic(a, R.id.btnA);
        assertEquals(" " + columna(a, 6, "siestrue"), texto(a, R.id.txtResultado));
        assertEquals(columna(a, 6, "C2"), texto(a, R.id.btnC));
        clic(a, R.id.btnC);
        assertEquals("si", columna(a, 6, "respuesta"));
        assertEquals(columna(a, 6, "C2"), columna(a, 6, "respuesta2"));

        assertEquals("1", columna(a, 7, "desiono"));
        // "no" stores no follow-up and goes straight on to row 8.
        clic(a, R.id.btnB);
        assertEquals("no", columna(a, 7, "respuesta"));
        assertEquals("", columna(a, 7, "respuesta2"));
        assertEquals(" " + columna(a, 8, "preguntaprimerapersona"), texto(a, R.id.txtResultado));
    }

    @Test
    public void typedAnswersAreCheckedStoredAndPlacedAmongTheOptions() throws Exception {
        MainActivity a = empezar("Ana");
        responder(a, 1, 9);
        // Reaching typed-answer row 10 opens an "Ejemplo" dialog holding the row's nota; dialogo()
        // dismisses it.
        assertEquals("Ejemplo|" + columna(a, 10, "nota"), dialogo());
        clic(a, R.id.Siguiente);
        assertEquals("Atención!!|Debes ingresar una respuesta", dialogo());
        assertEquals("", columna(a, 10, "respuesta"));
        escribir(a, R.id.editText2, "1,68 m");
        clic(a, R.id.Siguiente);
        assertEquals("1,68 m", columna(a, 10, "respuesta"));
        // The typed answer is written into one of the A–D columns, so it becomes an option for the
        // friend to pick.
        assertTrue(opciones(a, 10).contains("1,68 m"));

        responder(a, 11, 22);
        assertEquals("Ejemplo|Ingresa según tu región", dialogo());
        // Row 23 has four text fields, and the fourth starts filled with column C.
        assertEquals(columna(a, 23, "C"), texto(a, R.id.editText4));
        escribir(a, R.id.editText2, "¿Quiubo?");
        escribir(a, R.id.editText3, "¿Qué hubo?");
        escribir(a, R.id.editText4, "¿Qué hubo?");
        escribir(a, R.id.editText5, "¿Qué hubo?");
        clic(a, R.id.Siguiente);
        List<String> region = opciones(a, 23);
        assertTrue(region.contains("¿Quiubo?"));
        // The delta of 1 accepts a repeated text appearing in one to three of the four options.
        assertEquals(2, region.stream().filter("¿Qué hubo?"::equals).count(), 1);
    }

    @Test
    public void lastAnswerRestartsIntoTheHandoffScreen() throws Exception {
        // handoff() answers all 45 rows and follows the restart; the name and the last answer stay
        // stored.
        Activity b = handoff();
        assertTrue(texto(b, R.id.textView1).contains("Ya puedes darle el movil"));
        assertTrue(visible(b, R.id.btnIniciarP));
        assertFalse(visible(b, R.id.btnInicio));
        assertEquals("Ana", columna(b, 0, "respuesta"));
        assertFalse(columna(b, 45, "respuesta").isEmpty());
    }

    private static List<String> opciones(Activity a, int fila) {
        return Arrays.asList(columna(a, fila, "A"), columna(a, fila, "B"), columna(a, fila, "C"), columna(a, fila, "D"));
    }
}
