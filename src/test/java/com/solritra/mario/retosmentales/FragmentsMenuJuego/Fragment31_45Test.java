/*
 * Checks that the Fragment31_45 menu page keeps its state through a rotation. A bare host activity
 * receives the fragment, then the activity is recreated. Finally the recreated views are read back
 * for one level picture and one medal.
 */
package com.solritra.mario.retosmentales.FragmentsMenuJuego;

import android.support.v4.app.FragmentActivity;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.solritra.mario.retosmentales.Pruebas.construir;
import static com.solritra.mario.retosmentales.Pruebas.imagen;
import static com.solritra.mario.retosmentales.Pruebas.rotar;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Fragment31_45Test {

    @Test
    public void alRotarSiguenLosNivelesYSusMedallas() {
        ActivityController<FragmentActivity> control = construir(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its views exist before the rotation
        // begins; the constructor receives 33 and the medal array {1, 2, 3}.
        control.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Fragment31_45(33, new int[]{1, 2, 3})).commitNow();

        // After recreation boton33 must show idea33 and medalla32 the second-place medal, so what
        // the constructor received has to survive the fragment being rebuilt.
        FragmentActivity actividad = rotar(FragmentActivity.class, control);
        assertEquals(R.drawable.idea33, imagen(actividad, R.id.boton33));
        assertEquals(R.drawable.medal_second_place_50, imagen(actividad, R.id.medalla32));
    }
}
