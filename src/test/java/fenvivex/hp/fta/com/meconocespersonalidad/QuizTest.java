/*
 * Covers the friend's side: questions that carry the owner's name, scoring by category into F, P
 * and E counts handed to Preguntas as extras, and the results screen's bars, colours and confetti.
 * quizConDosFallos runs the whole quiz, while Pantalla.resultados opens the results with chosen
 * counts and skips the quiz.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import static fenvivex.hp.fta.com.meconocespersonalidad.Pantalla.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ProgressBar;

import java.time.Duration;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void questionsShowTheOwnersNameWherePocicionnombreSays() throws Exception {
        Activity a = handoff();
        clic(a, R.id.btnIniciarP);
        // The owner's name lands at different points in different questions, and row 16's question
        // has no name at all.
        assertEquals("¿Ana prefiere el café o el té?", texto(a, R.id.txtResultado));
        acertar(a, 1, 1);
        assertEquals("Cuando se enoja, Ana suele:", texto(a, R.id.txtResultado));
        acertar(a, 2, 3);
        assertEquals(" ¿Cuál es la comida favorita de  Ana?", texto(a, R.id.txtResultado));
        acertar(a, 4, 15);
        assertEquals(" ¿Es diestr@ o zurd@?", texto(a, R.id.txtResultado));
    }

    @Test
    public void picksAreScoredByTipoFollowUpsTooAndTheResultsShowThem() throws Exception {
        Activity a = quizConDosFallos();

        Intent resultados = shadowOf(a).peekNextStartedActivity();
        Bundle x = resultados.getExtras();
        // Each category totals 18 picks, follow-ups included; the miss on row 1 counts against F
        // and the wrong follow-up on row 6 against E.
        assertArrayEquals(new int[]{17, 1, 18, 0, 17, 1}, new int[]{x.getInt("correctasF"), x.getInt("incoF"),
                x.getInt("correctasP"), x.getInt("incoP"), x.getInt("correctasE"), x.getInt("incoE")});
        // From index 1 on, the array lists the ids of the missed rows in order.
        assertEquals("1", x.getStringArray("array")[1]);
        assertEquals("6", x.getStringArray("array")[2]);

        Activity p = siguiente(a);
        assertEquals(Preguntas.class, p.getClass());
        assertEquals("     Preguntas correctas: 17\n    Preguntas incorrectas: 1", texto(p, R.id.textViewCF));
        assertTrue(visible(p, R.id.btnVer));
        // Idling 11 seconds lets the bar animations finish; P is 18 of 18, or 100, and E is 17 of
        // 18, about 94.4, shown as 94.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("L@ conoces psicológicamente un: 100%", texto(p, R.id.textViewTP));
        assertEquals(94, ((ProgressBar) p.findViewById(R.id.progress_barE)).getProgress());
    }

    private static int tinte(Activity p, int bar) {
        return ((ProgressBar) p.findViewById(bar)).getProgressTintList().getDefaultColor();
    }

    @Test
    public void barsAnimateToEachPercentInItsColourBand() {
        // F is 7 of 9, about 77.8, shown as 77, so the percentage is cut down rather than rounded;
        // P is 1 of 2, or 50, and E is 1 of 3, or 33, and each falls in a different colour band.
        Activity p = resultados(7, 2, 1, 1, 1, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(77, ((ProgressBar) p.findViewById(R.id.progress_barF)).getProgress());
        assertEquals("77%", texto(p, R.id.textVF));
        assertEquals("L@ conoces ernegeticamente un: 33%", texto(p, R.id.textViewTE));
        assertEquals(Color.parseColor("#6FCF04"), tinte(p, R.id.progress_barF));
        assertEquals(Color.parseColor("#F2DD00"), tinte(p, R.id.progress_barP));
        assertEquals(Color.parseColor("#FF8521"), tinte(p, R.id.progress_barE));

        Activity todoBien = resultados(1, 0, 1, 0, 1, 0);
        assertEquals(Color.parseColor("#469707"), tinte(todoBien, R.id.progress_barE));
        // With no wrong answers there is nothing to review, so btnVer stays hidden.
        assertFalse(visible(todoBien, R.id.btnVer));
    }

    @Test
    public void confettiOnlyWhenThePercentsTotal81To100AndATapReplaysIt() {
        // F 77 + P 10 + E 0 makes 87, which is inside 81 to 100, so confetti plays and each tap
        // adds one more system.
        KonfettiView k = (KonfettiView) resultados(7, 2, 1, 9, 0, 1).findViewById(R.id.konfettiView);
        int sistemas = k.getActiveSystems().size();
        assertTrue(sistemas > 0);
        k.performClick();
        assertEquals(sistemas + 1, k.getActiveSystems().size());

        // Here E is 1 of 7, or 14, which raises the total to 101, past 100, so no confetti plays.
        assertFalse(((KonfettiView) resultados(7, 2, 1, 9, 1, 6).findViewById(R.id.konfettiView)).isActive());
    }
}
