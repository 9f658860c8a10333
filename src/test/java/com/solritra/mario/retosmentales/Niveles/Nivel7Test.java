/*
 * Plays level 7: the second answer is submitted once as the wrong try, then the third answer shows
 * 37 in the cell, and the second submit must still give medal 1.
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
public class Nivel7Test {

    @Test
    public void unErrorYLuegoElTreintaYSieteDaOro() {
        Nivel7 nivel = abrir(Nivel7.class);
        clic(nivel, R.id.btnNiv7_respuesta2);
        clic(nivel, R.id.btn_respuestaNvl7);
        clic(nivel, R.id.btnNiv7_respuesta3);
        assertEquals("37", texto(nivel, R.id.tvN7_num9));
        clic(nivel, R.id.btn_respuestaNvl7);
        // Expects medal 1 under nivel7 and nivelesPasados 8, and the dialog button must read Nivel
        // 8 and start level 8 while this screen finishes.
        comprobarVictoria(nivel, 7, 1, Nivel8.class);
    }
}
