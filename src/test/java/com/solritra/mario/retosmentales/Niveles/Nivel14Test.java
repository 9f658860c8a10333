/*
 * Plays level 14 with one wrong check on option 4 and then option 3, which shows 13, expecting
 * medal 1 and Nivel15 next.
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
public class Nivel14Test {

    @Test
    public void unErrorYLuegoEl13DaOro() {
        Nivel14 nivel = abrir(Nivel14.class);
        // The wrong option is checked before the right one, so the test also shows a single miss
        // still keeps gold here.
        clic(nivel, R.id.btnNiv14_respuesta4);
        clic(nivel, R.id.btn_respuestaNvl14);
        clic(nivel, R.id.btnNiv14_respuesta3);
        assertEquals("13", texto(nivel, R.id.tvN14_num6));
        clic(nivel, R.id.btn_respuestaNvl14);
        comprobarVictoria(nivel, 14, 1, Nivel15.class);
    }
}
