/*
 * Plays level 24: a submit with the wheel untouched is the one wrong try, then the wheel is turned
 * so its cell reads 7, and the second submit must save medal 2 and open level 25.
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
public class Nivel24Test {

    @Test
    public void unErrorYLuegoElSieteDaPlata() {
        Nivel24 nivel = abrir(Nivel24.class);
        clic(nivel, R.id.btn_respuestaNvl24);
        // Pages 1 to 8 are set one at a time, each followed by idling, so the level follows every
        // step as it would on a swipe.
        girar(nivel, R.id.vp_Nvl24_1, 8);
        assertEquals("7", texto(nivel, R.id.tvN24_num9));
        clic(nivel, R.id.btn_respuestaNvl24);
        comprobarVictoria(nivel, 24, 2, Nivel25.class);
    }
}
