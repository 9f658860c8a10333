/*
 * Plays level 28: a submit with the wheel untouched is the one wrong try, then the wheel is turned
 * until its cell reads 2, and the second submit must save medal 2 and open level 29.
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
public class Nivel28Test {

    @Test
    public void unErrorYLuegoElDosDaPlata() {
        Nivel28 nivel = abrir(Nivel28.class);
        clic(nivel, R.id.btn_respuestaNvl28);
        // Starting from page 0, pages 1, 2 and 3 are set in turn, and the cell ends on 2.
        girar(nivel, R.id.vp_Nvl28_1, 3);
        assertEquals("2", texto(nivel, R.id.tvN28_num15));
        clic(nivel, R.id.btn_respuestaNvl28);
        comprobarVictoria(nivel, 28, 2, Nivel29.class);
    }
}
