/*
 * Runs one puzzle level in which the player sets three digits by swiping three ViewPagers, then
 * taps a button to check them. Each pager has 11 pages: page 0 is blank and pages 1 to 10 show the
 * digits 0 to 9. Scroll listeners copy the current page into num1..num3, show its digit in an
 * answer label and set resultado1..3 when the page matches that pager's target. Verifica1 reads
 * the three flags. On the first win it grants a medal graded by calificacion, saves the medal
 * totals and level progress to SharedPreferences, and opens a victory dialog; a wrong answer
 * lowers the grade and shakes the grid. Ayuda shows an interstitial ad and a hint, and counts the
 * first hint used on this level.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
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

public class Nivel19 extends AppCompatActivity {

    /**
     * Fade-in and fade-out built by IniciarEfectoLetras; none of the title, answer or shake
     * animations below uses them.
     */
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private Button ayuda;
    /**
     * The button's own title, saved before the blinking loop replaces it, so the loop can put it
     * back on every other cycle.
     */
    private String nombre_nivel;
    /**
     * Decides which text the title shows next. It is false at start, so the first swap writes
     * "Ayuda"; each fade-out end flips it.
     */
    private boolean tit;
    private SmallBang smallBang;
    private TextView respuesta1;
    private TextView respuesta2;
    private TextView respuesta3;
    private Button btnResultado;

    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    InterstitialAd interstitialAd;
    /**
     * Running medal totals shared by all levels, read from the "MedallasT" preferences and written
     * back whole by GuardarDatos.
     */
    private int oro;
    private int plata;
    private int bronse;
    /**
     * Medal already won on this level: 0 means none yet, 1 gold, 2 silver, 3 bronze. Only a value
     * of 0 lets Verifica1 grant a medal.
     */
    private int yapasado;

    private ViewPager viewPager1;
    private ViewPager viewPager2;
    private ViewPager viewPager3;
    private MyPagerAdapter adapter1;
    private MyPagerAdapter adapter2;
    private MyPagerAdapter adapter3;

    /**
     * Page labels indexed by page number: index 0 is "--" and indexes 1 to 10 hold "0" to "9", so
     * page 3 reads "2".
     */
    private ArrayList<String> numeros;
    /**
     * Last page seen on each pager, kept in step by its scroll listener and used as the index into
     * numeros.
     */
    int num1;
    int num2;
    int num3;
    /**
     * True only while the matching pager rests on its target page. Verifica1 requires all three.
     */
    private boolean resultado1;
    private boolean resultado2;
    private boolean resultado3;
    /**
     * Grade for the next correct answer. It starts at 3, and each wrong check lowers it by one.
     * Above 2 gives gold, above 1 gives silver, anything lower gives bronze.
     */
    private int calificacion;
    /**
     * Counts animation starts during one shake so the left/right ping-pong in RespuestaEquivocada
     * ends once it reaches 8.
     */
    int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel19);

        // Binds the burst effect to this window. It must exist before any button tap, because
        // AnimacionSmallBang draws with it.
        smallBang = SmallBang.attach2Window(this);

        //region AyudaLetras
        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo19);
        // Captured before Aparecer starts, because the loop later overwrites the button text.
        nombre_nivel = ayuda.getText().toString();
        tit=false;
        // Aparecer and Desaparecer chain into each other through their listeners, so the title
        // blinks for as long as the activity lives. Both are local and final so the anonymous
        // listeners can reference them.
        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();

        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Each fade-in end starts the fade-out; the text swap happens only while the view
                // is faded out.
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
                // Alternates the text. The first pass writes "Ayuda"; the next writes the saved
                // level name, and so on.
                if(tit){
                    ayuda.setText(nombre_nivel);
                }
                else{
                    ayuda.setText("Ayuda");
                }
                tit=!tit;
                // Restarting the fade-in here closes the loop; without it the title would stop
                // after one swap.
                ayuda.startAnimation(Aparecer);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ayuda.startAnimation(Aparecer);

        //endregion

        respuesta1 = findViewById(R.id.tvN19_num19);
        respuesta2 = findViewById(R.id.tvN19_num20);
        respuesta3 = findViewById(R.id.tvN19_num21);

        totalOro = findViewById(R.id.tv_orosNivel19);
        totalPlata = findViewById(R.id.tv_platasNivel19);
        totalBronse = findViewById(R.id.tv_bronseNivel19);

        // These match the pagers' starting page 0. The listeners compare against them, and a pager
        // restored on any other page sets its counter at its first scroll callback.
        num1 = 0;
        num2 = 0;
        num3 = 0;

        // The check button's click is wired outside this class, presumably to Verifica1; the field
        // is kept only for reference.
        btnResultado = findViewById(R.id.btn_respuestaNvl19);

        //region LLENAR ARRAYLIST
        cargarNumeros();
        //endregion

        //region ViewPager
        viewPager1 = findViewById(R.id.vp_Nvl19_1);
        // numeros must be filled before the adapters are built, because all three adapters and the
        // listeners share that same list instance.
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(),1,numeros);
        viewPager1.setAdapter(adapter1);
        viewPager2 = findViewById(R.id.vp_Nvl19_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(),2,numeros);
        viewPager2.setAdapter(adapter2);
        viewPager3 = findViewById(R.id.vp_Nvl19_3);
        adapter3 = new MyPagerAdapter(getSupportFragmentManager(),3,numeros);
        viewPager3.setAdapter(adapter3);

        // The three listeners are the same except for their label, counter, flag and target page.
        // Only onPageScrolled does work, so the state follows the drag itself and not only settled
        // selections.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // num1 takes the page the pager reports, so it always stays in 0..10 and can index
                // numeros directly, also after a jump over several pages.
                if(position > num1){
                    num1=position;

                    // Page 0 shows "?" on the label instead of numeros' "--", matching the initial
                    // label text.
                    if(num1==0)
                        respuesta1.setText("?");
                    else
                        respuesta1.setText(numeros.get(num1));

                    // Target for the first pager is page 2, which numeros labels "1".
                    if(num1 == 2){
                        resultado1 = true;
                    } else
                        resultado1 = false;
                } else if(position < num1){
                    num1=position;

                    if(num1==0)
                        respuesta1.setText("?");
                    else
                        respuesta1.setText(numeros.get(num1));

                    if(num1 == 2){
                        resultado1 = true;
                    } else
                        resultado1 = false;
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
                if(position > num2){
                    num2=position;

                    if(num2==0)
                        respuesta2.setText("?");
                    else
                        respuesta2.setText(numeros.get(num2));

                    // Target for the second pager is page 3, labelled "2".
                    if(num2 == 3){
                        resultado2 = true;
                    } else
                        resultado2 = false;

                } else if(position < num2){
                    num2=position;

                    if(num2==0)
                        respuesta2.setText("?");
                    else
                        respuesta2.setText(numeros.get(num2));

                    if(num2 == 3){
                        resultado2 = true;
                    } else
                        resultado2 = false;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(position > num3){
                    num3=position;

                    if(num3==0)
                        respuesta3.setText("?");
                    else
                        respuesta3.setText(numeros.get(num3));

                    // Target for the third pager is page 7, labelled "6". So the only winning
                    // setting reads 1, 2, 6.
                    if(num3 == 7){
                        resultado3 = true;
                    } else
                        resultado3 = false;

                } else if(position < num3){
                    num3=position;

                    if(num3==0)
                        respuesta3.setText("?");
                    else
                        respuesta3.setText(numeros.get(num3));

                    if(num3 == 7){
                        resultado3 = true;
                    } else
                        resultado3 = false;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All flags start false, so a check before any swipe counts as a wrong answer and costs a
        // grade.
        resultado1 = false;
        resultado2 = false;
        resultado3 = false;
        //endregion

        calificacion = 3;

        // Must run after the three medal labels are looked up, since it writes into them. It also
        // loads yapasado before any check can happen.
        CargarMedallas();

        // Banner ad requested with default targeting; the result does not affect the puzzle.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Labels start at "?" to match the pagers' first page.
        respuesta1.setText("?");
        respuesta2.setText("?");
        respuesta3.setText("?");
    }

    //region LLENAR ARRAYLIST

    public void cargarNumeros(){
        // Building a new list on each call means a repeat call would leave the adapters holding
        // the old list while the listeners read the new one.
        numeros = new ArrayList<>();
        numeros.add(0,"--");
        numeros.add(1,"0");
        numeros.add(2,"1");
        numeros.add(3,"2");
        numeros.add(4,"3");
        numeros.add(5,"4");
        numeros.add(6,"5");
        numeros.add(7,"6");
        numeros.add(8,"7");
        numeros.add(9,"8");
        numeros.add(10,"9");
    }

    //endregion

    //region EFECTO LETRAS
    public void IniciarEfectoLetras(){
        // Opposite alpha ranges: the fade-in goes from 0 to 1 over 1000 ms after a 200 ms delay,
        // and the fade-out goes from 1 to 0 over 200 ms after a 1000 ms delay.
        alphaAnimationIn = new AlphaAnimation(0f,1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f,0f);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        // setFillAfter keeps the final alpha on the view when the animation ends instead of
        // snapping back.
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }
    //endregion

    //region AÑADIR MEDALLA

    public void CargarMedallas(){
        // Missing keys read as 0, so a first install shows zero medals and treats the level as not
        // yet passed.
        SharedPreferences preferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = preferences.getInt("medallaOroT",0);
        plata = preferences.getInt("medallaPlataT",0);
        bronse = preferences.getInt("medallaBronseT",0);
        yapasado = preferences.getInt("nivel19",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    public void GuardarDatos(){
        // Writes all four values together with commit, which saves synchronously. CargarMedallas
        // right after it therefore reads the new totals.
        SharedPreferences preferences = getSharedPreferences("MedallasT",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel19",yapasado);
        editor.commit();
    }

    /**
     * The burst plays on every tap, whether the answer is right or wrong.
     */
    public void Verifica1(View v){
        AnimacionSmallBang(v);
        if(resultado1 && resultado2 && resultado3){
            // Medals are granted only on the first win. A replay of a solved level skips straight
            // to the victory dialog without changing totals or progress.
            if(yapasado == 0) {
                // Example: two wrong checks take calificacion from 3 to 1, so the next correct
                // check fails both tests, adds bronze and stores yapasado = 3.
                if (calificacion > 2) {
                    oro++;
                    yapasado = 1;
                }else if(calificacion > 1){
                    plata++;
                    yapasado = 2;
                }else{
                    bronse++;
                    yapasado = 3;
                }
                // Saving before reloading matters: CargarMedallas reads from preferences, so
                // reversing the order would show the old totals.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // No lower bound. Further misses push the grade below 1, which still maps to bronze.
            calificacion--;
            RespuestaEquivocada();
        }

    }

    //endregion

    //region ANIMACION

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        // Five theme colours make up the particle palette, then the burst is drawn on the tapped
        // view. The listener callbacks are left empty.
        int mDotPrimaryColor = getResources().getColor(R.color.noRankingPrimaryDark);
        int mDotSecondaryColor = getResources().getColor(R.color.noRankingPrimary);
        int mDotThirdColor = getResources().getColor(R.color.noRankingPrimaryLight);
        int mDotFourthColor = getResources().getColor(R.color.colorAccentPrimary);
        int mDotFifthColor = getResources().getColor(R.color.colorAccentPrimaryLight);
        int[] colors = new int[]{mDotPrimaryColor, mDotSecondaryColor, mDotThirdColor, mDotFourthColor,mDotFifthColor};
        smallBang.setColors(colors);
        smallBang.bang(v, new SmallBangListener(){
            @Override
            public void onAnimationStart() {
            }
            @Override
            public void onAnimationEnd() {
            }
        });
    }

    //endregion

    //region PASAR NIVEL

    public void PasarNivel(){
        // Writes the fixed value 20 to "nivelesPasados", replacing whatever was stored. Verifica1
        // calls it only on the first win.
        SharedPreferences preferences = getSharedPreferences("Niveles",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nivelesPasados",20);
        editor.commit();
    }

    //endregion

    public void DialogoVictoria(){
        // The dialog cannot be cancelled, so the player must choose between its two buttons to
        // leave it.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is relabelled with the next level's title, and its click opens
        // Nivel20.
        bsn.setText(getResources().getString(R.string.TituloNivel20));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Nivel19.this, Nivel20.class);
                startActivity(intent);
                dialogo.dismiss();
                // finish removes this level from the back stack, so Back from Nivel20 does not
                // return here.
                finish();
            }
        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                dialogo.dismiss();
                // Closes both the dialog and the level, returning to whatever screen opened it.
                finish();
            }
        });
        dialogo.show();
    }

    public void RespuestaEquivocada(){

        // Reset on each wrong check so every shake gets its own count toward 8.
        contador = 0;

        //region VARIABLES
        final TextView tvN19_num1 = findViewById(R.id.tvN19_num1);
        final TextView tvN19_num2 = findViewById(R.id.tvN19_num2);
        final TextView tvN19_num3 = findViewById(R.id.tvN19_num3);
        final TextView tvN19_num4 = findViewById(R.id.tvN19_num4);
        final TextView tvN19_num5 = findViewById(R.id.tvN19_num5);
        final TextView tvN19_num6 = findViewById(R.id.tvN19_num6);
        final TextView tvN19_num7 = findViewById(R.id.tvN19_num7);
        final TextView tvN19_num8 = findViewById(R.id.tvN19_num8);
        final TextView tvN19_num9 = findViewById(R.id.tvN19_num9);
        final TextView tvN19_num10 = findViewById(R.id.tvN19_num10);
        final TextView tvN19_num11 = findViewById(R.id.tvN19_num11);
        final TextView tvN19_num12 = findViewById(R.id.tvN19_num12);
        final TextView tvN19_num13 = findViewById(R.id.tvN19_num13);
        final TextView tvN19_num14 = findViewById(R.id.tvN19_num14);
        final TextView tvN19_num15 = findViewById(R.id.tvN19_num15);
        final TextView tvN19_num16 = findViewById(R.id.tvN19_num16);
        final TextView tvN19_num17 = findViewById(R.id.tvN19_num17);
        final TextView tvN19_num18 = findViewById(R.id.tvN19_num18);
        //endregion
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Both listeners increase the same counter, so left and right starts add to one
                // total toward the limit of 8.
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end of one direction starts the opposite one on every view, swapping which
                // ones move left and which move right. This keeps the ping-pong going until
                // contador reaches 8.
                if(contador < 8) {
                    tvN19_num1.startAnimation(MovimientoIzquierda);
                    tvN19_num2.startAnimation(MovimientoDerecha);
                    tvN19_num3.startAnimation(MovimientoIzquierda);
                    tvN19_num4.startAnimation(MovimientoDerecha);
                    tvN19_num5.startAnimation(MovimientoIzquierda);
                    tvN19_num6.startAnimation(MovimientoDerecha);
                    tvN19_num7.startAnimation(MovimientoIzquierda);
                    tvN19_num8.startAnimation(MovimientoDerecha);
                    tvN19_num9.startAnimation(MovimientoIzquierda);
                    tvN19_num10.startAnimation(MovimientoDerecha);
                    tvN19_num11.startAnimation(MovimientoIzquierda);
                    tvN19_num12.startAnimation(MovimientoDerecha);
                    tvN19_num13.startAnimation(MovimientoIzquierda);
                    tvN19_num14.startAnimation(MovimientoDerecha);
                    tvN19_num15.startAnimation(MovimientoIzquierda);
                    tvN19_num16.startAnimation(MovimientoDerecha);
                    tvN19_num17.startAnimation(MovimientoIzquierda);
                    tvN19_num18.startAnimation(MovimientoDerecha);
                    //region RESPUESTAS
                    respuesta1.startAnimation(MovimientoIzquierda);
                    respuesta2.startAnimation(MovimientoDerecha);
                    respuesta3.startAnimation(MovimientoIzquierda);
                    //endregion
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
                if(contador < 8) {
                    tvN19_num1.startAnimation(MovimientoDerecha);
                    tvN19_num2.startAnimation(MovimientoIzquierda);
                    tvN19_num3.startAnimation(MovimientoDerecha);
                    tvN19_num4.startAnimation(MovimientoIzquierda);
                    tvN19_num5.startAnimation(MovimientoDerecha);
                    tvN19_num6.startAnimation(MovimientoIzquierda);
                    tvN19_num7.startAnimation(MovimientoDerecha);
                    tvN19_num8.startAnimation(MovimientoIzquierda);
                    tvN19_num9.startAnimation(MovimientoDerecha);
                    tvN19_num10.startAnimation(MovimientoIzquierda);
                    tvN19_num11.startAnimation(MovimientoDerecha);
                    tvN19_num12.startAnimation(MovimientoIzquierda);
                    tvN19_num13.startAnimation(MovimientoDerecha);
                    tvN19_num14.startAnimation(MovimientoIzquierda);
                    tvN19_num15.startAnimation(MovimientoDerecha);
                    tvN19_num16.startAnimation(MovimientoIzquierda);
                    tvN19_num17.startAnimation(MovimientoDerecha);
                    tvN19_num18.startAnimation(MovimientoIzquierda);
                    //region RESPUESTAS
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);
                    respuesta3.startAnimation(MovimientoDerecha);
                    //endregion
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The first swing; after this, the listeners above drive the rest of the shake.
        tvN19_num1.startAnimation(MovimientoIzquierda);
        tvN19_num2.startAnimation(MovimientoDerecha);
        tvN19_num3.startAnimation(MovimientoIzquierda);
        tvN19_num4.startAnimation(MovimientoDerecha);
        tvN19_num5.startAnimation(MovimientoIzquierda);
        tvN19_num6.startAnimation(MovimientoDerecha);
        tvN19_num7.startAnimation(MovimientoIzquierda);
        tvN19_num8.startAnimation(MovimientoDerecha);
        tvN19_num9.startAnimation(MovimientoIzquierda);
        tvN19_num10.startAnimation(MovimientoDerecha);
        tvN19_num11.startAnimation(MovimientoIzquierda);
        tvN19_num12.startAnimation(MovimientoDerecha);
        tvN19_num13.startAnimation(MovimientoIzquierda);
        tvN19_num14.startAnimation(MovimientoDerecha);
        tvN19_num15.startAnimation(MovimientoIzquierda);
        tvN19_num16.startAnimation(MovimientoDerecha);
        tvN19_num17.startAnimation(MovimientoIzquierda);
        tvN19_num18.startAnimation(MovimientoDerecha);
        //region RESPUESTAS
        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);
        respuesta3.startAnimation(MovimientoIzquierda);
        //endregion
    }

    //region AYUDA

    public void Ayuda(View v){
        // Key for this level in the "AyudasT" preferences. It marks that the hint here was used at
        // least once.
        String nombreAyuda = "ayuda19";

        // A new interstitial is built on each tap. It is shown from onAdLoaded, so it appears only
        // if and when loading succeeds.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        // The hint dialog is shown right away, without waiting for the ad. Unlike the victory
        // dialog it stays cancellable.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel19));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });
        dialogo.show();
        SharedPreferences preferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = preferences.getInt(nombreAyuda,0);
        int totalayudas = preferences.getInt("ayudaT",0);
        // The total counts a level only once. For example, ayudaT at 4 becomes 5 on this level's
        // first hint and stays 5 on later taps.
        if(nivel == 0){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }

    //endregion

    //region VIEW PAGER

    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pager index 1 to 3 passed in by onCreate. Paging behaviour comes only from nums and
         * getCount.
         */
        public int num;
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm,int num,ArrayList<String> nums) {
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        /**
         * Each page's fragment gets its position and the shared label list, so page content and
         * numeros stay indexed the same way.
         */
        @Override
        public Fragment getItem(int position) {
            return FragmentNumber.newInstance(position,nums);
        }

        /**
         * Returns 11 to match the size of numeros, so every position the listeners report is a
         * valid index into it.
         */
        @Override
        public int getCount()  {
            return  11;
        }
    }

    //endregion
}
