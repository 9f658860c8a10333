/*
 * Plays level 26: one submit with the wheels untouched, then wheel 1 goes to page 2 and wheel 2 to
 * page 5 so the cells read 1 and 4, and the second submit must save medal 2 and open level 27.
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
public class Nivel26Test {

    @Test
    public void unErrorYLuegoElCatorceDaPlata() {
        Nivel26 nivel = abrir(Nivel26.class);
        clic(nivel, R.id.btn_respuestaNvl26);
        girar(nivel, R.id.vp_Nvl26_1, 2);
        girar(nivel, R.id.vp_Nvl26_2, 5);
        // The answer 14 is split over two cells, one digit per wheel.
        assertEquals("1", texto(nivel, R.id.tvN26_num6));
        assertEquals("4", texto(nivel, R.id.tvN26_num7));
        clic(nivel, R.id.btn_respuestaNvl26);
        comprobarVictoria(nivel, 26, 2, Nivel27.class);
    }
}
