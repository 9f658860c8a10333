/*
 * Runs one puzzle level in which the player swipes a pager of digit pages to fill the answer slot,
 * then presses a check button that grades the attempt. The pager listener stores the chosen page
 * in num1 and whether it is the winning page in resultado1, and Verifica1 reads that flag. Each
 * wrong check lowers calificacion, which picks gold, silver or bronze when the level is first
 * solved. Medal totals and the solved flag are loaded into fields by CargarMedallas and written
 * back by GuardarDatos in the "MedallasT" preferences, and PasarNivel records progress in
 * "Niveles". A help dialog also counts, once per level, that help was used.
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

public class Nivel24 extends AppCompatActivity {
    //Variables cargar las animaciones de las letras
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    /**
     * Selects which text the blinking title shows next: false means the next swap writes "Ayuda",
     * true means it writes the level name.
     */
    private boolean tit;

    //Variables del mensaje de Victoria
    private String nombre_nivel;

    //Variables para cargar las medallas
    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;
    /**
     * yapasado is 0 while the level is unsolved, otherwise 1, 2 or 3 for the gold, silver or
     * bronze medal earned.
     */
    private int oro, plata, bronse, yapasado;
    /**
     * Starts at 3 and drops by one on each wrong check, so it can go to zero or below; only values
     * above 2 and above 1 are told apart.
     */
    private int calificacion;
    /**
     * True only while the pager rests on the winning page; Verifica1 reads nothing else to decide
     * victory.
     */
    private  boolean resultado1;
    private ArrayList<String> numeros;
    private ViewPager viewPager1;
    private TextView respuesta1;
    private MyPagerAdapter adapter1;
    private Button btnResultado;
    private Button ayuda;
    /**
     * Index of the pager page last reported, which is also the index into numeros of the digit
     * shown in respuesta1.
     */
    int num1;
    private SmallBang smallBang;

    //Publicidad
    InterstitialAd interstitialAd;

    /**
     * Counts animation starts during the wrong-answer shake; RespuestaEquivocada resets it, and
     * the shake stops chaining once it reaches 8.
     */
    int contador;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel24);

        //Se inicializa la Bansa
        smallBang = SmallBang.attach2Window(this);

        //Cargar las Animaciones de las letras
        this.IniciarEfectoLetras();

        //Obtener el texto del boton Titulo
        ayuda= findViewById(R.id.btn_titulo24);
        // Read before any swap so the level name can be restored after the title shows "Ayuda".
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();

        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // Aparecer and Desaparecer start each other from their end callbacks, so the title fades
        // in and out without end.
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
                // Each fade-out swaps the text: the first swap shows "Ayuda" because tit starts
                // false, the next shows the level name, and so on.
                if (tit){
                    ayuda.setText(nombre_nivel);
                }
                else {
                    ayuda.setText("Ayuda");
                }
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ayuda.startAnimation(Aparecer);


        //Referencia de los objetos
        respuesta1 = findViewById(R.id.tvN24_num9);
        totalOro = findViewById(R.id.tv_orosNivel24);
        totalPlata = findViewById(R.id.tv_platasNivel24);
        totalBronse = findViewById(R.id.tv_bronseNivel24);
        num1 = 0;
        btnResultado = findViewById(R.id.btn_respuestaNvl24);

        //Generador de Nivel(Numero del 0 al 9)
        this.cargarNumeros();
        // cargarNumeros must run before this adapter is built, because the list is passed to it
        // and read by the page listener.
        viewPager1 = findViewById(R.id.vp_Nvl24_1);
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(),1,numeros);
        viewPager1.setAdapter(adapter1);
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // num1 takes the page the pager reports, also after a jump across several pages. It
                // is always a valid index into numeros (0..10), because the pager has 11 pages.
                if (position > num1) {
                    num1=position;
                    // Page 0 holds the placeholder "--", so the answer slot shows "?" instead of
                    // it.
                    if (num1==0){
                        respuesta1.setText("?");
                    }
                    else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    // Page 8 holds "7" (numeros.get(8)), which is the only value that makes the
                    // answer count as correct.
                    if (num1==8){
                        resultado1 = true;
                    }
                    else {
                        resultado1 = false;
                    }

                }

                else if (position < num1) {
                    num1=position;
                    if (num1==0){
                        respuesta1.setText("?");
                    }
                    else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    if (num1==8){
                        resultado1 = true;
                    }
                    else {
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
        // Set after the listener is attached; it stays false until the first scroll, so pressing
        // check without swiping is a wrong answer.
        resultado1 =  false;

        //Cargar las medallas Obtenidas
        calificacion = 3;
        // Needs the three medal TextViews found above, since it writes the stored totals into
        // them.
        this.CargarMedallas();

        //Carga de IDS de AdMod Banners
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Shows the same "?" the listener uses for page 0, which is where the pager starts.
        respuesta1.setText("?");
    }
    //Cargar los Numeros
    public void cargarNumeros(){
        // Eleven entries matching the eleven pager pages: index 0 is the placeholder and index i+1
        // holds the digit i.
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

    //Iniciar efecto de letras
    public void IniciarEfectoLetras(){
        // Fade in goes from transparent to opaque over 1000 ms after a 200 ms delay; fade out goes
        // back over 200 ms after 1000 ms, and fillAfter keeps the final alpha once each ends.
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    //Cargar las medallas
    public void CargarMedallas(){
        SharedPreferences sharedPreferences =
                getSharedPreferences("MedallasT", Context.MODE_PRIVATE);

        // Missing keys read as 0, so on a first run all totals show 0 and the level counts as
        // unsolved.
        oro = sharedPreferences.getInt("medallaOroT",0);
        plata = sharedPreferences.getInt("medallaPlataT",0);
        bronse = sharedPreferences.getInt("medallaBronseT",0);

        yapasado = sharedPreferences.getInt("nivel24",0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    //Guardar las medallas
    public void GuardarDatos(){
        SharedPreferences sharedPreferences =
                getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);

        editor.putInt("nivel24", yapasado);


        // commit writes synchronously, so the following CargarMedallas in Verifica1 reads the new
        // values.
        editor.commit();
    }

    //Checar si la respuesta es correcta
    public void Verifica1(View v){
        AnimacionSmallBang(v);
        if(resultado1){
            // A medal is awarded only on the first solve; on a later solve yapasado is nonzero and
            // only the victory dialog shows.
            if (yapasado == 0){
                // With calificacion 3 (no mistakes) the result is gold, with 2 (one mistake)
                // silver, and with 1 or less bronze.
                if (calificacion > 2) {
                    oro ++;
                    yapasado = 1;
                }
                else if (calificacion > 1) {
                    plata ++;
                    yapasado = 2;
                }
                else {
                    bronse ++;
                    yapasado = 3;

                }

                // Save, reload to refresh the on-screen totals, then mark progress; all three run
                // only on a first solve.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }

            DialogoVictoria();

        }

        else {
            // Only wrong answers lower the grade, so changing pages without pressing check costs
            // nothing.
            calificacion--;
            RespuestaEquivocada();

        }
    }

    //Animacion de la Bansa al hacer click en el boton de Verificar
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        // Five theme colors are read from resources on each press and handed to the burst before
        // it plays.
        int[] colors =new int[] {
                this.getResources().getColor(R.color.noRankingPrimaryDark),
                this.getResources().getColor(R.color.noRankingPrimary),
                this.getResources().getColor(R.color.noRankingPrimaryLight),
                this.getResources().getColor(R.color.colorAccentPrimary),
                this.getResources().getColor(R.color.colorAccentPrimaryLight)};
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

    //Pasar al Siguiente nivel
    public void PasarNivel(){
        SharedPreferences sharedPreferences =
                getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the fixed value 25, replacing whatever number was stored under this key before.
        editor.putInt("nivelesPasados", 25);
        editor.commit();
    }

    //Cuadro de mensaje de Victoria
    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its two buttons, and both of them
        // finish this activity.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel25));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the next level before dismissing the dialog and finishing this screen, so
                // it replaces this one.
                Intent intent = new Intent(Nivel24.this, Nivel25.class);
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

    //Cargar Animacion de Resultado invalido
    public void RespuestaEquivocada(){
        // Reset on each wrong answer so a repeated mistake plays a full shake again.
        contador = 0;
        final TextView tvN24_num1 = findViewById(R.id.tvN24_num1);
        final TextView tvN24_num2 = findViewById(R.id.tvN24_num2);
        final TextView tvN24_num3 = findViewById(R.id.tvN24_num3);
        final TextView tvN24_num4 = findViewById(R.id.tvN24_num4);
        final TextView tvN24_num5 = findViewById(R.id.tvN24_num5);
        final TextView tvN24_num6 = findViewById(R.id.tvN24_num6);
        final TextView tvN24_num7 = findViewById(R.id.tvN24_num7);
        final TextView tvN24_num8 = findViewById(R.id.tvN24_num8);
        // The list skips num9, which is respuesta1, the answer slot; it joins the shake below.
        final TextView tvN24_num10 = findViewById(R.id.tvN24_num10);
        final TextView tvN24_num11= findViewById(R.id.tvN24_num11);
        final TextView tvN24_num12= findViewById(R.id.tvN24_num12);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();

        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // Each animation's end restarts every view with the other one, so neighboring views swing
        // in opposite directions and trade sides each round.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Every start bumps contador, so the chaining stops after a fixed number of starts
                // instead of looping.
                if(contador<8) {
                    tvN24_num1.startAnimation(MovimientoIzquierda);
                    tvN24_num2.startAnimation(MovimientoDerecha);
                    tvN24_num3.startAnimation(MovimientoIzquierda);
                    tvN24_num4.startAnimation(MovimientoDerecha);
                    tvN24_num5.startAnimation(MovimientoIzquierda);
                    tvN24_num6.startAnimation(MovimientoDerecha);
                    tvN24_num7.startAnimation(MovimientoIzquierda);
                    tvN24_num8.startAnimation(MovimientoDerecha);
                    tvN24_num10.startAnimation(MovimientoIzquierda);
                    tvN24_num11.startAnimation(MovimientoDerecha);
                    tvN24_num12.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoIzquierda);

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
                    tvN24_num1.startAnimation(MovimientoDerecha);
                    tvN24_num2.startAnimation(MovimientoIzquierda);
                    tvN24_num3.startAnimation(MovimientoDerecha);
                    tvN24_num4.startAnimation(MovimientoIzquierda);
                    tvN24_num5.startAnimation(MovimientoDerecha);
                    tvN24_num6.startAnimation(MovimientoIzquierda);
                    tvN24_num7.startAnimation(MovimientoDerecha);
                    tvN24_num8.startAnimation(MovimientoIzquierda);
                    tvN24_num10.startAnimation(MovimientoDerecha);
                    tvN24_num11.startAnimation(MovimientoIzquierda);
                    tvN24_num12.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoDerecha);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Odd views and the answer slot start with the left move and even views with the right
        // move; the listeners then keep swapping them.
        tvN24_num1.startAnimation(MovimientoIzquierda);
        tvN24_num2.startAnimation(MovimientoDerecha);
        tvN24_num3.startAnimation(MovimientoIzquierda);
        tvN24_num4.startAnimation(MovimientoDerecha);
        tvN24_num5.startAnimation(MovimientoIzquierda);
        tvN24_num6.startAnimation(MovimientoDerecha);
        tvN24_num7.startAnimation(MovimientoIzquierda);
        tvN24_num8.startAnimation(MovimientoDerecha);
        tvN24_num10.startAnimation(MovimientoIzquierda);
        tvN24_num11.startAnimation(MovimientoDerecha);
        tvN24_num12.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoIzquierda);
    }

    //Cuadro de mensaje de Ayuda
    public void Ayuda(View v){

        final String nombreAyuda = "ayuda24";

        // A new interstitial is built and requested on every press; the listener shows it as soon
        // as it loads, over or under the dialog.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });


        // The hint dialog opens at once, without waiting for the ad.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel24));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.show();

        SharedPreferences sharedPreferences =
                getSharedPreferences("AyudasT", Context.MODE_PRIVATE);

        int nivel = sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);

        // Help use is counted once per level: the first time, the "ayuda24" flag is set to 1 and
        // the shared total "ayudaT" goes up by one, and later presses change nothing.
        if (nivel == 0) {
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            editor.putInt("ayudaT", totalayudas + 1);
            editor.commit();
        }

    }

    //Generador de Nivel
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;
        ArrayList<String> nums;
        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num=num;
            this.nums=nums;
        }

        // Returns the fragment to display for a particular page.
        @Override
        public Fragment getItem(int position) {
            return FragmentNumber.newInstance(position,nums);
        }
        // Returns total number of pages.
        @Override
        public int getCount() {
            // Must equal numeros.size(), since page positions are used directly as indices into
            // that list.
            return 11;
        }
    }

}
