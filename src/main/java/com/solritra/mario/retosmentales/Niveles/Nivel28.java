/*
 * Runs one puzzle level in which the player picks a digit on a swipeable pager and checks it with
 * a button. Swiping updates a preview view and the flag `resultado1`, which the check handler
 * `Verifica1` reads. A right answer awards a medal whose grade falls with each wrong try, stores
 * it in shared preferences and offers the next level. A wrong answer shakes the grid of text
 * views. A help button plays an interstitial ad, shows a hint dialog and counts the first use per
 * level.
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

public class Nivel28 extends AppCompatActivity {

    /**
     * Chooses which text the blinking help button gets next: false puts "Ayuda", true puts the
     * level name back.
     */
    private boolean tit;
    private String nombre_nivel;
    private Button ayuda;
    private static final String NIVEL = "nivel28";
    private SmallBang smallBang;
    private Button btnResultado;
    private TextView totalOro, totalBronse, totalPlata;
    private TextView respuesta1;
    /**
     * oro, plata and bronse are the stored medal totals. yapasado is 0 until this level awards a
     * medal, then 1, 2 or 3 for gold, silver or bronze. calificacion is the grade left for the
     * current attempt.
     */
    private int oro,plata, bronse, calificacion, yapasado;
    /**
     * True only while the pager rests on the right answer. The check button reads nothing else.
     */
    private boolean resultado1;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private ViewPager viewPager1;
    private MyPagerAdapter adapter1;
    InterstitialAd interstitialAd;
    /**
     * num1 mirrors the current pager position. contador counts animation starts during one shake
     * so the chain can stop.
     */
    int num1, contador;
    private ArrayList<String> numeros;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel28);
        // Attaches the burst effect to this window once, so that each press of the check button
        // can reuse it.
        smallBang = SmallBang.attach2Window(this);



        IniciarEfectoLetras();

        ayuda=findViewById(R.id.btn_titulo28);
        // Keeps the button's layout text before the blink loop starts replacing it, so the loop
        // can restore the level name.
        nombre_nivel=ayuda.getText()+"";
        tit=false;
        final Animation Aparecer= AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer= AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
        // The two animations chain each other forever. When Aparecer ends it starts Desaparecer,
        // and when Desaparecer ends it swaps the text and starts Aparecer again.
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
                // Because tit starts false, the first swap shows "Ayuda" and the next one brings
                // back the level name, alternating after that.
                if (tit){
                    ayuda.setText(nombre_nivel);
                }else{
                    ayuda.setText("Ayuda");
                }
                tit=!tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ayuda.startAnimation(Aparecer);

        // The layout's tvN28_num15 slot is the answer view. The shake in RespuestaEquivocada
        // therefore reads ids 16 to 19 into its locals and animates this view
        // separately.
        respuesta1 = findViewById(R.id.tvN28_num15);

        totalOro=findViewById(R.id.tv_orosNivel28);
        totalPlata=findViewById(R.id.tv_platasNivel28);
        totalBronse=findViewById(R.id.tv_bronseNivel28);
        

        // Matches the pager's initial page 0, so the first scroll is compared against the right
        // starting position.
        num1 = 0;


        btnResultado = findViewById(R.id.btn_respuestaNvl28);

        // Must run before the adapter and the page listener are built, because both keep a
        // reference to numeros and index into it.
        cargarNumeros();
        viewPager1 = findViewById(R.id.vp_Nvl28_1);
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);
        // Uses onPageScrolled rather than onPageSelected, so the preview follows the leftmost
        // visible page as the finger drags, not only when a page settles.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // num1 takes the pager position, also after a jump of several pages. Page n shows
                // numeros[n]. Page 0 ("--") is
                // shown as "?", and page 3 shows "2".
                if (position > num1){
                    num1=position;
                    if (num1 == 0){
                        respuesta1.setText("?");
                    }else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    if (num1 == 3){
                        resultado1 = true;
                    }else {
                        resultado1 = false;
                    }
                }else if (position < num1){
                    num1=position;
                    if (num1 == 0){
                        respuesta1.setText("?");
                    }else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    if (num1 == 3){
                        resultado1 = true;
                    }else {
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
        // No answer is correct until the pager has moved to the answer page.
        resultado1 = false;

        // Starts at 3, and each wrong check lowers it by one. At the first check that succeeds, 3
        // gives gold, 2 gives silver and anything lower gives bronze.
        calificacion=3;
        // Runs after the three counter views are found, because it writes into them.
        CargarMedallas();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        respuesta1.setText("?");
    }

    /**
     * Builds the 11 page labels. Page 0 holds the placeholder "--", and page n holds digit n-1, so
     * "2" is at index 3. The adapter's page count must stay equal to this size.
     */
    public void cargarNumeros(){

        numeros = new ArrayList<String>();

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
    /**
     * Prepares a fade-in of 1000 ms after a 200 ms delay and a fade-out of 200 ms after a 1000 ms
     * delay. Both keep their final alpha.
     */
    public void IniciarEfectoLetras() {
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Reads the shared medal totals and this level's own record from the "MedallasT" preferences
     * and shows the totals. Missing keys count as 0.
     */
    public void CargarMedallas(){

        SharedPreferences prefs=getSharedPreferences ("MedallasT", Context.MODE_PRIVATE);
        oro=prefs.getInt("medallaOroT",0);
        plata=prefs.getInt("medallaPlataT",0);
        bronse=prefs.getInt("medallaBronseT",0);
        yapasado=prefs.getInt(NIVEL, 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));


    }
    /**
     * Writes the in-memory totals and this level's record back under the same keys CargarMedallas
     * reads. commit() writes synchronously, so the reload that follows in Verifica1 sees the new
     * values.
     */
    public void GuardarDatos(){

        SharedPreferences prefs=getSharedPreferences ("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt(NIVEL, yapasado);
        editor.commit();


    }

    /**
     * Handles the check button. The burst plays on every press, right or wrong.
     */
    public void Verifica1(View view) {
        AnimacionSmallBang(view);
        if (resultado1==true) {
            // A medal is granted only once per level. Later correct answers skip the award and go
            // straight to the victory dialog.
            if (yapasado == 0) {
                // Example: one wrong press takes calificacion from 3 to 2, so the next correct
                // press adds one silver and stores yapasado = 2.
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
                // The order matters. The totals are saved first, then reloaded into the counter
                // views, and then the next level is recorded as reached.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }

            DialogoVictoria();
        }
        else {
            // Lowers the grade with no floor. After three misses it is 0 or below, which still
            // falls through to bronze.
            calificacion--;
            RespuestaEquivocada();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View view){
        // Five theme colours for the burst particles, read through the one-argument getColor.
        int[] colors = {getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)
        };


        smallBang.setColors(colors);
        smallBang.bang(view, new SmallBangListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }
        });
    }


    /**
     * Stores 29 as the number of levels reached, in the separate "Niveles" preferences.
     */
    public void PasarNivel() {

        SharedPreferences prefs = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("nivelesPasados", 29);//Guardamos el nivel dado antes
        editor.commit();//Comprometemos los datos
    }
    public void DialogoVictoria() {

        // The dialog is not cancelable, so the user can leave it only through one of its two
        // buttons.
        final Dialog dialogo = new Dialog(Nivel28.this, R.style.Theme_Dialog_Translucent);

        //quito el titulo del dialogo
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);//false cancela toda comunicacion del usuario que la quita del paso
        //pongo el layout o vista del dialogo especial
        dialogo.setContentView(R.layout.mensajevictoria);
        //creo los botones que estan en el dialogo
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // Labels the positive button with the title of the next level that it opens.
        bsn.setText(getResources().getString(R.string.TituloNivel29));
        bsn.setOnClickListener(new View.OnClickListener() {
            //si le das click
            public void onClick(View view) {

                // Starts level 29 and then finishes this activity, so Back does not return to a
                // level already solved.
                Intent i = new Intent(Nivel28.this, Nivel29.class);
                startActivity(i);
                dialogo.dismiss();
                finish();
            }
        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Closes the dialog and this level without opening the next one.
                dialogo.dismiss();
                Nivel28.this.finish();
            }
        });
        //muestro el dialogo
        dialogo.show();
    }

    public void RespuestaEquivocada(){

        // Reset on every wrong answer so that each shake runs its full length again.
        contador=0;
        final TextView tvN28_num1=findViewById(R.id.tvN28_num1);//Manipulacion Visual
        final TextView tvN28_num2=findViewById(R.id.tvN28_num2);//de los elementos
        final TextView tvN28_num3=findViewById(R.id.tvN28_num3);
        final TextView tvN28_num4=findViewById(R.id.tvN28_num4);
        final TextView tvN28_num5=findViewById(R.id.tvN28_num5);
        final TextView tvN28_num6=findViewById(R.id.tvN28_num6);
        final TextView tvN28_num7=findViewById(R.id.tvN28_num7);
        final TextView tvN28_num8=findViewById(R.id.tvN28_num8);
        final TextView tvN28_num9=findViewById(R.id.tvN28_num9);
        final TextView tvN28_num10=findViewById(R.id.tvN28_num10);
        final TextView tvN28_num11=findViewById(R.id.tvN28_num11);
        final TextView tvN28_num12=findViewById(R.id.tvN28_num12);
        final TextView tvN28_num13=findViewById(R.id.tvN28_num13);
        final TextView tvN28_num14=findViewById(R.id.tvN28_num14);
        final TextView tvN28_num16=findViewById(R.id.tvN28_num16);
        final TextView tvN28_num17=findViewById(R.id.tvN28_num17);
        final TextView tvN28_num18=findViewById(R.id.tvN28_num18);
        final TextView tvN28_num19=findViewById(R.id.tvN28_num19);//Fin de la Manipulacion Visual

        // Two opposite shake animations. Each view starts with the direction opposite to its
        // neighbour's, so adjacent cells move against each other.
        final Animation MovimientoIzquierda=AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha=AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();
        // Each start of either animation increments contador. The listener restarts the swing in
        // reverse only while contador is below 8, which bounds the shake.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the counter reaches 8, no new animation is started and the views stay in
                // place.
                if(contador<8) {
                    tvN28_num1.startAnimation(MovimientoIzquierda);
                    tvN28_num2.startAnimation(MovimientoDerecha);
                    tvN28_num3.startAnimation(MovimientoIzquierda);
                    tvN28_num4.startAnimation(MovimientoDerecha);
                    tvN28_num5.startAnimation(MovimientoIzquierda);
                    tvN28_num6.startAnimation(MovimientoDerecha);
                    tvN28_num7.startAnimation(MovimientoIzquierda);
                    tvN28_num8.startAnimation(MovimientoDerecha);
                    tvN28_num9.startAnimation(MovimientoIzquierda);
                    tvN28_num10.startAnimation(MovimientoDerecha);
                    tvN28_num11.startAnimation(MovimientoIzquierda);
                    tvN28_num12.startAnimation(MovimientoDerecha);
                    tvN28_num13.startAnimation(MovimientoIzquierda);
                    tvN28_num14.startAnimation(MovimientoDerecha);
                    tvN28_num16.startAnimation(MovimientoIzquierda);
                    tvN28_num17.startAnimation(MovimientoDerecha);
                    tvN28_num18.startAnimation(MovimientoIzquierda);
                    tvN28_num19.startAnimation(MovimientoDerecha);
                    // The answer view shakes along with the grid, taking the same direction as the
                    // last view in each round.
                    respuesta1.startAnimation(MovimientoDerecha);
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
                // Mirrors the Derecha listener with the directions swapped, so each view
                // alternates left and right on every round.
                if(contador<8) {
                    tvN28_num1.startAnimation(MovimientoDerecha);
                    tvN28_num2.startAnimation(MovimientoIzquierda);
                    tvN28_num3.startAnimation(MovimientoDerecha);
                    tvN28_num4.startAnimation(MovimientoIzquierda);
                    tvN28_num5.startAnimation(MovimientoDerecha);
                    tvN28_num6.startAnimation(MovimientoIzquierda);
                    tvN28_num7.startAnimation(MovimientoDerecha);
                    tvN28_num8.startAnimation(MovimientoIzquierda);
                    tvN28_num9.startAnimation(MovimientoDerecha);
                    tvN28_num10.startAnimation(MovimientoIzquierda);
                    tvN28_num11.startAnimation(MovimientoDerecha);
                    tvN28_num12.startAnimation(MovimientoIzquierda);
                    tvN28_num13.startAnimation(MovimientoDerecha);
                    tvN28_num14.startAnimation(MovimientoIzquierda);
                    tvN28_num16.startAnimation(MovimientoDerecha);
                    tvN28_num17.startAnimation(MovimientoIzquierda);
                    tvN28_num18.startAnimation(MovimientoDerecha);
                    tvN28_num19.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoIzquierda);

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first swing. Later swings come only from the two listeners above.
        tvN28_num1.startAnimation(MovimientoIzquierda);
        tvN28_num2.startAnimation(MovimientoDerecha);
        tvN28_num3.startAnimation(MovimientoIzquierda);
        tvN28_num4.startAnimation(MovimientoDerecha);
        tvN28_num5.startAnimation(MovimientoIzquierda);
        tvN28_num6.startAnimation(MovimientoDerecha);
        tvN28_num7.startAnimation(MovimientoIzquierda);
        tvN28_num8.startAnimation(MovimientoDerecha);
        tvN28_num9.startAnimation(MovimientoIzquierda);
        tvN28_num10.startAnimation(MovimientoDerecha);
        tvN28_num11.startAnimation(MovimientoIzquierda);
        tvN28_num12.startAnimation(MovimientoDerecha);
        tvN28_num13.startAnimation(MovimientoIzquierda);
        tvN28_num14.startAnimation(MovimientoDerecha);
        tvN28_num16.startAnimation(MovimientoIzquierda);
        tvN28_num17.startAnimation(MovimientoDerecha);
        tvN28_num18.startAnimation(MovimientoIzquierda);
        tvN28_num19.startAnimation(MovimientoDerecha);
        respuesta1.startAnimation(MovimientoDerecha);

    }



    /**
     * Handles the help button. The ad request and the hint dialog are started independently. The
     * ad loads asynchronously and is shown in onAdLoaded, so it may appear after the dialog is
     * already on screen.
     */
    public void Ayuda(View view) {
        // Per-level key in the "AyudasT" preferences that marks whether help was already used
        // here.
        String nombreAyuda="ayuda28";
        //mostrar anuncio
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Checks isLoaded() again before showing the ad, inside the load callback.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        //fin de mostrar anuncio
        final Dialog dialogo = new Dialog(Nivel28.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel28));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // dismiss() releases the dialog instance, as each press of help builds a new one.
                dialogo.dismiss();
            }
        });
        //muestro el dialogo
        dialogo.show();

        // Counts help use once per level. The level key goes from 0 to 1, and the shared total
        // "ayudaT" is increased once at that moment.
        SharedPreferences prefs = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = prefs.getInt(nombreAyuda, 0);
        int totalayudas= prefs.getInt("ayudaT", 0);


        // Example: the first press with ayuda28 = 0 and ayudaT = 4 stores ayuda28 = 1 and ayudaT =
        // 5. Later presses find 1 and change nothing.
        if (nivel==0){
            prefs = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }

    }
    /**
     * Supplies one FragmentNumber per pager page, passing each fragment its position and the full
     * label list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;
        ArrayList<String> nums;
        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        @Override
        public Fragment getItem(int position) {

            // A fragment is created only when the pager asks for a page that the fragment manager
            // does not already hold.
            return FragmentNumber.newInstance(position, nums);
        }

        @Override
        public int getCount() {
            // Fixed at 11 to match the number of entries in numeros. A different count would let
            // the page listener index past the list or leave labels unreachable.
            return 11;
        }
    }
}
