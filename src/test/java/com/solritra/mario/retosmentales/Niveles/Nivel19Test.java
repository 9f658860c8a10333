/*
 * Plays level 19 by pressing the check before touching the three wheels, which counts as the miss.
 * It then turns them until the fields read 1, 2 and 6, expecting silver with Nivel20 next.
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
public class Nivel19Test {

    @Test
    public void unErrorYLuegoEl126DaPlata() {
        Nivel19 nivel = abrir(Nivel19.class);
        // Checking the untouched starting wheels is the wrong attempt, so no option has to be
        // chosen first.
        clic(nivel, R.id.btn_respuestaNvl19);
        girar(nivel, R.id.vp_Nvl19_1, 2);
        girar(nivel, R.id.vp_Nvl19_2, 3);
        girar(nivel, R.id.vp_Nvl19_3, 7);
        assertEquals("1", texto(nivel, R.id.tvN19_num19));
        assertEquals("2", texto(nivel, R.id.tvN19_num20));
        assertEquals("6", texto(nivel, R.id.tvN19_num21));
        clic(nivel, R.id.btn_respuestaNvl19);
        comprobarVictoria(nivel, 19, 2, Nivel20.class);
    }
}
