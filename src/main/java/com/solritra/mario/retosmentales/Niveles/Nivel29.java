/*
 * Runs one puzzle level in which the player scrolls a pager of digits to choose an answer and then
 * checks it. Scrolling the pager copies the chosen digit into the answer label and sets whether it
 * is correct. The check routine uses that flag and a grade that each wrong attempt lowers. On the
 * first correct check it awards a gold, silver or bronze medal, saves the totals and records the
 * level as passed; a wrong check shakes the puzzle labels instead. A looping fade swaps the help
 * button text, and a separate help handler shows an ad and a hint dialog and counts the help use
 * once per level.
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

/**
 * Activity for level 29. Its fields carry state between the pager listener, the answer check and
 * the medal persistence, so they are read and written from several callbacks.
 */
public class Nivel29 extends AppCompatActivity {

    // Animación de los textos
    private AlphaAnimation alphaAnimationIn;
    /**
     * Together with alphaAnimationIn, this is built by IniciarEfectoLetras; the title loop in
     * onCreate uses the animations loaded from R.anim instead.
     */
    private AlphaAnimation alphaAnimationOut;
    /**
     * Counts start callbacks of the two shake animations during one wrong-answer sequence;
     * RespuestaEquivocada resets it to 0 so every error shakes again.
     */
    int contador;

    // SmallBang
    private SmallBang smallBang;

    // Mostrar la ayuda y modificar textos
    private Button ayuda;
    /**
     * Selects which text the help button gets on the next fade-out: true restores the level name,
     * false shows "Ayuda".
     */
    private boolean tit;

    // Nombre del Nivel
    private String nombre_nivel;

    // Medallas
    private int oro;
    private int plata;
    private int bronse;
    /**
     * Medal this level earned when first passed: 0 means not passed, 1 gold, 2 silver, 3 bronze.
     * Any nonzero value stops further medals being awarded.
     */
    private int yapasado;
    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    // Calificación del Nivel
    private int calificacion;

    // View pager
    private MyPagerAdapter adapter1;
    private ViewPager viewPager1;
    private TextView respuesta1;
    /**
     * Index of the pager page last seen in onPageScrolled; 0 is the "--" page.
     */
    int num1;
    /**
     * True only while the pager sits on index 5, which holds "4" in numeros; Verifica1 reads it.
     */
    private boolean resultado1;
    /**
     * Digit labels shown by the pager, also read by the scroll listener to fill the answer label,
     * so indexes here must match the pager positions.
     */
    private ArrayList<String> numeros;

    // Boton respuesta del nivel
    private Button btnResultado;

    /**
     * Preferences key under which this level's medal state (yapasado) is saved.
     */
    private static final String NIVEL = "nivel29";
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks up views in it.
        setContentView(R.layout.activity_nivel29);

        // Inicializar efecto SmallBang
        this.smallBang = SmallBang.attach2Window(this);

        IniciarEfectoLetras();
        ayuda = findViewById(R.id.btn_titulo29);

        // Keeps the button's original text so the fade loop can put it back after showing "Ayuda".
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        // Two chained animations form an endless loop: when Aparecer ends, Desaparecer starts, and
        // when Desaparecer ends, the text is swapped and Aparecer starts again.
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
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
                // The text changes only while the button has faded out. With tit starting false,
                // the first swap shows "Ayuda", the next one restores the level name, and so on.
                if(tit) {
                    ayuda.setText(nombre_nivel);
                }else {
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

        // The answer label has to be found before the pager listener can write to it.
        respuesta1 = findViewById(R.id.tvN29_num13);

        // Inicializar textView con medallas
        totalOro = findViewById(R.id.tv_orosNivel29);
        totalPlata = findViewById(R.id.tv_platasNivel29);
        totalBronse = findViewById(R.id.tv_bronseNivel29);
        // Matches the pager starting on page 0, so the first scroll callback only reacts once the
        // page index changes.
        num1 = 0;

        btnResultado = findViewById(R.id.btn_respuestaNvl29);

        // Cargar los números del ViewPager
        cargarNumeros();

        //Inicializar ViewPager
        viewPager1 = findViewById(R.id.vp_Nvl29_1);
        // cargarNumeros must already have run, since the adapter keeps a reference to numeros; the
        // num argument 1 is stored by the adapter.
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);
        // Only onPageScrolled is used; it compares position with num1, so the label and flag are
        // refreshed only when the reported page index changes.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Código para iterar entre los números
                if(position > num1){
                    num1=position;
                    if(num1 == 0){
                        respuesta1.setText("?");
                    }else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    if(num1 == 5){
                        resultado1 = true;
                    }else{
                        resultado1 = false;
                    }
                }else if(position < num1){
                    num1=position;
                    if(num1 == 0){
                        respuesta1.setText("?");
                    }else{
                        respuesta1.setText(numeros.get(num1));
                    }
                    if(num1 == 5){
                        resultado1= true;
                    }else{
                        resultado1= false;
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

        // No answer is correct until the pager reports page 5.
        resultado1 = false;
        // Starting grade. A gold medal needs no wrong answer.
        calificacion = 3;

        // The medal TextViews were found above, so CargarMedallas can fill them in; it also
        // reloads yapasado for this level.
        CargarMedallas();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Starts the answer label at "?", the same text the listener shows for page 0.
        respuesta1.setText("?");
    }

    // Método que sirve para cargar los números del viewPager
    public void cargarNumeros(){
        // Rebuilt on each call; index 0 holds "--" and indexes 1 to 10 hold "0" to "9", so each
        // page shows the digit one less than its index.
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

    // Método que se encarga del efecto del nombre del nivel en la tarjeta vomo desvanecerse
    //y aparecer
    public void IniciarEfectoLetras(){
        // Alpha goes from 0 to 1 for fading in and from 1 to 0 for fading out.
        alphaAnimationIn = new AlphaAnimation(0, 1);
        alphaAnimationOut = new AlphaAnimation(1, 0);

        // Fade-in lasts 1000 ms after a 200 ms delay; fade-out lasts 200 ms after a 1000 ms delay.
        // setFillAfter keeps the final alpha once each animation ends.
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    // Carga las medallas con valores guardados
    public  void CargarMedallas(){
        // Reads the shared medal totals with a default of 0, so a first run shows 0 for all three.
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);

        oro = prefs.getInt("medallaOroT",0);
        plata = prefs.getInt("medallaPlataT",0);
        bronse = prefs.getInt("medallaBronseT",0);
        yapasado = prefs.getInt(NIVEL, 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    // Guarda el valor de las medallas y si el nivel ha sido pasado
    public void GuardarDatos(){
        // Writes all three totals together with this level's state to the same store
        // CargarMedallas reads.
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editar = prefs.edit();

        editar.putInt("medallaOroT", oro);
        editar.putInt("medallaPlataT", plata);
        editar.putInt("medallaBronseT", bronse);
        editar.putInt(NIVEL, yapasado);

        // commit writes synchronously, so the values are stored before CargarMedallas reads them
        // back in Verifica1.
        editar.commit();
    }

    // Código que se relaciona con el viewpager
    public void Verifica1(View v){

        // The burst plays on the clicked view whether the answer is right or wrong.
        AnimacionSmallBang(v);

        if(resultado1){
            // A level that was already passed still shows the victory dialog but adds no medal and
            // does not save again.
            if(yapasado == 0){
                // calificacion starts at 3 and loses 1 per wrong check. With no errors it is 3
                // (gold), after one error 2 (silver), and after two or more 1 or less (bronze); it
                // can go below zero and still gives bronze.
                if(calificacion> 2){
                    oro +=1;
                    yapasado = 1;
                }else if(calificacion> 1){
                    plata +=1;
                    yapasado = 2;
                }else{
                    bronse +=1;
                    yapasado = 3;
                }
                GuardarDatos();
                CargarMedallas();
                // Runs only on the first pass, after the medal data has been saved.
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Lowers the grade that a later correct answer will be judged by.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    // Código que se ejecuta cuando se da click a algún boton y muesta la animación de SmallBang
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){

        // Five colours from resources tint the SmallBang particles.
        @ColorInt int[] colors = new int[5];
        colors[0] = getResources().getColor(R.color.noRankingPrimaryDark);
        colors[1] = getResources().getColor(R.color.noRankingPrimary);
        colors[2] = getResources().getColor(R.color.noRankingPrimaryLight);
        colors[3] = getResources().getColor(R.color.colorAccentPrimary);
        colors[4] = getResources().getColor(R.color.colorAccentPrimaryLight);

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

    // Se guarda cuántos niveles han sido pasados
    public void PasarNivel(){
        SharedPreferences prefs =
                getSharedPreferences("Niveles",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editar = prefs.edit();
        // Stores the fixed value 30, whatever value was saved before.
        editar.putInt("nivelesPasados", 30);
        editar.commit();
    }

    // Cuando se gana, se llama al dialogo
    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);


        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back, so the player has to pick one of its two
        // buttons.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel30));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Nivel30 and then finishes this activity, so back does not return to this
                // level.
                Intent intent = new Intent(Nivel29.this, Nivel30.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });

        // The other button only closes the dialog and this activity.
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

    // Cuando se equivoca de respuesta se hace lo sigiente
    public void RespuestaEquivocada(){
        // Starting at 0 lets each wrong answer run a full shake sequence again.
        contador = 0;
        final TextView tvN29_num1 = findViewById(R.id.tvN29_num1);
        final TextView tvN29_num2 = findViewById(R.id.tvN29_num2);
        final TextView tvN29_num3 = findViewById(R.id.tvN29_num3);
        final TextView tvN29_num4 = findViewById(R.id.tvN29_num4);
        final TextView tvN29_num5 = findViewById(R.id.tvN29_num5);
        final TextView tvN29_num6 = findViewById(R.id.tvN29_num6);
        final TextView tvN29_num7 = findViewById(R.id.tvN29_num7);
        final TextView tvN29_num8 = findViewById(R.id.tvN29_num8);
        // Id num13 is respuesta1, which is animated separately at the end of each round.
        final TextView tvN29_num10 = findViewById(R.id.tvN29_num10);
        final TextView tvN29_num11 = findViewById(R.id.tvN29_num11);
        final TextView tvN29_num12 = findViewById(R.id.tvN29_num12);
        final TextView tvN29_num14 = findViewById(R.id.tvN29_num14);
        final TextView tvN29_num15 = findViewById(R.id.tvN29_num15);
        final TextView tvN29_num16 = findViewById(R.id.tvN29_num16);
        final TextView tvN29_num17 = findViewById(R.id.tvN29_num17);

        //Elemento generico MovimientoIzquierda
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        // Elemento generico MovimientoDerecha
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();

        // Both Animation objects are shared by all sixteen labels, so a start callback fires for
        // each label and each one adds to contador.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // While contador is below 8, each end callback restarts every label with the
                // opposite direction, so the labels alternate left and right. Once the count
                // reaches 8, no more restarts happen and the shake stops.
                if (contador < 8) {
                    tvN29_num1.startAnimation(MovimientoIzquierda);
                    tvN29_num2.startAnimation(MovimientoDerecha);
                    tvN29_num3.startAnimation(MovimientoIzquierda);
                    tvN29_num4.startAnimation(MovimientoDerecha);
                    tvN29_num5.startAnimation(MovimientoIzquierda);
                    tvN29_num6.startAnimation(MovimientoDerecha);
                    tvN29_num7.startAnimation(MovimientoIzquierda);
                    tvN29_num8.startAnimation(MovimientoDerecha);
                    tvN29_num10.startAnimation(MovimientoIzquierda);
                    tvN29_num11.startAnimation(MovimientoDerecha);
                    tvN29_num12.startAnimation(MovimientoIzquierda);
                    tvN29_num14.startAnimation(MovimientoDerecha);
                    tvN29_num15.startAnimation(MovimientoIzquierda);
                    tvN29_num16.startAnimation(MovimientoDerecha);
                    tvN29_num17.startAnimation(MovimientoIzquierda);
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
                // Mirrors the MovimientoDerecha listener with the directions swapped.
                if (contador < 8) {

                    tvN29_num1.startAnimation(MovimientoDerecha);
                    tvN29_num2.startAnimation(MovimientoIzquierda);
                    tvN29_num3.startAnimation(MovimientoDerecha);
                    tvN29_num4.startAnimation(MovimientoIzquierda);
                    tvN29_num5.startAnimation(MovimientoDerecha);
                    tvN29_num6.startAnimation(MovimientoIzquierda);
                    tvN29_num7.startAnimation(MovimientoDerecha);
                    tvN29_num8.startAnimation(MovimientoIzquierda);
                    tvN29_num10.startAnimation(MovimientoDerecha);
                    tvN29_num11.startAnimation(MovimientoIzquierda);
                    tvN29_num12.startAnimation(MovimientoDerecha);
                    tvN29_num14.startAnimation(MovimientoIzquierda);
                    tvN29_num15.startAnimation(MovimientoDerecha);
                    tvN29_num16.startAnimation(MovimientoIzquierda);
                    tvN29_num17.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num1.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num2.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num3.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num4.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num5.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num6.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num7.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num8.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num10.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num11.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num12.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num14.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num15.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        tvN29_num16.startAnimation(MovimientoDerecha);
        // Agregar animacion del error de respuesta 1,3,5,7,9
        tvN29_num17.startAnimation(MovimientoIzquierda);
        // Agregar animacion del error de respuesta 2,4,6,8,10
        respuesta1.startAnimation(MovimientoDerecha);
    }

    /**
     * Builds one FragmentNumber per pager position from the shared digit list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public  int num;
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment gets its own index and the full list, so the index decides which
            // label the page shows.
            return FragmentNumber.newInstance(position, nums);
        }

        @Override
        public int getCount() {
            // Fixed at 11, the size of numeros; the scroll listener reads numeros.get(position),
            // so the count and the list size must stay equal.
            return 11;
        }
    }

    public void Ayuda (View v){
        String nombreAyuda = "ayuda29";

        // A new interstitial is built and loaded on every help request. It appears only from
        // onAdLoaded, so it shows up after loading ends, possibly on top of the help dialog.
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        // The help dialog is shown right away, without waiting for the ad.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);


        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel29));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each call to Ayuda builds a new dialog.
                dialogo.dismiss();
            }
        });

        dialogo.show();
        // Total de Ayudas Mostradas
        SharedPreferences prefs = getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
        // ayuda29 records whether help was already shown for this level; ayudaT is the total
        // across levels.
        int nivel = prefs.getInt(nombreAyuda, 0);
        int totalayudas = prefs.getInt("ayudaT", 0);
        // Only the first help request for this level increases the total. Example: if ayudaT is 4
        // and ayuda29 is 0, the total becomes 5 and ayuda29 becomes 1, so later requests leave the
        // total at 5.
        if(nivel == 0){
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt(nombreAyuda, 1);
            totalayudas += 1;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();

        }

    }

}
