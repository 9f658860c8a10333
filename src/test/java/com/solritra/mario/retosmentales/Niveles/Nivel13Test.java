/*
 * Plays level 13 with one wrong check, then option 4, which fills two answer fields with 4 and 9.
 * It expects gold with Nivel14 next.
 */
package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Nivel13Test {

    @Test
    public void unErrorYLuegoEl49DaOro() {
        Nivel13 nivel = abrir(Nivel13.class);
        clic(nivel, R.id.btnNiv13_respuesta2);
        clic(nivel, R.id.btn_respuestaNvl13);
        clic(nivel, R.id.btnNiv13_respuesta4);
        // The answer spans two fields with one digit each, so both are asserted before the answer
        // button is pressed.
        assertEquals("4", texto(nivel, R.id.tvN13_num17));
        assertEquals("9", texto(nivel, R.id.tvN13_num18));
        clic(nivel, R.id.btn_respuestaNvl13);
        comprobarVictoria(nivel, 13, 1, Nivel14.class);
    }
}
