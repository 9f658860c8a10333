/*
 * Plays level 5: choosing the third answer and submitting is the one wrong try, then the first
 * answer puts 81 in the cell, and the second submit must still give medal 1.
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
public class Nivel5Test {

    @Test
    public void unErrorYLuegoElOchentaYUnoDaOro() {
        Nivel5 nivel = abrir(Nivel5.class);
        clic(nivel, R.id.btnNiv5_respuesta3);
        clic(nivel, R.id.btn_respuestaNvl5);
        clic(nivel, R.id.btnNiv5_respuesta1);
        assertEquals("81", texto(nivel, R.id.tvN5_num9));
        clic(nivel, R.id.btn_respuestaNvl5);
        // Expects medal 1 under nivel5 in MedallasT and nivelesPasados 6, and the dialog button
        // must read Nivel 6, start level 6 and finish this screen.
        comprobarVictoria(nivel, 5, 1, Nivel6.class);
    }
}
