/*
 * Builds the level-selection screen of the game. On creation it starts a banner ad load, reads
 * from shared preferences how many levels are unlocked and the stored per-level medal values, and
 * hands both to two tab fragments shown in a ViewPager. Unlock state lives in the pasados array
 * and medal values live in three 15-slot arrays. All of these are filled before the fragments are
 * built, so the calls in LlenadoRecyclerView must keep their order. Taps on any of the 45 level
 * buttons reach one handler that turns the button id into a level index and checks that level's
 * flag in pasados.
 */
package com.solritra.mario.retosmentales.Menus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solritra.mario.retosmentales.FragmentsMenuJuego.Fragment16_30;
import com.solritra.mario.retosmentales.FragmentsMenuJuego.Fragment1_15;
import com.solritra.mario.retosmentales.Niveles.Nivel1;
import com.solritra.mario.retosmentales.Niveles.Nivel10;
import com.solritra.mario.retosmentales.Niveles.Nivel11;
import com.solritra.mario.retosmentales.Niveles.Nivel12;
import com.solritra.mario.retosmentales.Niveles.Nivel13;
import com.solritra.mario.retosmentales.Niveles.Nivel14;
import com.solritra.mario.retosmentales.Niveles.Nivel15;
import com.solritra.mario.retosmentales.Niveles.Nivel16;
import com.solritra.mario.retosmentales.Niveles.Nivel17;
import com.solritra.mario.retosmentales.Niveles.Nivel18;
import com.solritra.mario.retosmentales.Niveles.Nivel19;
import com.solritra.mario.retosmentales.Niveles.Nivel2;
import com.solritra.mario.retosmentales.Niveles.Nivel20;
import com.solritra.mario.retosmentales.Niveles.Nivel21;
import com.solritra.mario.retosmentales.Niveles.Nivel22;
import com.solritra.mario.retosmentales.Niveles.Nivel23;
import com.solritra.mario.retosmentales.Niveles.Nivel24;
import com.solritra.mario.retosmentales.Niveles.Nivel25;
import com.solritra.mario.retosmentales.Niveles.Nivel26;
import com.solritra.mario.retosmentales.Niveles.Nivel27;
import com.solritra.mario.retosmentales.Niveles.Nivel28;
import com.solritra.mario.retosmentales.Niveles.Nivel29;
import com.solritra.mario.retosmentales.Niveles.Nivel3;
import com.solritra.mario.retosmentales.Niveles.Nivel30;
import com.solritra.mario.retosmentales.Niveles.Nivel4;
import com.solritra.mario.retosmentales.Niveles.Nivel5;
import com.solritra.mario.retosmentales.Niveles.Nivel6;
import com.solritra.mario.retosmentales.Niveles.Nivel7;
import com.solritra.mario.retosmentales.Niveles.Nivel8;
import com.solritra.mario.retosmentales.Niveles.Nivel9;
import com.solritra.mario.retosmentales.R;
import com.solritra.mario.retosmentales.ViewPagerAdapter;

/**
 * All state is rebuilt from shared preferences each time onCreate runs; the saved instance bundle
 * is only passed on to the superclass.
 */
public class Menu_Juego extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Tab strip that is linked to the pager at the end of LlenadoRecyclerView, so tab selection
     * and page swipes stay in step.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the pages in the order they are added: first the fragment for levels 1-15, then the
     * one for 16-30.
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Level buttons by zero-based index. Entry k holds the button for level k+1, the same indexing
     * used by pasados and by the switch in BotonPrecionado.
     */
    private ImageButton[] nivel;
    /**
     * Reused for every level launch. Only the most recently created intent is kept.
     */
    private Intent intent;
    /**
     * Unlock flag per level, indexed by level number minus one. cargarNivel sizes it to 45 and
     * fills it, and BotonPrecionado reads it on every tap.
     */
    private boolean[] pasados;
    /**
     * Count of unlocked levels read from preferences. It defaults to 1 so that level 1 is open on
     * a first run. It bounds the medal loop in PonerMedallas and is passed to both fragments.
     */
    private int nivelActual;

    /**
     * Stored medal values, 15 per block: a1_15 covers levels 1-15, a16_30 levels 16-30 and a31_45
     * levels 31-45, each at index (level - 1) % 15. Slots for locked levels stay 0 because the
     * arrays are freshly allocated and never written for them.
     */
    private int[] a1_15;
    private int[] a16_30;
    private int[] a31_45;

    /**
     * The layout is inflated first because the ad view, tab layout, pager and buttons are all
     * looked up by id afterwards. Before setContentView, findViewById has no hierarchy to search
     * and would find nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu__juego);

        //Cargando anuncios
        AdView mAdView = findViewById(R.id.adView);
        // Builds a default request with no extra options. loadAd returns without waiting for the
        // ad, so the menu setup below is not held up by it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The rest of the screen (progress, medals, buttons, tabs) is built in one call, after the
        // ad has started loading.
        LlenadoRecyclerView();
    }

    /**
     * Builds the menu state and the two tab pages. The order of steps is required: the arrays must
     * exist before PonerMedallas writes into them, nivelActual must be loaded before PonerMedallas
     * loops over it, and the arrays must be filled before the fragments receive them.
     */
    public void LlenadoRecyclerView() {
        setSupportActionBar(toolbar);

        // New zeroed arrays on every call, so medal values from an earlier run of this method are
        // never carried over.
        a1_15 = new int[15];
        a16_30 = new int[15];
        a31_45 = new int[15];

        // Also required before any button press, since BotonPrecionado indexes into pasados and
        // would fail on a null array.
        cargarNivel(); //método que controla cuantos niveles se han pasado
        PonerMedallas();
        // Runs after setContentView in onCreate, so the ids are looked up in the inflated activity
        // layout.
        InicializarBotones();

        //AGREGANDO FRAGMENTS creando el TabLayout
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Uses the activity's fragment manager. The order of the addFragments calls below sets the
        // order of the pages and their tabs.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The fragment gets nivelActual and a reference to a1_15 after PonerMedallas has filled
        // it. The page title comes from a string resource.
        viewPagerAdapter.addFragments(new Fragment1_15(nivelActual, a1_15), getResources().getString(R.string.nivelfacil));
        // Second page, for levels 16-30, built the same way with a16_30. The third medal array is
        // not handed to any fragment here.
        viewPagerAdapter.addFragments(new Fragment16_30(nivelActual, a16_30), getResources().getString(R.string.nivelmedio));
        viewPager.setAdapter(viewPagerAdapter);
        // Called after setAdapter so that the tab strip is built from the pages the adapter
        // already holds.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Copies the medal value of each unlocked level from the MedallasT preferences into the block
     * arrays. Keys are "nivel" plus the one-based level number, and a missing key reads as 0.
     * Example: with nivelActual = 18, keys nivel1 to nivel15 go into a1_15[0..14] and nivel16 to
     * nivel18 go into a16_30[0..2].
     */
    public void PonerMedallas() { //FijarMedallas
        SharedPreferences preferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        String nombre = "nivel";
        // Slot within the current 15-level block. It starts at 0, rises by one per level and wraps
        // at 15, so on every pass it equals i % 15.
        int indise=0;
        // Only unlocked levels are read. With the default nivelActual of 1, only nivel1 is loaded,
        // into a1_15[0].
        for (int i=0; i<nivelActual; i++) {
            // i is the zero-based level, and the branch picks the block: 0-14 go to the first
            // array, 15-29 to the second, and the rest to the third.
            if (i < 15) {
                // Key uses i + 1 because the stored names are one-based; for example, i = 0 reads
                // "nivel1".
                a1_15[indise] = preferences.getInt(nombre+(i+1), 0);
                indise++;
                // At i = 14 indise reaches 15 and drops back to 0, just as i = 15 moves on to
                // a16_30, so each block starts at slot 0.
                if(indise == 15) {
                    indise = 0;
                }
            } else if (i < 30) {
                // Levels 16-30 are handled like the first block. For example, i = 17 reads
                // "nivel18" into a16_30[2].
                a16_30[indise] = preferences.getInt(nombre+(i+1), 0);
                indise++;
                if(indise == 15) {
                    indise = 0;
                }
            } else {
                // Levels from 31 on are handled here, using the same key and slot rule. For
                // example, i = 32 reads "nivel33" into a31_45[2].
                a31_45[indise] = preferences.getInt(nombre+(i+1), 0);
                indise++;
                if(indise == 15) {
                    indise = 0;
                }
            }
        }
    }

    /**
     * Reads the unlocked-level count from the Niveles preferences and turns it into 45 boolean
     * flags, where entry i is true when i < nivelActual. Example: a stored count of 3 unlocks
     * levels 1 to 3 (pasados[0..2]) and locks levels 4 to 45. A count of 45 or more unlocks every
     * level, and a count of 0 or less locks all of them, including level 1.
     */
    public void cargarNivel() {
        SharedPreferences preferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        // A missing key gives 1, so a fresh install can open level 1 and read its medal.
        nivelActual = preferences.getInt("nivelesPasados", 1);
        // Always 45 slots whatever the stored count, matching the 45 buttons and the 45 cases in
        // BotonPrecionado.
        pasados = new boolean[45];
        for(int i=0;i<45;i++) {
            if (i < nivelActual) {
                pasados[i] = true;
            } else {
                pasados[i] = false;
            }
        }
    }

    /**
     * Click handler shared by all 45 level buttons. It picks the level from the clicked view's id
     * and opens it only when its unlock flag is set (levels 31 to 45 only show their number).
     * Otherwise it shows a "not unlocked" toast.
     */
    public void BotonPrecionado(View view) {
        // Button id for level k checks pasados[k - 1]; for example, boton16 checks pasados[15].
        switch (view.getId()) {
            //CARGANDO PARA NIVEL 1-15
            case R.id.boton1:
                // Starting the level and then finishing this activity removes this menu instance
                // from the back stack, so leaving the level does not return to it. Any later menu
                // instance runs onCreate again and reloads the flags from preferences.
                if(pasados[0]==true) {
                    intent = new Intent(this, Nivel1.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton2:
                // Same pattern for every launching case: launch, then finish. Only the target
                // class and the flag index change.
                if(pasados[1]==true) {
                    intent = new Intent(this, Nivel2.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton3:
                if(pasados[2]==true) {
                    intent = new Intent(this, Nivel3.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton4:
                if(pasados[3]==true) {
                    intent = new Intent(this, Nivel4.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton5:
                if(pasados[4]==true) {
                    intent = new Intent(this, Nivel5.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton6:
                if(pasados[5]==true) {
                    intent = new Intent(this, Nivel6.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton7:
                if(pasados[6]==true) {
                    intent = new Intent(this, Nivel7.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton8:
                if(pasados[7]==true) {
                    intent = new Intent(this, Nivel8.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton9:
                if(pasados[8]==true) {
                    intent = new Intent(this, Nivel9.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton10:
                if(pasados[9]==true) {
                    intent = new Intent(this, Nivel10.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton11:
                if(pasados[10]==true) {
                    intent = new Intent(this, Nivel11.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton12:
                if(pasados[11]==true) {
                    intent = new Intent(this, Nivel12.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton13:
                if(pasados[12]==true) {
                    intent = new Intent(this, Nivel13.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton14:
                if(pasados[13]==true) {
                    intent = new Intent(this, Nivel14.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton15:
                if(pasados[14]==true) {
                    intent = new Intent(this, Nivel15.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;

            //CARGANDO PARA NIVEL 16-30
            case R.id.boton16:
                if(pasados[15]==true) {
                    intent = new Intent(this, Nivel16.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton17:
                if(pasados[16]==true) {
                    intent = new Intent(this, Nivel17.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton18:
                if(pasados[17]==true) {
                    intent = new Intent(this, Nivel18.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton19:
                if(pasados[18]==true) {
                    intent = new Intent(this, Nivel19.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton20:
                if(pasados[19]==true) {
                    intent = new Intent(this, Nivel20.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton21:
                if(pasados[20]==true) {
                    intent = new Intent(this, Nivel21.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton22:
                if(pasados[21]==true) {
                    intent = new Intent(this, Nivel22.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton23:
                if(pasados[22]==true) {
                    intent = new Intent(this, Nivel23.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton24:
                if(pasados[23]==true) {
                    intent = new Intent(this, Nivel24.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton25:
                if(pasados[24]==true) {
                    intent = new Intent(this, Nivel25.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton26:
                if(pasados[25]==true) {
                    intent = new Intent(this, Nivel26.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton27:
                if(pasados[26]==true) {
                    intent = new Intent(this, Nivel27.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton28:
                if(pasados[27]==true) {
                    intent = new Intent(this, Nivel28.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton29:
                if(pasados[28]==true) {
                    intent = new Intent(this, Nivel29.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton30:
                if(pasados[29]==true) {
                    intent = new Intent(this, Nivel30.class);
                    this.startActivity(intent);
                    this.finish();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;

            //CARGANDO PARA NIVEL 31-45
            case R.id.boton31:
                // finish() is not called in these cases, so the menu stays open whether the level
                // is locked or unlocked.
                if(pasados[30]==true) {
                    Toast.makeText(this, "31", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton32:
                if(pasados[31]==true) {
                    Toast.makeText(this, "32", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton33:
                if(pasados[32]==true) {
                    Toast.makeText(this, "33", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton34:
                if(pasados[33]==true) {
                    Toast.makeText(this, "34", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton35:
                if(pasados[34]==true) {
                    Toast.makeText(this, "35", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton36:
                if(pasados[35]==true) {
                    Toast.makeText(this, "36", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton37:
                if(pasados[36]==true) {
                    Toast.makeText(this, "37", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton38:
                if(pasados[37]==true) {
                    Toast.makeText(this, "38", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton39:
                if(pasados[38]==true) {
                    Toast.makeText(this, "39", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton40:
                if(pasados[39]==true) {
                    Toast.makeText(this, "40", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton41:
                if(pasados[40]==true) {
                    Toast.makeText(this, "41", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton42:
                if(pasados[41]==true) {
                    Toast.makeText(this, "42", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton43:
                if(pasados[42]==true) {
                    Toast.makeText(this, "43", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton44:
                if(pasados[43]==true) {
                    Toast.makeText(this, "44", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;
            case R.id.boton45:
                if(pasados[44]==true) {
                    Toast.makeText(this, "45", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(this, "No se ha desbloqueado este nivel", Toast.LENGTH_SHORT).show();
                break;

            // Any view id not listed above is ignored, with no toast.
            default:
        }
    }

    /**
     * Looks up all 45 level buttons by id and stores them in nivel, so that entry k is the button
     * for level k+1. findViewById returns null for an id that is not in the activity's current
     * view hierarchy, so an entry is null when its button is not part of that hierarchy.
     */
    public void InicializarBotones() {
        // Allocates a new array on every call; references from an earlier call are dropped.
        nivel = new ImageButton[45];
        nivel[0] = findViewById(R.id.boton1);
        nivel[1] = findViewById(R.id.boton2);
        nivel[2] = findViewById(R.id.boton3);
        nivel[3] = findViewById(R.id.boton4);
        nivel[4] = findViewById(R.id.boton5);
        nivel[5] = findViewById(R.id.boton6);
        nivel[6] = findViewById(R.id.boton7);
        nivel[7] = findViewById(R.id.boton8);
        nivel[8] = findViewById(R.id.boton9);
        nivel[9] = findViewById(R.id.boton10);
        nivel[10] = findViewById(R.id.boton11);
        nivel[11] = findViewById(R.id.boton12);
        nivel[12] = findViewById(R.id.boton13);
        nivel[13] = findViewById(R.id.boton14);
        nivel[14] = findViewById(R.id.boton15);
        nivel[15] = findViewById(R.id.boton16);
        nivel[16] = findViewById(R.id.boton17);
        nivel[17] = findViewById(R.id.boton18);
        nivel[18] = findViewById(R.id.boton19);
        nivel[19] = findViewById(R.id.boton20);
        nivel[20] = findViewById(R.id.boton21);
        nivel[21] = findViewById(R.id.boton22);
        nivel[22] = findViewById(R.id.boton23);
        nivel[23] = findViewById(R.id.boton24);
        nivel[24] = findViewById(R.id.boton25);
        nivel[25] = findViewById(R.id.boton26);
        nivel[26] = findViewById(R.id.boton27);
        nivel[27] = findViewById(R.id.boton28);
        nivel[28] = findViewById(R.id.boton29);
        nivel[29] = findViewById(R.id.boton30);
        nivel[30] = findViewById(R.id.boton31);
        nivel[31] = findViewById(R.id.boton32);
        nivel[32] = findViewById(R.id.boton33);
        nivel[33] = findViewById(R.id.boton34);
        nivel[34] = findViewById(R.id.boton35);
        nivel[35] = findViewById(R.id.boton36);
        nivel[36] = findViewById(R.id.boton37);
        nivel[37] = findViewById(R.id.boton38);
        nivel[38] = findViewById(R.id.boton39);
        nivel[39] = findViewById(R.id.boton40);
        nivel[40] = findViewById(R.id.boton41);
        nivel[41] = findViewById(R.id.boton42);
        nivel[42] = findViewById(R.id.boton43);
        nivel[43] = findViewById(R.id.boton44);
        nivel[44] = findViewById(R.id.boton45);
    }
}
