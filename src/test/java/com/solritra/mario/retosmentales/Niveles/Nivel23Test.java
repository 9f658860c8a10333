/*
 * Plays level 23: a submit with both wheels untouched is the one wrong try, then the wheels are
 * turned until their cells spell B and C, and the second submit must save medal 2 and open level
 * 24.
 */
package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.girar;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Nivel23Test {

    @Test
    public void unErrorYLuegoBCDaPlata() {
        Nivel23 nivel = abrir(Nivel23.class);
        // Nothing has been chosen yet, so this submit is the error that the test name counts.
        clic(nivel, R.id.btn_respuestaNvl23);
        girar(nivel, R.id.vp_Nvl23_1, 2);
        girar(nivel, R.id.vp_Nvl23_2, 3);
        assertEquals("B", texto(nivel, R.id.tvN23_num11));
        assertEquals("C", texto(nivel, R.id.tvN23_num12));
        clic(nivel, R.id.btn_respuestaNvl23);
        comprobarVictoria(nivel, 23, 2, Nivel24.class);
    }
}
