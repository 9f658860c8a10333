/*
 * Plays level 12 with two wrong checks, then the answer 15. It expects medal 2, which is silver,
 * with Nivel13 next.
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
public class Nivel12Test {

    @Test
    public void dosErroresYLuegoEl15DanPlata() {
        Nivel12 nivel = abrir(Nivel12.class);
        clic(nivel, R.id.btnNiv12_respuesta1);
        // The check is pressed twice while option 1 is still selected, giving the two wrong
        // attempts that turn gold into silver.
        clic(nivel, R.id.btn_respuestaNvl12);
        clic(nivel, R.id.btn_respuestaNvl12);
        clic(nivel, R.id.btnNiv12_respuesta4);
        assertEquals("15", texto(nivel, R.id.tvN12_num5));
        clic(nivel, R.id.btn_respuestaNvl12);
        comprobarVictoria(nivel, 12, 2, Nivel13.class);
    }
}
