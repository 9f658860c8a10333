/*
 * Plays level 18 with no miss: two wheels are turned until the answer fields read 1 and 3, then
 * the answer is checked. It expects gold with Nivel19 next.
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
public class Nivel18Test {

    @Test
    public void elTreceALaPrimeraDaOro() {
        Nivel18 nivel = abrir(Nivel18.class);
        // girar takes each wheel by its view id, and the assertions below pin the digits the
        // wheels show before the check.
        girar(nivel, R.id.vp_Nvl18_1, 2);
        girar(nivel, R.id.vp_Nvl18_2, 4);
        assertEquals("1", texto(nivel, R.id.tvN18_num15));
        assertEquals("3", texto(nivel, R.id.tvN18_num16));
        clic(nivel, R.id.btn_respuestaNvl18);
        comprobarVictoria(nivel, 18, 1, Nivel19.class);
    }
}
