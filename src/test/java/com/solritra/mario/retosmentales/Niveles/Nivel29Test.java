/*
 * Plays level 29: a submit with the wheel untouched is the one wrong try, then the wheel goes to
 * page 5 so its cell reads 4, and the second submit must save medal 2 and open level 30.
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
public class Nivel29Test {

    @Test
    public void unErrorYLuegoElCuatroDaPlata() {
        Nivel29 nivel = abrir(Nivel29.class);
        // Nothing has been chosen yet, so this submit counts as the wrong try.
        clic(nivel, R.id.btn_respuestaNvl29);
        girar(nivel, R.id.vp_Nvl29_1, 5);
        assertEquals("4", texto(nivel, R.id.tvN29_num13));
        clic(nivel, R.id.btn_respuestaNvl29);
        comprobarVictoria(nivel, 29, 2, Nivel30.class);
    }
}
