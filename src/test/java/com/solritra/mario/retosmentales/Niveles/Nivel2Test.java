/*
 * Plays level 2 with answer buttons instead of wheels: choosing the second answer and submitting
 * is the one wrong try, then the third answer puts 4 in the cell, and the second submit must still
 * save medal 1 and open level 3.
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
public class Nivel2Test {

    @Test
    public void unErrorYLuegoElCuatroDaOro() {
        Nivel2 nivel = abrir(Nivel2.class);
        clic(nivel, R.id.btnNiv2_respuesta2);
        clic(nivel, R.id.btn_respuestaNvl2);
        clic(nivel, R.id.btnNiv2_respuesta3);
        // The text can be read here only because clic idles past the fade's 200 ms offset.
        assertEquals("4", texto(nivel, R.id.tv_respuestaNivel2));
        clic(nivel, R.id.btn_respuestaNvl2);
        comprobarVictoria(nivel, 2, 1, Nivel3.class);
    }
}
