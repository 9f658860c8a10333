/*
 * Plays level 27: one submit with the wheels untouched, then both wheels go to page 2 so their
 * cells read 1 and 1, and the second submit must save medal 2 and open level 28.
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
public class Nivel27Test {

    @Test
    public void unErrorYLuegoElOnceDaPlata() {
        Nivel27 nivel = abrir(Nivel27.class);
        clic(nivel, R.id.btn_respuestaNvl27);
        girar(nivel, R.id.vp_Nvl27_1, 2);
        girar(nivel, R.id.vp_Nvl27_2, 2);
        // Both wheels stop on the same page, so both cells show the same digit.
        assertEquals("1", texto(nivel, R.id.tvN27_num10));
        assertEquals("1", texto(nivel, R.id.tvN27_num11));
        clic(nivel, R.id.btn_respuestaNvl27);
        comprobarVictoria(nivel, 27, 2, Nivel28.class);
    }
}
