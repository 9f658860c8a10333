/*
 * An Android puzzle level in which the player scrolls a ViewPager of eleven pages to pick a
 * missing number; the chosen label is copied into respuesta1, and the answer counts as right only
 * while the pager sits on page 4, which holds "3". Verifica1 and Ayuda take a View, the signature
 * of click handlers. A right check awards one medal, graded by the earlier wrong tries, on the
 * first pass only. It then saves the counters to the "MedallasT" preferences, unlocks the next
 * level and opens a victory dialog; a wrong check lowers the grade and shakes the number views.
 * Medal totals and this level's pass state are read in onCreate and read again after each save,
 * while the help button title keeps swapping through two chained fade animations.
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

public class Nivel25 extends AppCompatActivity {

    /**
     * Page labels: index 0 is a "--" placeholder and index n from 1 to 10 holds digit n−1, so the
     * page index and the digit differ by one.
     */
    private ArrayList<String> numeros;
    private Button btnResultado, ayuda;
    /**
     * Keeps the help button's starting text so the label swap can put it back after showing
     * "Ayuda".
     */
    private String nombre_nivel;
    /**
     * Becomes true once the button shows "Ayuda", so the next fade-out restores nombre_nivel; it
     * flips after every fade-out.
     */
    private boolean tit;
    private MyPagerAdapter adapter1;
    private ViewPager viewPager1;
    private TextView respuesta1, totalOro, totalPlata, totalBronse;
    /**
     * num1 mirrors the current page index; contador counts animation starts during the
     * wrong-answer shake.
     */
    int num1, contador;
    /**
     * True only while num1 equals 4; Verifica1 reads it to decide the outcome.
     */
    private boolean resultado1;
    /**
     * calificacion starts at 3 and drops by one per wrong check; yapasado is 0 until the level is
     * passed, then 1, 2 or 3 for gold, silver or bronze.
     */
    private int oro, plata, bronse, calificacion, yapasado;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    /**
     * Attached to the window in onCreate and used for the burst effect on every check.
     */
    private SmallBang smallBang;
    /**
     * A new instance is created on each help press.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel25);
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();

        //Efecto de cambiar texto, definir botonAyuda, cargar nombre
        // de nivel para el boton de ayuda y iniciar textotitulo como false
        ayuda = findViewById(R.id.btn_titulo25);
        // Read before the animation loop starts, because the loop overwrites the button text.
        nombre_nivel = ayuda.getText().toString();
        tit = false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
        // Aparecer ending starts Desaparecer, and Desaparecer ending swaps the label and starts
        // Aparecer again, so the two form an endless cycle on the help button.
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
                // On the first fade-out tit is false, so the button shows "Ayuda" and tit becomes
                // true; the next fade-out restores the level name.
                if(tit==true)
                    ayuda.setText(nombre_nivel);
                else
                    ayuda.setText("Ayuda");
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });ayuda.startAnimation(Aparecer);

        //Definir TextViews y botones
        respuesta1 = findViewById(R.id.tvN25_num16);
        totalOro = findViewById(R.id.tv_orosNivel25);
        totalPlata = findViewById(R.id.tv_platasNivel25);
        totalBronse = findViewById(R.id.tv_bronseNivel25);
        // Starts at 0 to match the pager's first page.
        num1 = 0;
        btnResultado = findViewById(R.id.btn_respuestaNvl25);

        //Iniciar Viewpagers
        cargarNumeros();
        viewPager1= findViewById(R.id.vp_Nvl25_1);
        adapter1= new MyPagerAdapter(getSupportFragmentManager(),1, numeros);
        viewPager1.setAdapter(adapter1);

        //Listener de los viewpagers
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // num1 takes the page the pager reports, so it always equals the page index
                // shown; page 0 holds "--" and is shown as "?".
                if(position > num1) {
                    num1=position;
                    if(num1==0)
                        respuesta1.setText("?");
                    else
                        respuesta1.setText(numeros.get(num1));

                    // Only page 4 ("3") is right; moving to any other page clears the flag, so
                    // scrolling away from a right choice undoes it.
                    if (num1==4)
                        resultado1 = true;
                    else
                        resultado1 = false;

                } else if(position < num1) {
                    num1=position;
                    if(num1==0)
                        respuesta1.setText("?");
                    else
                        respuesta1.setText(numeros.get(num1));

                    if (num1==4)
                        resultado1 = true;
                    else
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

        //Iniciar variables
        resultado1 =  false;
        // Grade budget: 3 gives gold, after one wrong check 2 gives silver, and 1 or less gives
        // bronze.
        calificacion = 3;

        //Cargar medallas
        CargarMedallas();

        //Cargar banner inferior
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //Definir pregunta
        respuesta1.setText("?");
    }
    /**
     * Builds exactly eleven labels to match the fixed count in MyPagerAdapter.getCount; changing
     * one requires changing the other.
     */
    public void cargarNumeros(){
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
    /**
     * The fade-in lasts 1000 ms after a 200 ms delay and the fade-out lasts 200 ms after a 1000 ms
     * delay; both keep their final alpha.
     */
    public void IniciarEfectoLetras(){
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
     * The medal keys are totals shared across levels, while "nivel25" holds only this level's pass
     * state; missing keys read as 0.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT", 0);
        plata = sharedPreferences.getInt("medallaPlataT", 0);
        bronse = sharedPreferences.getInt("medallaBronseT", 0);
        yapasado = sharedPreferences.getInt("nivel25", 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }
    /**
     * commit writes synchronously, so a CargarMedallas call right after it reads the new values.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences =
                getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel25", yapasado);
        editor.commit();
    }
    /**
     * Example: two wrong checks and then a right one take calificacion from 3 to 2 to 1, which
     * awards bronze and stores yapasado 3.
     */
    public void Verifica1(View v){
        AnimacionSmallBang(v);
        if(resultado1 ==true){
            // Medals and unlocking happen only on the first pass; a replay of a passed level goes
            // straight to the dialog.
            if(yapasado==0){
                if(calificacion > 2){
                    oro+=1;
                    yapasado = 1;
                } else if(calificacion > 1){
                    plata+=1;
                    yapasado = 2;
                } else{
                    bronse+=1;
                    yapasado = 3;
                }GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            // Shown on every right answer, on first passes and on replays alike.
            DialogoVictoria();
        }
        else{
            // There is no lower bound; any value of 1 or below still ends in bronze.
            calificacion-=1;
            RespuestaEquivocada();
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        int colores[] = new int[]{
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)
        };
        smallBang.setColors(colores);
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {
            }
            @Override
            public void onAnimationEnd() {}
        });
    }
    /**
     * Stores 26 under "nivelesPasados" in the separate "Niveles" preferences; Verifica1 calls it
     * only on a first pass.
     */
    public void PasarNivel(){
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados", 26);
        editor.commit();
    }
    /**
     * The dialog cannot be cancelled, so the player must pick a button: the positive one opens
     * Nivel26 and the negative one just closes this level.
     */
    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(Nivel25.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel26));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next level starts before this activity finishes, so the user never lands
                // back on this screen from it.
                Intent intent = new Intent(Nivel25.this,Nivel26.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
                finish();
            }
        });
        dialogo.show();
    }
    /**
     * Shakes the fifteen number views plus respuesta1, with neighbouring views getting opposite
     * animations.
     */
    public void RespuestaEquivocada(){
        // Reset on every wrong answer so each shake runs its own count from zero.
        contador = 0;
        final TextView tvN25_num1 = findViewById(R.id.tvN25_num1);
        final TextView tvN25_num2 = findViewById(R.id.tvN25_num2);
        final TextView tvN25_num3 = findViewById(R.id.tvN25_num3);
        final TextView tvN25_num4 = findViewById(R.id.tvN25_num4);
        final TextView tvN25_num5 = findViewById(R.id.tvN25_num5);
        final TextView tvN25_num6 = findViewById(R.id.tvN25_num6);
        final TextView tvN25_num7 = findViewById(R.id.tvN25_num7);
        final TextView tvN25_num8 = findViewById(R.id.tvN25_num8);
        final TextView tvN25_num9 = findViewById(R.id.tvN25_num9);
        final TextView tvN25_num10 = findViewById(R.id.tvN25_num10);
        final TextView tvN25_num11 = findViewById(R.id.tvN25_num11);
        final TextView tvN25_num12 = findViewById(R.id.tvN25_num12);
        final TextView tvN25_num13 = findViewById(R.id.tvN25_num13);
        final TextView tvN25_num14 = findViewById(R.id.tvN25_num14);
        final TextView tvN25_num15 = findViewById(R.id.tvN25_num15);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();
        // Each start of either animation raises contador; the end callbacks restart the swap only
        // while contador is below 8, which ends the shake.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Every view gets the opposite animation from the one it just ran, so the
                // directions alternate each round.
                if(contador < 8) {
                    tvN25_num1.startAnimation(MovimientoIzquierda);
                    tvN25_num2.startAnimation(MovimientoDerecha);
                    tvN25_num3.startAnimation(MovimientoIzquierda);
                    tvN25_num4.startAnimation(MovimientoDerecha);
                    tvN25_num5.startAnimation(MovimientoIzquierda);
                    tvN25_num6.startAnimation(MovimientoDerecha);
                    tvN25_num7.startAnimation(MovimientoIzquierda);
                    tvN25_num8.startAnimation(MovimientoDerecha);
                    tvN25_num9.startAnimation(MovimientoIzquierda);
                    tvN25_num10.startAnimation(MovimientoDerecha);
                    tvN25_num11.startAnimation(MovimientoIzquierda);
                    tvN25_num12.startAnimation(MovimientoDerecha);
                    tvN25_num13.startAnimation(MovimientoIzquierda);
                    tvN25_num14.startAnimation(MovimientoDerecha);
                    tvN25_num15.startAnimation(MovimientoIzquierda);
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
                if(contador < 8) {
                    tvN25_num1.startAnimation(MovimientoDerecha);
                    tvN25_num2.startAnimation(MovimientoIzquierda);
                    tvN25_num3.startAnimation(MovimientoDerecha);
                    tvN25_num4.startAnimation(MovimientoIzquierda);
                    tvN25_num5.startAnimation(MovimientoDerecha);
                    tvN25_num6.startAnimation(MovimientoIzquierda);
                    tvN25_num7.startAnimation(MovimientoDerecha);
                    tvN25_num8.startAnimation(MovimientoIzquierda);
                    tvN25_num9.startAnimation(MovimientoDerecha);
                    tvN25_num10.startAnimation(MovimientoIzquierda);
                    tvN25_num11.startAnimation(MovimientoDerecha);
                    tvN25_num12.startAnimation(MovimientoIzquierda);
                    tvN25_num13.startAnimation(MovimientoDerecha);
                    tvN25_num14.startAnimation(MovimientoIzquierda);
                    tvN25_num15.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoIzquierda);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Start: odd-numbered views get MovimientoIzquierda, and even-numbered views plus
        // respuesta1 get MovimientoDerecha.
        tvN25_num1.startAnimation(MovimientoIzquierda);
        tvN25_num2.startAnimation(MovimientoDerecha);
        tvN25_num3.startAnimation(MovimientoIzquierda);
        tvN25_num4.startAnimation(MovimientoDerecha);
        tvN25_num5.startAnimation(MovimientoIzquierda);
        tvN25_num6.startAnimation(MovimientoDerecha);
        tvN25_num7.startAnimation(MovimientoIzquierda);
        tvN25_num8.startAnimation(MovimientoDerecha);
        tvN25_num9.startAnimation(MovimientoIzquierda);
        tvN25_num10.startAnimation(MovimientoDerecha);
        tvN25_num11.startAnimation(MovimientoIzquierda);
        tvN25_num12.startAnimation(MovimientoDerecha);
        tvN25_num13.startAnimation(MovimientoIzquierda);
        tvN25_num14.startAnimation(MovimientoDerecha);
        tvN25_num15.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoDerecha);
    }
    /**
     * Loads an interstitial and opens the help dialog at once, without waiting for the ad, then
     * records first use of help on this level.
     */
    public void Ayuda(View v){
        String nombreAyuda = "ayuda25";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as loading finishes, which can be after the dialog is
                // already open.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        final Dialog dialogo = new Dialog(Nivel25.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView tv = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        tv.setText(getResources().getString(R.string.ayudanivel25));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.show();
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = sharedPreferences.getInt(nombreAyuda, 0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);
        // Only the first help use on this level counts, so "ayudaT" totals levels where help was
        // used, not presses; for example, three presses here raise it by one.
        if (nivel == 0) {
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            editor.putInt("ayudaT", ++totalayudas);
            editor.commit();
        }
    }
    /**
     * Creates one FragmentNumber per page; FragmentPagerAdapter keeps created fragments in the
     * FragmentManager instead of rebuilding them.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;
        ArrayList<String> nums;
        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num=num;
            this.nums=nums;
        }
        @Override
        public Fragment getItem(int position) {
            // Each page gets its index and the whole label list.
            return FragmentNumber.newInstance(position, nums);
        }
        @Override
        public int getCount() {
            // Fixed at eleven to match the entries added in cargarNumeros; a larger count would
            // give pages whose index has no label.
            return 11;
        }
    }
}
