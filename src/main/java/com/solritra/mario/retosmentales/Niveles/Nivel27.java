/*
 * Runs one number puzzle level in which the player swipes two pagers of eleven pages each to pick
 * two digits, then checks them against a fixed answer. Each pager's scroll listener copies its
 * page into a TextView and sets a flag that is true only on page 2, which holds "1", and Verifica1
 * reads both flags. A correct check on an unsolved level awards a gold, silver or bronze medal by
 * calificacion, which starts at 3 and drops on each wrong check. It then saves the totals and
 * level progress in SharedPreferences and opens a victory dialog, while a wrong check shakes the
 * digit views. Ayuda shows a help dialog with an interstitial ad and counts only the first help
 * use for this level.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solritra.mario.retosmentales.FragmentNumber;
import com.solritra.mario.retosmentales.R;

import java.util.ArrayList;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class Nivel27 extends AppCompatActivity {
    /**
     * Key under which yapasado is stored in the "MedallasT" preferences.
     */
    private final static String NIVEL = "nivel27";
    private ViewPager viewPager1, viewPager2;
    private MyPagerAdapter adapter1, adapter2;
    private ArrayList<String> numeros;
    private TextView respuesta1, respuesta2;
    private TextView totalOro, totalPlata, totalBronse;
    /**
     * yapasado is 0 until this level is solved, then 1, 2 or 3 for the gold, silver or bronze
     * medal earned; oro, plata and bronse are the running totals shown in the header.
     */
    private int oro, plata, bronse, yapasado;
    /**
     * Last page each pager reported, starting at 0 to match the first page.
     */
    int num1, num2;
    /**
     * Each flag is true only while its pager sits on index 2.
     */
    private boolean resultado1, resultado2;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private SmallBang smallBang;
    /**
     * Decides the title text at the next swap: false writes "Ayuda", true restores the level name.
     */
    private boolean tit;
    /**
     * Starts at 3 and loses one on every wrong check; its value at the first correct check picks
     * the medal.
     */
    private int calificacion;
    /**
     * Counts starts of the shake animations so RespuestaEquivocada can stop the back-and-forth.
     */
    int contador;
    private String nombre_nivel;
    private Button ayuda;
    private Button btnResultado;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel27);
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo27);
        // The level name is read from the button before the loop below replaces its text, so it
        // can be restored later.
        nombre_nivel = ayuda.getText().toString();
        tit = false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        // Aparecer and Desaparecer start each other when they end, so the title fades in and out
        // without stopping, swapping its text while hidden.
        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ayuda.startAnimation(Desaparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Desaparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Since tit starts false, the first swap shows "Ayuda" and the next one the level
                // name again.
                if (tit) {
                    ayuda.setText(nombre_nivel);
                } else {
                    ayuda.setText("Ayuda");
                }
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
//Hace que inicie el movimiento
        ayuda.startAnimation(Aparecer);

        respuesta1 = findViewById(R.id.tvN27_num10);
        respuesta2 = findViewById(R.id.tvN27_num11);
        totalOro = findViewById(R.id.tv_orosNivel27);
        totalPlata = findViewById(R.id.tv_platasNivel27);
        totalBronse = findViewById(R.id.tv_bronseNivel27);
        num1 = 0;
        num2 = 0;
        btnResultado = findViewById(R.id.btn_respuestaNvl27);
        // numeros must be filled before the adapters are built, since both adapters and both
        // listeners index into this same list.
        cargarNumeros();
        viewPager1 = findViewById(R.id.vp_Nvl27_1);
        // Both adapters share one fragment manager; FragmentPagerAdapter tags its fragments with
        // the pager's view id, so the two pagers keep separate fragments.
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);
        viewPager2 = findViewById(R.id.vp_Nvl27_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(), 2, numeros);
        viewPager2.setAdapter(adapter2);
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a swipe, and num1 takes the reported page
                // each time it changes, so a jump of several pages is followed at once. num1 stays
                // within 0..10 because position never exceeds getCount() - 1.
                if (position > num1) {
                    // Page 0 shows "?" because numeros.get(0) is the "--" placeholder; pages 1 to
                    // 10 show the digits 0 to 9, e.g. page 5 shows "4".
                    num1=position;
                    if (num1 == 0) {
                        respuesta1.setText("?");
                    } else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    // Index 2 holds "1", so the digit this pager accepts is 1.
                    if (num1 == 2) {
                        resultado1 = true;
                    } else {
                        resultado1 = false;
                    }
                } else if (position < num1) {
                    num1=position;
                    if (num1 == 0) {
                        respuesta1.setText("?");
                    } else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    if (num1 == 2) {
                        resultado1 = true;
                    } else {
                        resultado1 = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same as the first pager, but it tracks num2 and resultado2 on its own.
                // Verifica1 requires both pagers to be on index 2.
                if (position > num2) {
                    num2=position;
                    if (num2 == 0) {
                        respuesta2.setText("?");
                    } else {
                        respuesta2.setText(numeros.get(num2));
                    }
                    if (num2 == 2) {
                        resultado2 = true;
                    } else {
                        resultado2 = false;
                    }
                } else if (position < num2) {
                    num2=position;
                    if (num2 == 0) {
                        respuesta2.setText("?");
                    } else {
                        respuesta2.setText(numeros.get(num2));
                    }
                    if (num2 == 2) {
                        resultado2 = true;
                    } else {
                        resultado2 = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        resultado1 = false;
        resultado2 = false;
        // A value of 3 means a solve with no misses earns gold.
        calificacion = 3;
        // Needs the three total views found above, and also loads yapasado, which decides whether
        // Verifica1 can award a medal.
        CargarMedallas();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Both answers start as "?" to match page 0 of each pager.
        respuesta1.setText("?");
        respuesta2.setText("?");
    }

    /**
     * Builds the 11 entries the pages and answer views show: "--" at index 0, then the digits 0 to
     * 9 at indexes 1 to 10; its size must match getCount.
     */
    public void cargarNumeros() {
        numeros = new ArrayList<>();
        numeros.add("--");
        numeros.add("0");
        numeros.add("1");
        numeros.add("2");
        numeros.add("3");
        numeros.add("4");
        numeros.add("5");
        numeros.add("6");
        numeros.add("7");
        numeros.add("8");
        numeros.add("9");
    }

    public void IniciarEfectoLetras() {
        // Fade-in runs 1000 ms after a 200 ms delay, fade-out runs 200 ms after a 1000 ms delay,
        // and fillAfter keeps each final alpha once done.
        alphaAnimationIn = new AlphaAnimation(0, 1);
        alphaAnimationOut = new AlphaAnimation(1, 0);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Reads the totals from "MedallasT", each defaulting to 0 when the key is absent, and shows
     * them in the header.
     */
    public void CargarMedallas() {
        SharedPreferences shared = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = shared.getInt("medallaOroT", 0);
        plata = shared.getInt("medallaPlataT", 0);
        bronse = shared.getInt("medallaBronseT", 0);
        yapasado = shared.getInt(NIVEL, 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes the three totals and this level's yapasado back in one commit, which writes
     * synchronously before returning.
     */
    public void GuardarDatos() {
        SharedPreferences shared = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt(NIVEL, yapasado);
        editor.commit();
    }

    public void Verifica1(View v) {
        AnimacionSmallBang(v);
        // Both pagers must be on index 2 at the moment of the check.
        if (resultado1 && resultado2) {
            // Only the first solve pays a medal; once yapasado is stored as nonzero, later solves
            // just open the victory dialog.
            if (yapasado == 0) {
                // calificacion 3 (no misses) gives gold, 2 (one miss) silver, and any lower value
                // bronze; e.g. two wrong checks leave 1, so the solve gives bronze.
                if (calificacion > 2) {
                    oro++;
                    yapasado = 1;
                } else if (calificacion > 1) {
                    plata++;
                    yapasado = 2;
                } else {
                    bronse++;
                    yapasado = 3;
                }
                GuardarDatos();
                // Reloading right after saving refreshes the header counters from what was just
                // written.
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();

        } else {
            // The decrement has no floor, but any value at or below 1 still maps to bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    /**
     * Throws confetti from the tapped view in five theme colors; Verifica1 calls it on every
     * check, right or wrong.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {
        //CODIGO SMALLBANG Configuramos los colores que usaremos para la nube de confeti.
        @ColorInt int[] colors = {getResources().getColor(R.color.noRankingPrimaryDark), getResources().getColor(R.color.noRankingPrimary), getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary), getResources().getColor(R.color.colorAccentPrimaryLight)};

        //Asignamos los colores
        smallBang.setColors(colors);
        //Larzamos la explosión.
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }
        });
    }

    //Guardar el nivel alcanzado
    public void PasarNivel() {
        SharedPreferences shared = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // Stores 28 as the number of levels passed; the value is fixed for this level.
        editor.putInt("nivelesPasados", 28);
        editor.commit();
    }

    public void DialogoVictoria() {
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches can't close it, so only its two buttons do, and both
        // finish this activity.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel28));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nivel28 is started and this activity finished, so backing out of level 28 does
                // not return here.
                Intent intent = new Intent(Nivel27.this, Nivel28.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                finish();
            }
        });
        dialogo.show();
    }

    public void RespuestaEquivocada() {
        // Reset so each wrong answer gets a full shake rather than whatever was left from the
        // previous one.
        contador = 0;
        final TextView tvN27_num1 = findViewById(R.id.tvN27_num1);
        final TextView tvN27_num2 = findViewById(R.id.tvN27_num2);
        final TextView tvN27_num3 = findViewById(R.id.tvN27_num3);
        final TextView tvN27_num4 = findViewById(R.id.tvN27_num4);
        final TextView tvN27_num5 = findViewById(R.id.tvN27_num5);
        final TextView tvN27_num6 = findViewById(R.id.tvN27_num6);
        final TextView tvN27_num7 = findViewById(R.id.tvN27_num7);
        final TextView tvN27_num8 = findViewById(R.id.tvN27_num8);
        final TextView tvN27_num9 = findViewById(R.id.tvN27_num9);
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();
        // The two listeners ping-pong: when one direction ends, each view starts the opposite one,
        // and neighbouring views always move in opposite directions. Each start of either
        // animation raises contador, and no new swing starts once it reaches 8, which ends the
        // shake.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador < 8) {
                    tvN27_num1.startAnimation(MovimientoIzquierda);
                    tvN27_num2.startAnimation(MovimientoDerecha);
                    tvN27_num3.startAnimation(MovimientoIzquierda);
                    tvN27_num4.startAnimation(MovimientoDerecha);
                    tvN27_num5.startAnimation(MovimientoIzquierda);
                    tvN27_num6.startAnimation(MovimientoDerecha);
                    tvN27_num7.startAnimation(MovimientoIzquierda);
                    tvN27_num8.startAnimation(MovimientoDerecha);
                    tvN27_num9.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador < 8) {
                    tvN27_num1.startAnimation(MovimientoDerecha);
                    tvN27_num2.startAnimation(MovimientoIzquierda);
                    tvN27_num3.startAnimation(MovimientoDerecha);
                    tvN27_num4.startAnimation(MovimientoIzquierda);
                    tvN27_num5.startAnimation(MovimientoDerecha);
                    tvN27_num6.startAnimation(MovimientoIzquierda);
                    tvN27_num7.startAnimation(MovimientoDerecha);
                    tvN27_num8.startAnimation(MovimientoIzquierda);
                    tvN27_num9.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoIzquierda);
                    respuesta2.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // First swing: odd-numbered views and respuesta2 go left, even-numbered views and
        // respuesta1 go right.
        tvN27_num1.startAnimation(MovimientoIzquierda);
        tvN27_num2.startAnimation(MovimientoDerecha);
        tvN27_num3.startAnimation(MovimientoIzquierda);
        tvN27_num4.startAnimation(MovimientoDerecha);
        tvN27_num5.startAnimation(MovimientoIzquierda);
        tvN27_num6.startAnimation(MovimientoDerecha);
        tvN27_num7.startAnimation(MovimientoIzquierda);
        tvN27_num8.startAnimation(MovimientoDerecha);
        tvN27_num9.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoDerecha);
        respuesta2.startAnimation(MovimientoIzquierda);
    }

    //Método para mostrar la ayuda del nivel
    public void Ayuda(View v) {
        final String nombreAyuda = "ayuda27";
        // A new interstitial is built on each tap and shown from onAdLoaded as soon as loading
        // finishes, with no further tap needed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel27));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss releases the dialog object, as a new dialog is built on each call to Ayuda.
                dialogo.dismiss();
            }
        });
        dialogo.show();

        //Guarda la informacion de ayudas utilizadas en el dispositivo
        SharedPreferences shared = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        // "ayuda27" marks help as used on this level; only on the first use is it set to 1 and the
        // "ayudaT" total raised, e.g. a total of 4 becomes 5 and then stays 5 on later taps.
        final int nivel = shared.getInt(nombreAyuda, 0);
        int totalayudas = shared.getInt("ayudaT", 0);
        if (nivel == 0) {
            SharedPreferences.Editor editor = shared.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }

    //ADAPTADOR PARA EL VIEWPAGER
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * num is the identifier passed in, 1 or 2 here; nums is the shared numeros list.
         */
        public int num;
        ArrayList<String> nums;

        //EL CONTRUCTOR RECIBE COMO PRAMETROS UN FRAGMENTMANAGER, EL NUMERO (IDENTIFICADOR DEL ADAPTADOR)
        //Y LA LISTA DE NUMEROS QUE MUESTRAN LOS FRAGMENTS

        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        //SE MANDAR LLAMAR EL FRAGMENT MANAGER, Y SE INSTANCIA EL FRAMENT CORRESPONDIENTE A LA ACCION
        @Override
        public Fragment getItem(int position) {
            // Each page gets its position and the full list; FragmentPagerAdapter calls this only
            // when the fragment manager does not already hold that page's fragment.
            return FragmentNumber.newInstance(position, nums);

        }

        //TAMANIO DEL LOS FRAGMENTS QUE TENDREMOS
        @Override
        public int getCount() {
            // 11 pages, one per entry of numeros, so every position the listeners receive is a
            // valid index into that list.
            return 11;
        }
    }
}
