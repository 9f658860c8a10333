/*
 * Plays level 9: the second answer is submitted once as the wrong try, then the third answer shows
 * 21 in the cell, and the second submit must still give medal 1.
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
public class Nivel9Test {

    @Test
    public void unErrorYLuegoEl21DaOro() {
        Nivel9 nivel = abrir(Nivel9.class);
        clic(nivel, R.id.btnNiv9_respuesta2);
        clic(nivel, R.id.btn_respuestaNvl9);
        clic(nivel, R.id.btnNiv9_respuesta3);
        assertEquals("21", texto(nivel, R.id.tvN9_num9));
        clic(nivel, R.id.btn_respuestaNvl9);
        // Expects medal 1 under nivel9 and nivelesPasados 10, and the dialog button must read
        // Nivel 10 and start level 10 while this screen finishes.
        comprobarVictoria(nivel, 9, 1, Nivel10.class);
    }
}
