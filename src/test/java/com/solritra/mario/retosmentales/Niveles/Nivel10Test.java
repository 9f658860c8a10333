/*
 * Plays level 10 with one wrong choice checked first, then the answer that puts 12 in the answer
 * field. It expects a win with medal 1, which is gold, and Nivel11 as the next level.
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
public class Nivel10Test {

    @Test
    public void unErrorYLuegoEl12DaOro() {
        Nivel10 nivel = abrir(Nivel10.class);
        // Choosing option 3 and checking is the single wrong attempt, and it still leaves gold in
        // reach.
        clic(nivel, R.id.btnNiv10_respuesta3);
        clic(nivel, R.id.btn_respuestaNvl10);
        clic(nivel, R.id.btnNiv10_respuesta1);
        assertEquals("12", texto(nivel, R.id.tvN10_num3));
        clic(nivel, R.id.btn_respuestaNvl10);
        comprobarVictoria(nivel, 10, 1, Nivel11.class);
    }
}
