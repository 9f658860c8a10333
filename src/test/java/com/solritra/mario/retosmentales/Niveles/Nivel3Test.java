/*
 * Plays level 3, whose answer is an image: choosing the first answer and submitting is the one
 * wrong try, then the second answer must show the right-hand image, and the second submit must
 * save medal 1 and open level 4.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Nivel3Test {

    @Test
    public void unErrorYLuegoLaManoDerechaDaOro() {
        Nivel3 nivel = abrir(Nivel3.class);
        clic(nivel, R.id.btnNiv3_respuesta1);
        clic(nivel, R.id.btn_respuestaNvl3);
        clic(nivel, R.id.btnNiv3_respuesta2);
        BitmapDrawable mano = (BitmapDrawable) ((ImageView) nivel.findViewById(R.id.ivN3_num4)).getDrawable();
        BitmapDrawable derecha = (BitmapDrawable) nivel.getResources().getDrawable(R.drawable.two_finger_shine_right);
        // sameAs compares pixels, so the test passes when the cell shows the same picture as the
        // resource, even if it is a different drawable object.
        assertTrue(derecha.getBitmap().sameAs(mano.getBitmap()));
        clic(nivel, R.id.btn_respuestaNvl3);
        comprobarVictoria(nivel, 3, 1, Nivel4.class);
    }
}
