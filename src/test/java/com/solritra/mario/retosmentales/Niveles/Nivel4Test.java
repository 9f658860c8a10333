/*
 * Plays level 4 with five wrong submits: the first answer is chosen once, then the fourth answer
 * puts 11 in the cell, and the last submit must save medal 3 and open level 5.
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
public class Nivel4Test {

    @Test
    public void cincoErroresYLuegoElOnceDaBronce() {
        Nivel4 nivel = abrir(Nivel4.class);
        clic(nivel, R.id.btnNiv4_respuesta1);
        // Each pass submits the same wrong choice again, and after five of them the medal drops to
        // 3.
        for (int i = 0; i < 5; i++) {
            clic(nivel, R.id.btn_respuestaNvl4);
        }
        clic(nivel, R.id.btnNiv4_respuesta4);
        assertEquals("11", texto(nivel, R.id.tvN4_num4));
        clic(nivel, R.id.btn_respuestaNvl4);
        comprobarVictoria(nivel, 4, 3, Nivel5.class);
    }
}
