/*
 * Plays level 21 with a check on the untouched wheels first, then two wheels turned until the
 * fields read 7 and 2. It expects silver with Nivel22 next.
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
public class Nivel21Test {

    @Test
    public void unErrorYLuegoElSetentaYDosDaPlata() {
        Nivel21 nivel = abrir(Nivel21.class);
        clic(nivel, R.id.btn_respuestaNvl21);
        // The assertions that follow fix the digits the wheels show before the second check.
        girar(nivel, R.id.vp_Nvl21_1, 8);
        girar(nivel, R.id.vp_Nvl21_2, 3);
        assertEquals("7", texto(nivel, R.id.tvN21_num15));
        assertEquals("2", texto(nivel, R.id.tvN21_num16));
        clic(nivel, R.id.btn_respuestaNvl21);
        comprobarVictoria(nivel, 21, 2, Nivel22.class);
    }
}
