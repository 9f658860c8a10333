/*
 * Plays level 17, whose answer is the letter L, with one wrong check first. It expects medal 2 and
 * Nivel18 next.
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
public class Nivel17Test {

    @Test
    public void unErrorYLuegoLaLDaPlata() {
        Nivel17 nivel = abrir(Nivel17.class);
        // Option 13 is the miss, and option 12 puts L in the answer field.
        clic(nivel, R.id.btnNiv17_respuesta13);
        clic(nivel, R.id.btn_respuestaNvl17);
        clic(nivel, R.id.btnNiv17_respuesta12);
        assertEquals("L", texto(nivel, R.id.tvN17_num8));
        clic(nivel, R.id.btn_respuestaNvl17);
        comprobarVictoria(nivel, 17, 2, Nivel18.class);
    }
}
