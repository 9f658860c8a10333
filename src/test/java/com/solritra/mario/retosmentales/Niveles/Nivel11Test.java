/*
 * Plays level 11 with one wrong check and then the less-than answer, whose image must appear in
 * the answer slot. It expects medal 1 and Nivel12 next.
 */
package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.imagen;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Nivel11Test {

    @Test
    public void unErrorYLuegoElMenorQueDaOro() {
        Nivel11 nivel = abrir(Nivel11.class);
        clic(nivel, R.id.btnNiv11_respuesta3);
        clic(nivel, R.id.btn_respuestaNvl10);
        clic(nivel, R.id.btnNiv11_respuesta1);
        // This answer is an image, so the slot is compared by its drawable, less_than_50, rather
        // than by text.
        assertEquals(R.drawable.less_than_50, imagen(nivel, R.id.tvN11_num17));
        clic(nivel, R.id.btn_respuestaNvl10);
        comprobarVictoria(nivel, 11, 1, Nivel12.class);
    }
}
