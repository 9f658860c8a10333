/*
 * Drives the achievements screen from values put into the Niveles, AyudasT and MedallasT
 * preferences before it opens. Counts show as two digit views and percentages as three. The reset
 * button both zeroes the views and rewrites stored progress. Further cases cover an empty store,
 * the full totals and the two navigation buttons.
 */
package com.solritra.mario.retosmentales.Menus;

import android.content.Intent;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.prefs;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuLogrosTest {

    @Test
    public void muestraLosTotalesYReiniciarLosPoneACero() {
        // The stored counter runs one ahead of the levels passed: 13 is shown as 12 here, 31 as 30
        // below, and the reset writes back 1 while the view reads 00.
        prefs("Niveles").edit().putInt("nivelesPasados", 13).commit();
        prefs("AyudasT").edit().putInt("ayudaT", 2).commit();
        prefs("MedallasT").edit().putInt("medallaOroT", 10).putInt("medallaPlataT", 1)
                .putInt("medallaBronseT", 1).putInt("nivel3", 2).commit();

        MenuLogros logros = abrir(MenuLogros.class);
        // 12 levels passed, 40 %; 2 hints, 6 %; 10 gold split into "1" and "0".
        assertEquals("12", texto(logros, R.id.tv_logros_completado1) + texto(logros, R.id.tv_logros_completado2));
        // 12 of 30 levels gives 40 percent; the 30 follows from 30 passed levels reading 100 in
        // the third test.
        assertEquals("40", texto(logros, R.id.tv_logros_completado4) + texto(logros, R.id.tv_logros_completado5));
        assertEquals("02", texto(logros, R.id.tv_logros_ayudas1) + texto(logros, R.id.tv_logros_ayudas2));
        // 2 hints out of 30 is 6.67 and is shown as 06, so the fraction is cut off rather than
        // rounded.
        assertEquals("06", texto(logros, R.id.tv_logros_ayudas4) + texto(logros, R.id.tv_logros_ayudas5));
        assertEquals("10", texto(logros, R.id.tv_logros_oro1) + texto(logros, R.id.tv_logros_oro2));
        assertEquals("01", texto(logros, R.id.tv_logros_plata1) + texto(logros, R.id.tv_logros_plata2));

        // The reset acts on the open screen, so the same views are read again with no new
        // activity.
        clic(logros, R.id.btn_reiniciar);
        assertEquals("00", texto(logros, R.id.tv_logros_completado1) + texto(logros, R.id.tv_logros_completado2));
        assertEquals("00", texto(logros, R.id.tv_logros_ayudas1) + texto(logros, R.id.tv_logros_ayudas2));
        assertEquals("00", texto(logros, R.id.tv_logros_oro1) + texto(logros, R.id.tv_logros_oro2));
        assertEquals("00", texto(logros, R.id.tv_logros_bronce1) + texto(logros, R.id.tv_logros_bronce2));
        // Storage is rewritten as well: the counter returns to 1 and the per-level medal nivel3
        // reads 0, where a removed key would give the -1 default.
        assertEquals(1, prefs("Niveles").getInt("nivelesPasados", 0));
        assertEquals(0, prefs("MedallasT").getInt("nivel3", -1));
    }

    @Test
    public void sinNadaGuardadoMuestraCero() {
        MenuLogros logros = abrir(MenuLogros.class);
        // With no key saved the count still reads 00, so missing keys have to fall back to zero.
        assertEquals("00", texto(logros, R.id.tv_logros_completado1) + texto(logros, R.id.tv_logros_completado2));
        // The three percentage views together read "00" here, while 100 percent fills all three in
        // the next test.
        assertEquals("00", texto(logros, R.id.tv_logros_completado3) + texto(logros, R.id.tv_logros_completado4)
                + texto(logros, R.id.tv_logros_completado5));
    }

    @Test
    public void todoPasadoYTodasLasAyudasMuestranCien() {
        prefs("Niveles").edit().putInt("nivelesPasados", 31).commit();
        prefs("AyudasT").edit().putInt("ayudaT", 30).commit();

        MenuLogros logros = abrir(MenuLogros.class);
        assertEquals("30", texto(logros, R.id.tv_logros_completado1) + texto(logros, R.id.tv_logros_completado2));
        // 30 levels and 30 hints both reach the three-digit 100, the top of the percentage
        // display.
        assertEquals("100", texto(logros, R.id.tv_logros_completado3) + texto(logros, R.id.tv_logros_completado4)
                + texto(logros, R.id.tv_logros_completado5));
        assertEquals("30", texto(logros, R.id.tv_logros_ayudas1) + texto(logros, R.id.tv_logros_ayudas2));
        assertEquals("100", texto(logros, R.id.tv_logros_ayudas3) + texto(logros, R.id.tv_logros_ayudas4)
                + texto(logros, R.id.tv_logros_ayudas5));
    }

    @Test
    public void masAppsAbreLaTiendaYMenuPrincipalCierra() {
        MenuLogros logros = abrir(MenuLogros.class);
        clic(logros, R.id.btn_masApps);
        // The store button starts an ACTION_VIEW intent on a market URI, and the main-menu button
        // finishes this screen.
        Intent tienda = shadowOf(logros).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("market", tienda.getData().getScheme());

        clic(logros, R.id.btn_menuPrincipal);
        assertTrue(logros.isFinishing());
    }
}
