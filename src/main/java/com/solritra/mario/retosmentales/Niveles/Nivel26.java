/*
 * Runs a number puzzle level where the player scrolls two pagers of digits to form a two-digit
 * answer and taps a button to check it. Each pager's scroll listener copies the chosen entry of
 * the shared numeros list into its answer label. It also sets a flag that is true only on the
 * expected page. Verifica1 reads both flags: a correct answer awards one medal per level in the
 * "MedallasT" preferences, unlocks the next level and shows a victory dialog, while a wrong one
 * lowers the grade and shakes the puzzle views. A help button keeps blinking between the level
 * name and "Ayuda", and Ayuda shows a hint dialog and an interstitial ad and records the first use
 * in the "AyudasT" preferences.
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
import android.widget.ImageView;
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

public class Nivel26 extends AppCompatActivity {

/**
 * Two adapters over the same list, one per pager, each producing 11 pages.
 */
private MyPagerAdapter adapter1,adapter2;
private ViewPager viewPager1,viewPager2;
/**
 * Medal totals are read from and written back to preferences; calificacion is the grade for this
 * attempt, starting at 3 and dropping by one for each wrong check.
 */
private int oro,plata,bronse,calificacion;
/**
 * Page positions last seen by each pager's scroll listener, used directly as indices into numeros.
 */
int num1,num2;
private TextView respuesta1,respuesta2;
private ArrayList<String> numeros;
private TextView totalOro,totalPlata,totalBronse;
private Button btnResultado;
/**
 * Each is true only while its pager sits on the expected page; both must be true for Verifica1 to
 * accept the answer.
 */
private  boolean resultado1,resultado2;
    private Button ayuda;
    /**
     * Decides which text the help button shows next; flipped at the end of every fade-out.
     */
    private boolean tit;
    private String nombre_nivel;
    /**
     * Medal already earned on this level: 0 none, 1 gold, 2 silver, 3 bronze; any nonzero value
     * blocks a second award.
     */
    private int yapasado;
    private AlphaAnimation alphaAnimationIn,alphaAnimationOut;
    private SmallBang smallBang;
    /**
     * Preference key under which yapasado is stored alongside the medal totals.
     */
    private static final String NIVEL="nivel26";
/**
 * Counts shake animation starts in RespuestaEquivocada and is reset there on each wrong answer.
 */
int contador;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel26);
        // SmallBang is attached to this activity's window so AnimacionSmallBang can draw its burst
        // over whatever view was tapped.
        smallBang=SmallBang.attach2Window(this);
        IniciarEfectoLetras();
        ayuda=findViewById(R.id.btn_titulo26);
        // The layout's label is saved before the blink loop starts, because the loop overwrites
        // the button text with "Ayuda".
        nombre_nivel=ayuda.getText().toString();
        tit=false;
        final Animation Aparecer= AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer= AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        // Aparecer and Desaparecer start each other from their end callbacks, so the help button
        // keeps fading in and out for as long as the activity runs.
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
                // name, and they keep alternating.
                if(tit==true ){
                    ayuda.setText(nombre_nivel);
                }else {
                    ayuda.setText("Ayuda");
                }
                tit= !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ayuda.startAnimation(Aparecer);
        respuesta1=findViewById(R.id.tvN26_num6);
        respuesta2=findViewById(R.id.tvN26_num7);
        totalOro =findViewById(R.id.tv_orosNivel26);
        totalPlata =findViewById(R.id.tv_platasNivel26);
        totalBronse =findViewById(R.id.tv_bronseNivel26);
        num1=0;
        num2=0;
        btnResultado=findViewById(R.id.btn_respuestaNvl26);
        // numeros must exist before the adapters are built, since both receive the list.
        cargarNumeros();

        viewPager1=findViewById(R.id.vp_Nvl26_1);
        adapter1=new MyPagerAdapter(getSupportFragmentManager(),1,numeros);
        viewPager1.setAdapter(adapter1);
        viewPager2=findViewById(R.id.vp_Nvl26_2);
        adapter2=new MyPagerAdapter(getSupportFragmentManager(),2,numeros);
        viewPager2.setAdapter(adapter2);
        // onPageScrolled fires repeatedly during a drag with the index of the leftmost visible
        // page; the stored position changes only when that index differs, so the label follows the
        // pager as soon as a new page becomes leftmost.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
             // Index 2 of numeros is "1", the correct first digit
             if(position>num1){
                 num1=position;
                 // Page 0 holds the "--" placeholder, so it is shown as "?" instead; scrolling to
                 // position 3, for example, shows numeros.get(3), "2", and clears resultado1.
                 if(num1==0)
                     respuesta1.setText("?");
                 else
                    respuesta1.setText(numeros.get(num1));
                 if(num1==2){
                    resultado1=true;
                 }
                 else
                     resultado1=false;
             }
             else if(position<num1){
                 // Scrolling back left takes the same steps, so returning from page 3 to page 2
                 // shows "1" and sets resultado1 again.
                 num1=position;
                 if(num1==0)
                     respuesta1.setText("?");
                 else
                     respuesta1.setText(numeros.get(num1));
                 if(num1==2){
                     resultado1=true;
                 }
                 else
                     resultado1=false;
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
                 // Index 5 of numeros is "4", the correct second digit
                 if(position>num2){
                     num2=position;
                     // Same placeholder handling as the first pager; position 5 is the only one
                     // that sets resultado2.
                     if(num2==0)
                         respuesta2.setText("?");
                     else {
                         respuesta2.setText(numeros.get(num2));
                     }
                     if(num2==5){
                         resultado2=true;
                     }
                     else
                         resultado2=false;
                 }
                 else if(position<num2){
                     num2=position;
                     if(num2==0)
                         respuesta2.setText("?");
                     else {
                         respuesta2.setText(numeros.get(num2));
                     }
                     if(num2==5){
                         resultado2=true;
                     }
                     else
                         resultado2=false;
                 }
             }

             @Override
             public void onPageSelected(int position) {

             }

             @Override
             public void onPageScrollStateChanged(int state) {

             }
         });
        // Both flags start false, so checking before any scroll counts as a wrong answer.
        resultado1=false;
        resultado2=false;
        // Grade starts at gold level; each wrong check before the correct one lowers it.
        calificacion=3;
        // Loads yapasado as well as the totals, so Verifica1 knows whether this level's medal was
        // already given.
        CargarMedallas();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Labels start at "?" to match page 0 of each pager.
        respuesta1.setText("?");
        respuesta2.setText("?");
    }


    /**
     * Builds the 11 entries the pagers page through: index 0 is the "--" placeholder and index n+1
     * holds digit n, so digit 7 sits at index 8. The size matches the adapter's fixed count of 11.
     */
    public void cargarNumeros(){
        numeros= new ArrayList<String>();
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
    public  void IniciarEfectoLetras(){
        // Fade-in runs 1000 ms after a 200 ms delay, fade-out runs 200 ms after a 1000 ms delay,
        // and setFillAfter keeps each one's final alpha once it ends.
        alphaAnimationIn=new AlphaAnimation(0.0f,1.0f);
        alphaAnimationOut=new AlphaAnimation(1.0f,0.0f);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    public void CargarMedallas(){
        // Reads the same "MedallasT" file and keys that GuardarDatos writes, so calling it after a
        // save refreshes the three medal labels.
        SharedPreferences sharedPreferences=getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro=sharedPreferences.getInt("medallaOroT",0);
        plata=sharedPreferences.getInt("medallaPlataT",0);
        bronse=sharedPreferences.getInt("medallaBronseT",0);
        // Stays 0 while the level has never been passed.
        yapasado=sharedPreferences.getInt(NIVEL,0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }
    public void GuardarDatos(){
        SharedPreferences sharedPreferences=getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt(NIVEL,yapasado);
        // commit writes synchronously, so the values are stored before CargarMedallas reads them
        // back right afterwards.
        editor.commit();
    }
    public void Verifica1(View v){
        AnimacionSmallBang(v);
            // Grade to medal: calificacion 3 (no wrong checks) gives gold, 2 (one wrong) gives
            // silver, 1 or lower gives bronze; two wrong checks drop it from 3 to 1, so a later
            // correct answer earns bronze.
            if(resultado1==true && resultado2==true){
                // Medals, saving and the level unlock happen only on the first pass; replays go
                // straight to the victory dialog.
                if(yapasado==0) {
                    if (calificacion > 2) {
                        oro++;
                        yapasado=1;
                    } else if (calificacion > 1) {
                        plata++;
                        yapasado=2;
                    } else {
                        bronse++;
                        yapasado=3;
                    }
                    GuardarDatos();
                    CargarMedallas();
                    PasarNivel();
                }
                DialogoVictoria();
            }
            else{
                // Can fall below 1 after repeated mistakes; any value of 1 or less still maps to
                // bronze.
                calificacion--;
               RespuestaEquivocada();
            }


    }
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        // Colors are resolved from resources on every tap and handed to SmallBang before the burst
        // on the tapped view.
        int colores[]={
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
            public void onAnimationEnd() {

            }
        });
    }


    /**
     * Writes 27 under "nivelesPasados" in the "Niveles" file, whatever value was stored there
     * before.
     */
    public void PasarNivel(){
        SharedPreferences sharedPreferences=getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("nivelesPasados",27);
        editor.commit();
    }
    public void DialogoVictoria(){
        // Not cancelable, so back presses and outside taps cannot dismiss it; the player must pick
        // a button, and both buttons finish this activity.
        final Dialog dialogo=new Dialog(Nivel26.this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn=dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel27));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Nivel27 before finishing, so the next level replaces this one on screen.
                Intent intent=new Intent(Nivel26.this,Nivel27.class);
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
    public void RespuestaEquivocada(){
        // Reset so every wrong answer gets a full shake rather than continuing an earlier count.
        contador=0;
        final TextView tvN26_num1=findViewById(R.id.tvN26_num1);
        final TextView tvN26_num2=findViewById(R.id.tvN26_num2);
        final ImageView ivN26_num3=findViewById(R.id.ivN26_num3);
        final ImageView ivN26_num4=findViewById(R.id.ivN26_num4);
        final TextView  tvN26_num5=findViewById(R.id.tvN26_num5);
        final Animation MovimientoIzquierda= AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha= AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();
        // The two animations restart each other from their end callbacks, swapping direction on
        // every view each time; every start callback increments contador, and once it reaches 8
        // neither end callback restarts anything, so the shake stops.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8) {
                    tvN26_num1.startAnimation(MovimientoIzquierda);
                    tvN26_num2.startAnimation(MovimientoDerecha);
                    ivN26_num3.startAnimation(MovimientoIzquierda);
                    ivN26_num4.startAnimation(MovimientoDerecha);
                    tvN26_num5.startAnimation(MovimientoIzquierda);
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
                if(contador<8) {
                    tvN26_num1.startAnimation(MovimientoDerecha);
                    tvN26_num2.startAnimation(MovimientoIzquierda);
                    ivN26_num3.startAnimation(MovimientoDerecha);
                    ivN26_num4.startAnimation(MovimientoIzquierda);
                    tvN26_num5.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoIzquierda);
                    respuesta2.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Neighbouring views get opposite directions, so alternate views move apart while shaking.
        tvN26_num1.startAnimation(MovimientoIzquierda);
        tvN26_num2.startAnimation(MovimientoDerecha);
        ivN26_num3.startAnimation(MovimientoIzquierda);
        ivN26_num4.startAnimation(MovimientoDerecha);
        tvN26_num5.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoDerecha);
        respuesta2.startAnimation(MovimientoIzquierda);
    }
    public void Ayuda(View v){
        String nombreAyuda="ayuda26";
        // A new interstitial is created and loaded on every call and shown from onAdLoaded, so it
        // may appear over the hint dialog once loading finishes.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        final Dialog dialogo=new Dialog(Nivel26.this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel26));
        Button bsn=dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });
        dialogo.show();

        // Counts help use once per level: the "ayuda26" flag marks this level and "ayudaT" holds
        // the total. Example: with ayudaT at 4, the first help here sets the flag to 1 and ayudaT
        // to 5; later requests leave both unchanged.
        SharedPreferences sharedPreferences=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel=sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas=sharedPreferences.getInt("ayudaT",0);
        if (nivel==0){
            sharedPreferences=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas=totalayudas+1;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }

    /**
     * Creates each page from its position and the shared list; num records which pager (1 or 2)
     * the adapter was built for.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
            public int num;
            ArrayList<String> numeros;

            public MyPagerAdapter(FragmentManager fm,int num,ArrayList<String> nums) {
                super(fm);
                this.num=num;
                numeros=nums;
            }
            @Override
            public Fragment getItem(int position) {
                return FragmentNumber.newInstance(position,numeros);
            }

            @Override
            public int getCount() {
                // Fixed at 11 to match the number of entries cargarNumeros puts in numeros.
                return 11;
            }
        }
    }
