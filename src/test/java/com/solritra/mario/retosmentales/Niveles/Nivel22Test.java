/*
 * Plays level 22 with a miss on the untouched wheels, then two wheels turned to read 1 and 0. It
 * expects silver with Nivel23 next.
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
public class Nivel22Test {

    @Test
    public void unErrorYLuegoElDiezDaPlata() {
        Nivel22 nivel = abrir(Nivel22.class);
        clic(nivel, R.id.btn_respuestaNvl22);
        girar(nivel, R.id.vp_Nvl22_1, 2);
        girar(nivel, R.id.vp_Nvl22_2, 1);
        // Ten is split across two fields, tens then units, and each is asserted before the answer
        // button.
        assertEquals("1", texto(nivel, R.id.tvN22_num19));
        assertEquals("0", texto(nivel, R.id.tvN22_num20));
        clic(nivel, R.id.btn_respuestaNvl22);
        comprobarVictoria(nivel, 22, 2, Nivel23.class);
    }
}
