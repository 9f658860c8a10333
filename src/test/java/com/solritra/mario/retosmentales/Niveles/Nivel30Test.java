/*
 * Plays the last level: two wrong submits, then a right one that must save medal 3 and set
 * nivelesPasados to 31, leave the dialog's button blank, and start no activity.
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
public class Nivel30Test {

    @Test
    public void dosErroresYLuegoElSetentaYDosDaBronceYNoAbreNada() {
        Nivel30 nivel = abrir(Nivel30.class);
        clic(nivel, R.id.btn_respuestaNvl30);
        girar(nivel, R.id.vp_Nvl30_1, 8);
        // Only the first wheel has moved, so the second cell still shows ? and the next submit is
        // the second wrong try; turning wheel 2 afterwards completes 72.
        assertEquals("7", texto(nivel, R.id.tvN30_num13));
        assertEquals("?", texto(nivel, R.id.tvN30_num14));
        clic(nivel, R.id.btn_respuestaNvl30);
        girar(nivel, R.id.vp_Nvl30_2, 3);
        assertEquals("2", texto(nivel, R.id.tvN30_num14));
        clic(nivel, R.id.btn_respuestaNvl30);
        comprobarVictoria(nivel, 30, 3, null);
    }
}
