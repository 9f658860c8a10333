/*
 * Plays level 6: the fourth answer is submitted once as the wrong try, then the third answer shows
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
public class Nivel6Test {

    @Test
    public void unErrorYLuegoElVeintiunoDaOro() {
        Nivel6 nivel = abrir(Nivel6.class);
        clic(nivel, R.id.btnNiv6_respuesta4);
        clic(nivel, R.id.btn_respuestaNvl6);
        clic(nivel, R.id.btnNiv6_respuesta3);
        assertEquals("21", texto(nivel, R.id.tvN6_num8));
        clic(nivel, R.id.btn_respuestaNvl6);
        // Expects medal 1 under nivel6 and nivelesPasados 7, and the dialog button must read Nivel
        // 7 and start level 7 while this screen finishes.
        comprobarVictoria(nivel, 6, 1, Nivel7.class);
    }
}
