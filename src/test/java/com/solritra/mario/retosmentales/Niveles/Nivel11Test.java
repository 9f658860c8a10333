package com.solritra.mario.retosmentales.Niveles;

import android.widget.ImageView;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Nivel11Test {

    @Test
    public void unErrorYLuegoElMenorQueDaOro() {
        Nivel11 nivel = abrir(Nivel11.class);
        clic(nivel, R.id.btnNiv11_respuesta3);
        clic(nivel, R.id.btn_respuestaNvl10);
        clic(nivel, R.id.btnNiv11_respuesta1);
        ImageView signo = (ImageView) nivel.findViewById(R.id.tvN11_num17);
        assertEquals(R.drawable.less_than_50, shadowOf(signo.getDrawable()).getCreatedFromResId());
        clic(nivel, R.id.btn_respuestaNvl10);
        comprobarVictoria(nivel, 11, 1, Nivel12.class);
    }
}
