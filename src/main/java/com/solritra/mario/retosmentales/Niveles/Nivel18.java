/*
 * Runs a puzzle level where the player scrolls two digit pagers and checks the answer, awarding a
 * medal on a correct first clear. Both pagers share the numeros list. Their scroll listeners copy
 * the current page into num1/num2, show the matching entry and set resultado1/resultado2.
 * Verifica1 reads those flags together with calificacion and yapasado, stores medal totals in the
 * "MedallasT" preferences, records progress in "Niveles" and opens the victory dialog; a wrong
 * answer lowers calificacion and shakes the board. Ayuda shows a help dialog, requests an
 * interstitial ad and counts first use of help in "AyudasT".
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

public class Nivel18 extends AppCompatActivity {
    /**
     * Page labels shared by both adapters and both scroll listeners; the index of a page is also
     * its index here, so the list must hold as many entries as getCount returns (11).
     */
    private ArrayList<String> numeros;
    private ViewPager viewPager1, viewPager2;
    private MyPagerAdapter adapter1, adapter2;
    private TextView respuesta1, respuesta2,totalOro,totalPlata, totalBronse;
    private Button btnResultado,ayuda;
    /**
     * tit picks which text the title button shows next, and resultado1/resultado2 are true only
     * while each pager rests on its correct page.
     */
    private boolean tit, resultado1,resultado2;
    private SmallBang smallBang;
    /**
     * num1 and num2 mirror the current page of each pager; contador counts shake animation starts
     * in RespuestaEquivocada.
     */
    int num1, num2, contador;
    private AlphaAnimation alphaAnimationIn,alphaAnimationOut;
    /**
     * calificacion starts at 3 and drops by one per wrong check, which picks the medal. yapasado
     * is 0 until the level is cleared, then 1, 2 or 3 for gold, silver or bronze.
     */
    private int oro, plata, bronse, calificacion,yapasado;
    private String nombre_nivel;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel18);
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();
        ayuda=findViewById(R.id.btn_titulo18);
        // The level name is read before the title loop starts swapping the button text, so it can
        // be restored on every other cycle.
        nombre_nivel=ayuda.getText().toString();
        tit=false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        // Aparecer and Desaparecer call each other from onAnimationEnd, so the title fades in and
        // out in an endless loop for the life of the screen.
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
                // tit starts false, so the first swap shows "Ayuda", the next restores the level
                // name, and so on alternately.
                if(tit){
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
        respuesta1 = findViewById(R.id.tvN18_num15);
        respuesta2 = findViewById(R.id.tvN18_num16);
        totalOro=findViewById(R.id.tv_orosNivel18);
        totalPlata=findViewById(R.id.tv_platasNivel18);
        totalBronse=findViewById(R.id.tv_bronseNivel18);
        // Both counters start at 0 to match the pagers' first page, which holds "--" and is shown
        // as "?".
        num1 = 0;
        num2 = 0;
        btnResultado = findViewById(R.id.btn_respuestaNvl18);
        // numeros must be filled before the adapters are built, because each adapter keeps the
        // list it is given.
        cargarNumeros();
        viewPager1 = findViewById(R.id.vp_Nvl18_1);
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);
        viewPager2 = findViewById(R.id.vp_Nvl18_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(), 2, numeros);
        viewPager2.setAdapter(adapter2);
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // num1 takes the page the pager reports, also after a jump over several pages, so
                // it stays equal to the page index and to the index into numeros.
                if(position>num1){
                    num1=position;
                    if(num1==0){
                        respuesta1.setText("?");
                    }else{
                        respuesta1.setText(numeros.get(num1));
                    }
                    // Only page 2, whose label is "1", counts as the right answer for the first
                    // pager.
                    if(num1==2){
                        resultado1=true;
                    }else{
                        resultado1=false;
                    }
                }else if(position<num1){
                    num1=position;
                    if(num1==0){
                        respuesta1.setText("?");
                    }else{
                        respuesta1.setText(numeros.get(num1));
                    }
                    if(num1==2){
                        resultado1=true;
                    }else{
                        resultado1=false;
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
                // Same logic as the first pager, but the right answer here is page 4, labelled
                // "3".
                if(position>num2){
                    num2=position;
                    if(num2==0){
                        respuesta2.setText("?");
                    }else{
                        respuesta2.setText(numeros.get(num2));
                    }
                    if(num2==4){
                        resultado2=true;
                    }else{
                        resultado2=false;
                    }
                }else if(position<num2){
                    num2=position;
                    if(num2==0){
                        respuesta2.setText("?");
                    }else{
                        respuesta2.setText(numeros.get(num2));
                    }
                    if(num2==4){
                        resultado2=true;
                    }else{
                        resultado2=false;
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
        resultado1=false;
        resultado2=false;
        // Three is the best grade: a correct answer with no earlier misses gives gold.
        calificacion=3;
        // CargarMedallas writes into the three total TextViews, so it must run after those views
        // are looked up above.
        CargarMedallas();
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        respuesta1.setText("?");
        respuesta2.setText("?");
    }

    /**
     * Index 0 holds a placeholder that the listeners never show (they print "?" instead); indexes
     * 1 to 10 hold the digits 0 to 9, so page n shows digit n-1.
     */
    public void cargarNumeros() {
        numeros = new ArrayList<>();
        numeros.add(0, "--");
        numeros.add(1,"0");
        numeros.add(2, "1");
        numeros.add(3, "2");
        numeros.add(4, "3");
        numeros.add(5, "4");
        numeros.add(6, "5");
        numeros.add(7, "6");
        numeros.add(8, "7");
        numeros.add(9, "8");
        numeros.add(10,"9");
    }
    /**
     * Builds the fade-in (1000 ms after a 200 ms delay) and fade-out (200 ms after a 1000 ms
     * delay). fillAfter keeps the final alpha once each one ends.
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
     * Missing keys read as 0, so a first run shows zero medals and yapasado 0 means the level has
     * not been cleared yet.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences= getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro=sharedPreferences.getInt("medallaOroT",0);
        plata=sharedPreferences.getInt("medallaPlataT",0);
        bronse=sharedPreferences.getInt("medallaBronseT",0);
        yapasado=sharedPreferences.getInt("nivel18",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }
    /**
     * commit writes synchronously, so a CargarMedallas call right after it reads the new values.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences= getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel18",yapasado);
        editor.commit();
    }
    /**
     * Both answer views run the same fade-in instance, and its listener puts respu into respuesta1
     * when the fade starts.
     */
    public void ApareceTexto(final String respu){
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta1.setText(respu);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta1.startAnimation(alphaAnimationIn);
        respuesta2.startAnimation(alphaAnimationIn);
    }
    /**
     * Fades both answer views out with the shared fade-out animation; its listener does nothing.
     */
    public void DesapareceTexto(){
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        respuesta1.startAnimation(alphaAnimationOut);
        respuesta2.startAnimation(alphaAnimationOut);
    }
    /**
     * Example: if both pagers are correct on the first try, calificacion is 3, so gold is added
     * and yapasado becomes 1. After one miss it is 2, giving silver; after two or more misses it
     * is 1 or below, giving bronze.
     */
    public void Verifica1(View v) {
        AnimacionSmallBang(v);
        if(resultado1&&resultado2){
            // Medals are awarded and saved only on the first clear; later clears skip straight to
            // the victory dialog.
            if(yapasado==0){
                if (calificacion>2){
                    oro++;
                    yapasado=1;
                }else if(calificacion>1){
                    plata++;
                    yapasado=2;
                }else{
                    bronse++;
                    yapasado=3;
                }
                // Save first, then reload so the on-screen totals reflect the new medal.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Each failed check lowers the grade with no floor, so repeated misses can drive it
            // below zero, which still falls into the bronze branch.
            calificacion--;
            RespuestaEquivocada();
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        int colors[] = {
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)
        };

        smallBang.setColors(colors);
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }
        });
    }
    /**
     * Stores the fixed value 19 under "nivelesPasados" in the "Niveles" preferences, overwriting
     * whatever value was there before.
     */
    public void PasarNivel() {
        SharedPreferences sharedPreferences= getSharedPreferences("Niveles",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("nivelesPasados",19);
        editor.commit();
        //Siguiente Nivel
    }
    /**
     * The dialog cannot be cancelled, so the player must pick a button. The positive button opens
     * Nivel19 and closes this screen; the negative one just closes it.
     */
    public void DialogoVictoria(){
        Dialog dialogo=new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn=dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel19));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Nivel18.this,Nivel19.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });
        Button bmp=dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                finish();
            }
        });
        dialogo.show();
    }
    /**
     * Shakes all sixteen number views by passing two shared animations back and forth between
     * them. contador is reset here so each wrong answer starts a fresh shake.
     */
    public void RespuestaEquivocada(){
        contador=0;
        final TextView tvN18_num1=findViewById(R.id.tvN18_num1);
        final TextView tvN18_num2=findViewById(R.id.tvN18_num2);
        final TextView tvN18_num3=findViewById(R.id.tvN18_num3);
        final TextView tvN18_num4=findViewById(R.id.tvN18_num4);
        final TextView tvN18_num5=findViewById(R.id.tvN18_num5);
        final TextView tvN18_num6=findViewById(R.id.tvN18_num6);
        final TextView tvN18_num7=findViewById(R.id.tvN18_num7);
        final TextView tvN18_num8=findViewById(R.id.tvN18_num8);
        final TextView tvN18_num9=findViewById(R.id.tvN18_num9);
        final TextView tvN18_num10=findViewById(R.id.tvN18_num10);
        final TextView tvN18_num11=findViewById(R.id.tvN18_num11);
        final TextView tvN18_num12=findViewById(R.id.tvN18_num12);
        final TextView tvN18_num13=findViewById(R.id.tvN18_num13);
        final TextView tvN18_num14=findViewById(R.id.tvN18_num14);
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();
        // Each end handler restarts the views with the opposite direction, swapping left and
        // right. The relay goes on only while contador is below 8, which bounds how long the shake
        // lasts.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8){
                    tvN18_num1.startAnimation(MovimientoIzquierda);
                    tvN18_num2.startAnimation(MovimientoDerecha);
                    tvN18_num3.startAnimation(MovimientoIzquierda);
                    tvN18_num4.startAnimation(MovimientoDerecha);
                    tvN18_num5.startAnimation(MovimientoIzquierda);
                    tvN18_num6.startAnimation(MovimientoDerecha);
                    tvN18_num7.startAnimation(MovimientoIzquierda);
                    tvN18_num8.startAnimation(MovimientoDerecha);
                    tvN18_num9.startAnimation(MovimientoIzquierda);
                    tvN18_num10.startAnimation(MovimientoDerecha);
                    tvN18_num11.startAnimation(MovimientoIzquierda);
                    tvN18_num12.startAnimation(MovimientoDerecha);
                    tvN18_num13.startAnimation(MovimientoIzquierda);
                    tvN18_num14.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoIzquierda);
                    respuesta2.startAnimation(MovimientoDerecha);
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
                if(contador<8){
                    tvN18_num1.startAnimation(MovimientoDerecha);
                    tvN18_num2.startAnimation(MovimientoIzquierda);
                    tvN18_num3.startAnimation(MovimientoDerecha);
                    tvN18_num4.startAnimation(MovimientoIzquierda);
                    tvN18_num5.startAnimation(MovimientoDerecha);
                    tvN18_num6.startAnimation(MovimientoIzquierda);
                    tvN18_num7.startAnimation(MovimientoDerecha);
                    tvN18_num8.startAnimation(MovimientoIzquierda);
                    tvN18_num9.startAnimation(MovimientoDerecha);
                    tvN18_num10.startAnimation(MovimientoIzquierda);
                    tvN18_num11.startAnimation(MovimientoDerecha);
                    tvN18_num12.startAnimation(MovimientoIzquierda);
                    tvN18_num13.startAnimation(MovimientoDerecha);
                    tvN18_num14.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The first round alternates directions view by view, so neighbouring views move in
        // opposite directions.
        tvN18_num1.startAnimation(MovimientoIzquierda);
        tvN18_num2.startAnimation(MovimientoDerecha);
        tvN18_num3.startAnimation(MovimientoIzquierda);
        tvN18_num4.startAnimation(MovimientoDerecha);
        tvN18_num5.startAnimation(MovimientoIzquierda);
        tvN18_num6.startAnimation(MovimientoDerecha);
        tvN18_num7.startAnimation(MovimientoIzquierda);
        tvN18_num8.startAnimation(MovimientoDerecha);
        tvN18_num9.startAnimation(MovimientoIzquierda);
        tvN18_num10.startAnimation(MovimientoDerecha);
        tvN18_num11.startAnimation(MovimientoIzquierda);
        tvN18_num12.startAnimation(MovimientoDerecha);
        tvN18_num13.startAnimation(MovimientoIzquierda);
        tvN18_num14.startAnimation(MovimientoDerecha);
        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);
    }
    /**
     * Loads a new interstitial on every press and shows it from onAdLoaded once it is ready. The
     * help dialog is shown at once, without waiting for the ad.
     */
    public void Ayuda(View v){
        String nombreAyuda="ayuda18";
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        final Dialog dialogo=new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel18));
        Button bsn=dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });
        dialogo.show();
        SharedPreferences sharedPreferences= getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel=sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas=sharedPreferences.getInt("ayudaT",0);
        // The per-level flag "ayuda18" ensures the global "ayudaT" total rises only on the first
        // help request for this level; later presses leave both values as they are.
        if(nivel==0){
            sharedPreferences= getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }
    /**
     * Supplies the pages for one pager. Each page is built by FragmentNumber.newInstance from its
     * position and the shared label list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;ArrayList<String> nums;
        public MyPagerAdapter(FragmentManager fm,int num,ArrayList<String> nums) {
            super(fm);
            this.num=num;this.nums=nums;
        }
        @Override
        public Fragment getItem(int position) {
            return FragmentNumber.newInstance(position,nums);
        }
        @Override
        public int getCount() {
            // Fixed at 11 to match the size of numeros, so every page index has a label.
            return 11;
        }
    }
}
