/*
 * Runs one puzzle level where the player scrolls two ViewPagers of number pages to fill two answer
 * slots. A scroll listener on each pager copies the picked string into its answer TextView and
 * sets that slot's correctness flag. Verifica1 checks both flags together. On the first correct
 * pass it awards one medal graded by the wrong tries before it, saves it, unlocks the next level
 * and shows a victory dialog; a wrong check lowers the grade and shakes the number grid. The help
 * button's label keeps fading between the level name and "Ayuda", and Ayuda shows a hint, loads an
 * interstitial ad and counts first use.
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

public class Nivel22 extends AppCompatActivity {

    /**
     * Answer slots that mirror each pager: "?" on page 0, otherwise the numeros entry at the
     * current page.
     */
    private TextView respuesta1;
    private TextView respuesta2;
    private       TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    /**
     * Grade for this attempt, set to 3 in onCreate and lowered by one on each wrong check; above 2
     * earns gold, above 1 silver, else bronze, so two wrong tries (3 to 1) give bronze.
     */
    private int calificacion;
    /**
     * True only while the first pager rests on page 2, which shows "1"; resultado2 is true only on
     * page 1 of the second pager, which shows "0".
     */
    private boolean resultado1;
    private boolean resultado2;
    /**
     * Medal totals are shared by all levels and are loaded from preferences; yapasado is 0 until
     * this level is passed, then 1, 2 or 3 for the medal won.
     */
    private int oro;
    private int plata;
    private int bronse;
    private int yapasado;

    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;

    private SmallBang smallBang;
    private Button btnResultado;

    /**
     * Page labels shared by both pagers: index 0 is "--" and index i holds the digit i-1.
     */
    private         ArrayList<String> numeros;
    private         ViewPager viewPager1;
    private         ViewPager viewPager2;
    private         MyPagerAdapter adapter1;
    private         MyPagerAdapter adapter2;
    /**
     * Last position each pager listener acted on, starting at page 0 so a scroll that stays there
     * changes nothing.
     */
    int num1;
    int num2;
    /**
     * Counts animation starts during the wrong-answer shake; the chain stops once it reaches 8.
     */
    int contador;
    //Animacion boton de ayuda
    private         boolean tit;
    private           Button ayuda;
    /**
     * The help button's original text, captured before the fade loop first replaces it, so it can
     * be restored.
     */
    private           String nombre_nivel;

    /**
     * A new ad object is built on every help press and replaces the one kept here.
     */
    InterstitialAd interstitialAd;

    /**
     * Order matters here: views must be looked up before CargarMedallas writes to them, and
     * numeros must be filled before the adapters receive it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel22);

        smallBang = SmallBang.attach2Window(this);
        //Animacion boton ayuda
        IniciarEfectoLetras();
        ayuda= findViewById(R.id.btn_titulo22);
        // Read before any animation runs, while the button still shows its layout text.
        nombre_nivel=ayuda.getText().toString();

        tit=false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
        // The two animations chain each other: the fade-in end starts the fade-out, and the
        // fade-out end swaps the label and starts the fade-in again, so the cycle never stops on
        // its own.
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
                // tit starts false, so the first swap shows "Ayuda", the next shows the level
                // name, and so on alternately.
                if(tit)ayuda.setText(nombre_nivel);
                else ayuda.setText("Ayuda");
                tit=!tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ayuda.startAnimation(Aparecer);


        respuesta1=findViewById(R.id.tvN22_num19);
        respuesta2=findViewById(R.id.tvN22_num20);

        totalOro=findViewById(R.id.tv_orosNivel22);
        totalPlata=findViewById(R.id.tv_platasNivel22);
        totalBronse=findViewById(R.id.tv_bronseNivel22);

        num1=0;
        num2=0;

        btnResultado=findViewById(R.id.btn_respuestaNvl22);

        // The list is passed by reference to both adapters, so it has to exist before they are
        // built.
        cargarNumeros();
        viewPager1 = findViewById(R.id.vp_Nvl22_1);
        // Both adapters share the one fragment manager and the same label list; the integer
        // argument is only stored.
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(),1,numeros);
        viewPager1.setAdapter(adapter1);

        viewPager2 = findViewById(R.id.vp_Nvl22_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(),2,numeros);
        viewPager2.setAdapter(adapter2);

        // onPageScrolled reports the leftmost visible page while dragging, so the slot updates
        // during the scroll rather than only after it settles.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // num1 takes the pager position, so a jump over several pages is followed at once.
                if(position>num1){
                    num1=position;
                    // Page 0 holds the "--" placeholder, shown as "?" to mark an empty slot.
                    if(num1==0) respuesta1.setText("?");
                    else respuesta1.setText(numeros.get(num1));
                    // Page 2 maps to "1", the value this slot needs.
                    if(num1==2) resultado1=true;
                    else resultado1=false;
                }
                else if(position<num1){
                    num1=position;
                    if(num1==0) respuesta1.setText("?");
                    else respuesta1.setText(numeros.get(num1));
                    if(num1==2) resultado1=true;
                    else resultado1=false;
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
                // Same tracking as the first pager, kept in num2.
                if(position>num2){
                    num2=position;
                    if(num2==0) respuesta2.setText("?");
                    else respuesta2.setText(numeros.get(num2));
                    // Page 1 maps to "0", the value the second slot needs.
                    if(num2==1) resultado2=true;
                    else resultado2=false;
                }
                else if(position<num2){
                    num2=position;
                    if(num2==0) respuesta2.setText("?");
                    else respuesta2.setText(numeros.get(num2));
                    if(num2==1) resultado2=true;
                    else resultado2=false;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Flags and grade are reset after listener setup so every attempt begins unsolved at the
        // top grade.
        resultado1=false;
        resultado2=false;
        calificacion=3;
        // Cargar las medallas alcanzadas
        CargarMedallas();

        // identifica el id del reproductor en la actividad
        AdView mAdView = findViewById(R.id.adView);
        // Construye las peticiones de anuncio normal
        AdRequest adRequest = new AdRequest.Builder().build();
        // carga la solicitud de anuncio en el reproductor
        mAdView.loadAd(adRequest);

        // Both pagers start on page 0, so the slots start empty.
        respuesta1.setText("?");
        respuesta2.setText("?");

    }

    /**
     * Builds the 11 labels that getCount relies on; for example page 3 shows "2" because each
     * index is one more than its digit.
     */
    public void cargarNumeros(){
        numeros = new ArrayList<String>();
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

    /**
     * Fade-in lasts 1000 ms after a 200 ms delay and fade-out lasts 200 ms after a 1000 ms delay;
     * fillAfter keeps the final alpha once each ends.
     */
    public void IniciarEfectoLetras(){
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
     * The totals use the shared "MedallasT" keys, while "nivel22" is this level's own pass marker;
     * absent keys read as 0. The three labels are refreshed from the values read.
     */
    public void CargarMedallas(){
        SharedPreferences preferences=getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro=preferences.getInt("medallaOroT", 0);
        plata=preferences.getInt("medallaPlataT", 0);
        bronse=preferences.getInt("medallaBronseT", 0);
        yapasado=preferences.getInt("nivel22", 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes the same four keys read by CargarMedallas; commit saves them synchronously before the
     * reload that follows.
     */
    public void GuardarDatos(){
        SharedPreferences preferences=getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel22", yapasado);
        editor.commit();
    }

    /**
     * Plays the burst on the tapped view first. A medal is awarded only when yapasado is 0, so
     * replaying a passed level shows the victory dialog with no new medal. For example, one wrong
     * try leaves calificacion at 2, so a correct check adds silver and stores 2.
     */
    public void Verifica1(View v){
        AnimacionSmallBang(v);
        if(resultado1==true && resultado2==true){
            if(yapasado==0){
                if(calificacion>2) { oro++; yapasado=1;}
                else if (calificacion > 1) {plata++; yapasado=2;}
                else{ bronse++; yapasado=3;}

                // Save then reload so the labels show the new total, then unlock the next level.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();

        }
        else{
            // The grade drops on every wrong check, with no lower bound; any value of 1 or less
            // still yields bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    /**
     * Colors the particle burst with five app colors and plays it centred on the given view; the
     * listener callbacks do nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        final int[] colors = {
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight),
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
     * Stores 23 under "nivelesPasados" in the "Niveles" preferences, replacing whatever value was
     * stored there.
     */
    public void PasarNivel(){
        SharedPreferences preferences=getSharedPreferences("Niveles", Context.MODE_PRIVATE); // Nos ayuda a realizar el cambio en el siguiente nivel
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("nivelesPasados",23);
        editor.commit();
    }

    /**
     * The dialog cannot be cancelled, so both of its buttons are the only way out, and both finish
     * this activity.
     */
    public void DialogoVictoria(){
        Dialog dialogo = new Dialog(Nivel22.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is labelled with the next level's title and opens Nivel23 before
        // finishing.
        bsn.setText(getResources().getString(R.string.TituloNivel23));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abre la siguiente actividad (Nivel 23)
                Intent intent = new Intent(Nivel22.this,Nivel23.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });

        Button bmp =  dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cierra el nivel
                dialogo.dismiss();
                finish();
            }
        });
        dialogo.show();
    }

    /**
     * Shakes the 21 number views plus both answer slots, with neighbouring views moving in
     * opposite directions. contador is reset here so each wrong answer gets a full shake.
     */
    public void RespuestaEquivocada(){
        contador=0;
        TextView tvN22_num1 = findViewById(R.id.tvN22_num1);
        TextView tvN22_num2 = findViewById(R.id.tvN22_num2);
        TextView tvN22_num3 = findViewById(R.id.tvN22_num3);
        TextView tvN22_num4 = findViewById(R.id.tvN22_num4);
        TextView tvN22_num5 = findViewById(R.id.tvN22_num5);
        TextView tvN22_num6 = findViewById(R.id.tvN22_num6);
        TextView tvN22_num7 = findViewById(R.id.tvN22_num7);
        TextView tvN22_num8 = findViewById(R.id.tvN22_num8);
        TextView tvN22_num9 = findViewById(R.id.tvN22_num9);
        TextView tvN22_num10 = findViewById(R.id.tvN22_num10);
        TextView tvN22_num11 = findViewById(R.id.tvN22_num11);
        TextView tvN22_num12 = findViewById(R.id.tvN22_num12);
        TextView tvN22_num13 = findViewById(R.id.tvN22_num13);
        TextView tvN22_num14 = findViewById(R.id.tvN22_num14);
        TextView tvN22_num15 = findViewById(R.id.tvN22_num15);
        TextView tvN22_num16 = findViewById(R.id.tvN22_num16);
        TextView tvN22_num17 = findViewById(R.id.tvN22_num17);
        TextView tvN22_num18 = findViewById(R.id.tvN22_num18);
        TextView tvN22_num21 = findViewById(R.id.tvN22_num21);
        TextView tvN22_num22 = findViewById(R.id.tvN22_num22);
        TextView tvN22_num23 = findViewById(R.id.tvN22_num23);


        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        Animation MovimientoDerecha = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();
        // Each animation's end restarts every view with the opposite direction, so the views swap
        // sides on each pass while contador is below 8.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8){
                    tvN22_num1.startAnimation(MovimientoIzquierda);
                    tvN22_num2.startAnimation(MovimientoDerecha);
                    tvN22_num3.startAnimation(MovimientoIzquierda);
                    tvN22_num4.startAnimation(MovimientoDerecha);
                    tvN22_num5.startAnimation(MovimientoIzquierda);
                    tvN22_num6.startAnimation(MovimientoDerecha);
                    tvN22_num7.startAnimation(MovimientoIzquierda);
                    tvN22_num8.startAnimation(MovimientoDerecha);
                    tvN22_num9.startAnimation(MovimientoIzquierda);
                    tvN22_num10.startAnimation(MovimientoDerecha);
                    tvN22_num11.startAnimation(MovimientoIzquierda);
                    tvN22_num12.startAnimation(MovimientoDerecha);
                    tvN22_num13.startAnimation(MovimientoIzquierda);
                    tvN22_num14.startAnimation(MovimientoDerecha);
                    tvN22_num15.startAnimation(MovimientoIzquierda);
                    tvN22_num16.startAnimation(MovimientoDerecha);
                    tvN22_num17.startAnimation(MovimientoIzquierda);
                    tvN22_num18.startAnimation(MovimientoDerecha);
                    tvN22_num21.startAnimation(MovimientoIzquierda);
                    tvN22_num22.startAnimation(MovimientoDerecha);
                    tvN22_num23.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoIzquierda);
                    respuesta2.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Mirror of the listener above: when this animation ends, each view starts the opposite
        // direction.
        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8){
                    tvN22_num1.startAnimation(MovimientoDerecha);
                    tvN22_num2.startAnimation(MovimientoIzquierda);
                    tvN22_num3.startAnimation(MovimientoDerecha);
                    tvN22_num4.startAnimation(MovimientoIzquierda);
                    tvN22_num5.startAnimation(MovimientoDerecha);
                    tvN22_num6.startAnimation(MovimientoIzquierda);
                    tvN22_num7.startAnimation(MovimientoDerecha);
                    tvN22_num8.startAnimation(MovimientoIzquierda);
                    tvN22_num9.startAnimation(MovimientoDerecha);
                    tvN22_num10.startAnimation(MovimientoIzquierda);
                    tvN22_num11.startAnimation(MovimientoDerecha);
                    tvN22_num12.startAnimation(MovimientoIzquierda);
                    tvN22_num13.startAnimation(MovimientoDerecha);
                    tvN22_num14.startAnimation(MovimientoIzquierda);
                    tvN22_num15.startAnimation(MovimientoDerecha);
                    tvN22_num16.startAnimation(MovimientoIzquierda);
                    tvN22_num17.startAnimation(MovimientoDerecha);
                    tvN22_num18.startAnimation(MovimientoIzquierda);
                    tvN22_num21.startAnimation(MovimientoDerecha);
                    tvN22_num22.startAnimation(MovimientoIzquierda);
                    tvN22_num23.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starts the first pass; the listeners above continue the chain from here.
        tvN22_num1.startAnimation(MovimientoIzquierda);
        tvN22_num2.startAnimation(MovimientoDerecha);
        tvN22_num3.startAnimation(MovimientoIzquierda);
        tvN22_num4.startAnimation(MovimientoDerecha);
        tvN22_num5.startAnimation(MovimientoIzquierda);
        tvN22_num6.startAnimation(MovimientoDerecha);
        tvN22_num7.startAnimation(MovimientoIzquierda);
        tvN22_num8.startAnimation(MovimientoDerecha);
        tvN22_num9.startAnimation(MovimientoIzquierda);
        tvN22_num10.startAnimation(MovimientoDerecha);
        tvN22_num11.startAnimation(MovimientoIzquierda);
        tvN22_num12.startAnimation(MovimientoDerecha);
        tvN22_num13.startAnimation(MovimientoIzquierda);
        tvN22_num14.startAnimation(MovimientoDerecha);
        tvN22_num15.startAnimation(MovimientoIzquierda);
        tvN22_num16.startAnimation(MovimientoDerecha);
        tvN22_num17.startAnimation(MovimientoIzquierda);
        tvN22_num18.startAnimation(MovimientoDerecha);
        tvN22_num21.startAnimation(MovimientoIzquierda);
        tvN22_num22.startAnimation(MovimientoDerecha);
        tvN22_num23.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);
    }

    /**
     * Opens the hint immediately, while the ad loads in the background and is shown only once
     * loaded.
     */
    public void Ayuda(View v){
        String nombreAyuda="ayuda22";

        // interstitialAd es la variable global
        // el id del anuncio lo toma de strings
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only after the load callback and only if the ad reports itself
                // loaded.
                if(interstitialAd.isLoaded()) interstitialAd.show();
            }
        });


        // Unlike the victory dialog, this one keeps the default cancelable setting, so it can also
        // be closed by touching outside it or pressing back.
        final Dialog dialogo = new Dialog(Nivel22.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel22));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cierra del mensaje
                dialogo.dismiss();
            }
        });

        dialogo.show();

        SharedPreferences preferences=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel=preferences.getInt(nombreAyuda, 0);
        int totalayudas=preferences.getInt("ayudaT", 0);
        // Only the first help press on this level counts: "ayuda22" becomes 1 and "ayudaT" rises
        // once, for example from 4 to 5, and later presses leave both unchanged.
        if(nivel==0){
            preferences=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }

    /**
     * Supplies pager pages from the shared label list; the fixed count of 11 matches the size of
     * numeros, so every page position has a label.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm,int num,ArrayList<String> nums) {
            super(fm);
            this.num = num;
            this.nums=nums;
        }

        @Override
        public Fragment getItem(int pos) {
            // Each page is built from its position and the shared label list.
            return FragmentNumber.newInstance(pos,nums);
        }

        @Override
        public int getCount() {
            return 11;
        }
    }
}
