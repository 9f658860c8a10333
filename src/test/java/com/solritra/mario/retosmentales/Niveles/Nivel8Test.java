/*
 * Plays level 8: the first answer is submitted once as the wrong try, then the second answer shows
 * 64 in the cell, and the second submit must still give medal 1.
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
public class Nivel8Test {

    @Test
    public void unErrorYLuegoEl64DaOro() {
        Nivel8 nivel = abrir(Nivel8.class);
        clic(nivel, R.id.btnNiv8_respuesta1);
        clic(nivel, R.id.btn_respuestaNvl8);
        clic(nivel, R.id.btnNiv8_respuesta2);
        assertEquals("64", texto(nivel, R.id.tvN8_num7));
        clic(nivel, R.id.btn_respuestaNvl8);
        // Expects medal 1 under nivel8 and nivelesPasados 9, and the dialog button must read Nivel
        // 9 and start level 9 while this screen finishes.
        comprobarVictoria(nivel, 8, 1, Nivel9.class);
    }
}
