/*
 * Covers the level menu built from saved progress. It checks which level buttons show their
 * picture or the lock, and which medal image each level carries. It also checks what a tap on a
 * locked or an open level does, and that a rotation keeps the same pictures and medals. Stored
 * medal values 1, 2 and 3 map to the first, second and third place images.
 */
package com.solritra.mario.retosmentales.Menus;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.solritra.mario.retosmentales.Niveles.Nivel2;
import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.construir;
import static com.solritra.mario.retosmentales.Pruebas.imagen;
import static com.solritra.mario.retosmentales.Pruebas.prefs;
import static com.solritra.mario.retosmentales.Pruebas.rotar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Menu_JuegoTest {

    @Test
    public void muestraLosNivelesDesbloqueadosConSusMedallas() {
        // With the counter at 17, levels up to 17 are open and 18 is locked; levels 1, 2 and 16
        // get medals 1, 2 and 3.
        prefs("Niveles").edit().putInt("nivelesPasados", 17).commit();
        prefs("MedallasT").edit().putInt("nivel1", 1).putInt("nivel2", 2).putInt("nivel16", 3).commit();

        Menu_Juego menu = abrir(Menu_Juego.class);
        TabLayout pestanas = (TabLayout) menu.findViewById(R.id.tabLayout);
        // Two tabs, titled from the nivelfacil and nivelmedio strings in that order.
        assertEquals(2, pestanas.getTabCount());
        assertEquals(menu.getString(R.string.nivelfacil), pestanas.getTabAt(0).getText().toString());
        assertEquals(menu.getString(R.string.nivelmedio), pestanas.getTabAt(1).getText().toString());

        assertEquals(R.drawable.idea1, imagen(menu, R.id.boton1));
        assertEquals(R.drawable.medal_first_place_50, imagen(menu, R.id.medalla1));
        assertEquals(R.drawable.medal_second_place_50, imagen(menu, R.id.medalla2));
        // Level 18 is one past the counter, so it shows the lock picture.
        assertEquals(R.drawable.nivel_bloqueado, imagen(menu, R.id.boton18));
        // Level 17 is open but not passed: its picture shows, no medal.
        assertEquals(R.drawable.idea17, imagen(menu, R.id.boton17));
        assertNull(((ImageView) menu.findViewById(R.id.medalla17)).getDrawable());
        assertEquals(R.drawable.medal_third_place_50, imagen(menu, R.id.medalla16));
    }

    @Test
    public void unNivelBloqueadoAvisaYUnoAbiertoSeJuega() {
        prefs("Niveles").edit().putInt("nivelesPasados", 2).commit();
        Menu_Juego menu = abrir(Menu_Juego.class);

        clic(menu, R.id.boton3);
        // A locked level only warns with a toast: no activity is started and the menu stays open.
        assertEquals("No se ha desbloqueado este nivel", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());

        clic(menu, R.id.boton2);
        // With the counter at 2, level 2 is the highest open level; tapping it starts Nivel2, and
        // the menu finishes itself.
        Intent abierta = shadowOf(menu).getNextStartedActivity();
        assertEquals(Nivel2.class.getName(), abierta.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void alRotarSiguenLosNivelesYSusMedallas() {
        prefs("Niveles").edit().putInt("nivelesPasados", 17).commit();
        prefs("MedallasT").edit().putInt("nivel1", 1).putInt("nivel16", 3).commit();

        // construir gives the controller that rotar needs to recreate the activity, and the
        // assertions read the activity rotar returns.
        Menu_Juego menu = rotar(Menu_Juego.class, construir(Menu_Juego.class));
        assertEquals(R.drawable.idea1, imagen(menu, R.id.boton1));
        assertEquals(R.drawable.medal_first_place_50, imagen(menu, R.id.medalla1));
        assertEquals(R.drawable.idea17, imagen(menu, R.id.boton17));
        assertEquals(R.drawable.medal_third_place_50, imagen(menu, R.id.medalla16));
    }
}
