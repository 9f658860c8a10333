/*
 * Runs one puzzle level where the player sets two digit wheels, each a ViewPager of 11 pages, and
 * checks the pair with a button. Page moves in each pager update num1 or num2, the matching answer
 * TextView and the resultado1 or resultado2 flag. Verifica1 reads both flags: on a first success
 * it awards a gold, silver or bronze medal by how many wrong checks came before, saves medal
 * totals and level progress in SharedPreferences and shows a victory dialog; on failure it lowers
 * calificacion and shakes the digits. The help button shows an interstitial ad and a help dialog
 * and counts help use once per level, while the same button's text fades endlessly between the
 * level name and "Ayuda".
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

public class Nivel21 extends AppCompatActivity {

    /**
     * Burst effect bound to this activity's window in onCreate and reused by AnimacionSmallBang on
     * every check press.
     */
    private SmallBang smallBang;

    //View Pager
    private ViewPager viewPager1;
    /**
     * Both adapters receive the same numeros list, so the page index in either pager is also an
     * index into numeros.
     */
    private MyPagerAdapter adapter1;
    private ViewPager viewPager2;
    private MyPagerAdapter adapter2;
    /**
     * Eleven labels indexed by page: index 0 holds the "--" placeholder and index k (1 to 10)
     * holds the digit k-1, so page 8 shows "7" and page 3 shows "2".
     */
    private ArrayList<String> numeros;
    /**
     * True only while the first pager's last handled page is 8; resultado2 works the same way for
     * page 3 on the second pager, and Verifica1 needs both to be true.
     */
    private boolean resultado1;
    private boolean resultado2;
    /**
     * Last page index handled by each pager's scroll listener; starting at 0 matches the pagers'
     * first page, so a listener does nothing until the page actually changes.
     */
    int num1;
    int num2;
    private TextView respuesta1;
    private TextView respuesta2;
    private Button btnResultado;

    /**
     * Starts at 3 and drops by one per wrong check; its value at the first correct check picks the
     * medal: above 2 is gold, 2 is silver, 1 or less is bronze. It has no lower bound, and any
     * value below 2 still yields bronze.
     */
    private int calificacion;
    /**
     * Medal totals across levels, read from the "MedallasT" preferences by CargarMedallas and
     * written back by GuardarDatos.
     */
    private int oro; private int plata; private int bronse;
    /**
     * yapasado stays 0 until this level is first solved, then holds 1, 2 or 3 for the gold, silver
     * or bronze medal earned; any nonzero value stops later solves from awarding again.
     */
    private TextView totalOro; private TextView totalPlata; private TextView totalBronse; private int yapasado;
    /**
     * Captured from the help button before the fade loop starts rewriting that button's text.
     */
    private String nombre_nivel;
    /**
     * Counts swing starts in RespuestaEquivocada, which resets it to 0 on each wrong answer.
     */
    int contador;

    /**
     * Recreated on every press in Ayuda.
     */
    InterstitialAd interstitialAd;

    /**
     * Wires views, pagers and listeners, then loads saved medals; CargarMedallas has to run after
     * the three totals TextViews are found, since it writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel21);

        smallBang = SmallBang.attach2Window(this);

        IniciarEfectoLetras();
        ayuda = findViewById(R.id.btn_titulo21);
        // Read before the fade loop swaps the text, so the real level name is kept for restoring
        // it later.
        nombre_nivel = ayuda.getText().toString();
        // With tit false, the first fade-out switches the text to "Ayuda"; the next one switches
        // it back, and so on.
        tit=false;
        Animation Aparecer = AnimationUtils.loadAnimation(Nivel21.this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(Nivel21.this, R.anim.desaparecer);
        Desaparecer.reset();

        // Aparecer and Desaparecer start each other when they end, so once started below the title
        // keeps fading in and out while the screen lives; the text changes only at the end of the
        // fade-out.
        Aparecer.setAnimationListener(new Animation.AnimationListener() { // Llama a los Listener para iniciar la animación deseada
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                ayuda.startAnimation(Desaparecer);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        Desaparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if (tit){
                    ayuda.setText(nombre_nivel);
                }else{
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

        //Resultados
        respuesta1 = findViewById(R.id.tvN21_num15);
        respuesta2 = findViewById(R.id.tvN21_num16);

        totalOro = findViewById(R.id.tv_orosNivel21);
        totalPlata = findViewById(R.id.tv_platasNivel21);
        totalBronse = findViewById(R.id.tv_bronseNivel21);

        num1 = 0;
        num2 = 0;

        //Boton
        btnResultado = findViewById(R.id.btn_respuestaNvl21);

        //View Pagers
        cargarNumeros();
        // cargarNumeros ran just above, so numeros is filled before either adapter receives it.
        viewPager1 = findViewById(R.id.vp_Nvl21_1);
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);

        viewPager2 = findViewById(R.id.vp_Nvl21_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(), 2, numeros);
        viewPager2.setAdapter(adapter2);

        // Acts in onPageScrolled only when the reported position differs from num1; both branches
        // then do the same work: store the position, set the answer text and recompute resultado1.
        // Example: reaching page 8 sets respuesta1 to numeros.get(8), "7", and resultado1 to true;
        // reaching page 0 shows "?" instead of the "--" label.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // num1 takes the page the pager reports, so it equals the page the wheel settles
                // on, also after a jump over several pages.
                if (position > num1){ //Deslizo hacia la derecha num++
                    num1=position;
                    if (num1 == 0){ //Entonces num = -- y mostramos ?

                        respuesta1.setText("?");

                    }else{ //Sino dejamos el valor que tiene num

                        respuesta1.setText(numeros.get(num1));

                    }
                    if (num1 == 8) {
                        resultado1 = true;
                    }else{
                        resultado1 = false;
                    }
                }else if (position < num1){ // Deslizo hacia la izquierda num--
                    num1=position;
                    if (num1 == 0){ //Entonces num = -- y mostramos ?
                        respuesta1.setText("?");
                    }else{ //Sino dejamos el valor que tiene num
                        respuesta1.setText(numeros.get(num1));
                    }
                    if (num1 == 8) {
                        resultado1 = true;
                    }else{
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

        // Same scheme as the first pager, for num2, respuesta2 and resultado2, with page 3 (label
        // "2") as the page that sets resultado2 to true.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position > num2){ //Deslizo hacia la derecha num++

                    num2=position;

                    if (num2 == 0){ //Entonces num = -- y mostramos ?

                        respuesta2.setText("?");

                    }else{ //Sino dejamos el valor que tiene num

                        respuesta2.setText(numeros.get(num2));

                    }

                    if (num2 == 3) {
                        resultado2 = true;
                    }else{
                        resultado2 = false;
                    }

                }else if (position < num2){ // Deslizo hacia la izquierda num--

                    num2=position;

                    if (num2 == 0){ //Entonces num = -- y mostramos ?

                        respuesta2.setText("?");

                    }else{ //Sino dejamos el valor que tiene num

                        respuesta2.setText(numeros.get(num2));

                    }

                    if (num2 == 3) {
                        resultado2 = true;
                    }else{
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

        // Every creation of the activity starts with both flags false and full marks, whatever
        // happened on an earlier visit.
        resultado1 = false;
        resultado2 = false;
        calificacion = 3;
        CargarMedallas();

        // Banner ad loaded with a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Both pagers start on page 0, whose answer text is "?".
        respuesta1.setText("?");
        respuesta2.setText("?");

    }

    /**
     * Builds a new list on each call; its 11 entries must stay in step with
     * MyPagerAdapter.getCount, since the listeners call numeros.get(position) for whatever page
     * they report.
     */
    public void cargarNumeros() {
        numeros = new ArrayList<String>();
        numeros.add(0, "--");
        numeros.add(1, "0");
        numeros.add(2, "1");
        numeros.add(3, "2");
        numeros.add(4, "3");
        numeros.add(5, "4");
        numeros.add(6, "5");
        numeros.add(7, "6");
        numeros.add(8, "7");
        numeros.add(9, "8");
        numeros.add(10, "9");
    }

    /**
     * Builds the two fade animations and stores them in the alpha fields; onCreate calls it before
     * starting the title loop.
     */
    public void IniciarEfectoLetras(){ // Lo inicializamos
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f); // Animación de entrada
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f); // Animación de salida

        alphaAnimationIn.setDuration(1000); //Tiempo de duración entrada
        alphaAnimationIn.setStartOffset(200); // Retraso entre salida y entrada
        alphaAnimationIn.setFillAfter(true); // Si queremos que se quede la animación una vez terminada

        alphaAnimationOut.setDuration(200); // Tiempo de duración salida
        alphaAnimationOut.setStartOffset(1000); // Retraso entre salida y entrada
        alphaAnimationOut.setFillAfter(true); // Si queremos que se quede la animación una vez terminada
    }

    /**
     * Reads the totals and this level's yapasado, with 0 as the default on a first run, and shows
     * the totals; Verifica1 calls it again after saving so the shown counts include a new medal.
     */
    public void CargarMedallas(){ // Si hay datos anteriores los muestra
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = prefs.getInt("medallaOroT", 0); //0 is the default value
        plata = prefs.getInt("medallaPlataT", 0); //0 is the default value
        bronse = prefs.getInt("medallaBronseT", 0); //0 is the default value
        yapasado = prefs.getInt("nivel21", 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes the three totals and yapasado in one editor, so they are stored together; commit()
     * writes synchronously, so CargarMedallas in Verifica1 reads back the new values.
     */
    public void GuardarDatos(){ // Guarda los datos actualizados
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel21", yapasado);
        editor.commit();
    }

    /**
     * Takes the pressed view, gives it the burst effect, then judges the two wheels from the flags
     * set by the pager listeners.
     */
    public void Verifica1(View v){ // Se pulsa el boton para verificar
        AnimacionSmallBang(v);
        if (resultado1 && resultado2){
            // Medals and progress change only while yapasado is 0; on a repeat solve the victory
            // dialog still opens but nothing is saved.
            if (yapasado == 0){
                // Example: one wrong check leaves calificacion at 2, so silver is added and
                // yapasado becomes 2; two or more wrong checks give bronze and 3.
                if (calificacion > 2){
                    oro++;
                    yapasado = 1;
                }else if (calificacion > 1){
                    plata++;
                    yapasado = 2;
                }else{
                    bronse++;
                    yapasado = 3;
                }
                GuardarDatos();
                // Save first, then reload, so the fields and the shown totals match what was
                // stored.
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Lowers the grade for a later success; the shake below does not reset the wheels.
            calificacion--;
            RespuestaEquivocada();
        }

    }

    /**
     * Sets five theme colors on the shared SmallBang and plays a burst on the given view; both
     * listener callbacks are empty, so nothing waits for the burst to finish.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){ // Animación del boton resultado al presionar

        int[] goldenColors = {
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};

        smallBang.setColors(goldenColors);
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
     * Stores 22 under "nivelesPasados" in the "Niveles" preferences, replacing any stored value;
     * Verifica1 calls it only on the first solve.
     */
    public void PasarNivel(){ // Guarda la información del próximo nivel
        SharedPreferences pre = this.getSharedPreferences("Niveles", MODE_PRIVATE);
        SharedPreferences.Editor editar = pre.edit();

        editar.putInt("nivelesPasados", 22);
        editar.commit();

    }

    /**
     * Builds a title-less dialog that back presses and outside taps cannot close; each button
     * dismisses it and finishes this activity, the positive one after starting Nivel22.
     */
    public void DialogoVictoria(){ // Muestra la pantalla Mensaje de Victoria
        final Dialog dialogo = new Dialog(Nivel21.this, R.style.Theme_Dialog_Translucent);


        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel22));

        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Nivel21.this, Nivel22.class);
                startActivity(intent);
                // Dismissing before finish() keeps the dialog window from staying attached to a
                // finishing activity.
                dialogo.dismiss();
                finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                finish();
            }
        });

        dialogo.show();
    }

    /**
     * Shakes the fourteen numbered digit views and both answer fields with two opposite
     * animations, alternating by view so neighbours move in opposite directions.
     */
    public void RespuestaEquivocada(){ // Animación respuesta equivocada
        // Reset for each wrong answer so a repeat miss gets a full shake.
        contador = 0;
        final TextView tvN21_num1;
        final TextView tvN21_num2;
        final TextView tvN21_num3;
        final TextView tvN21_num4;
        final TextView tvN21_num5;
        final TextView tvN21_num6;
        final TextView tvN21_num7;
        final TextView tvN21_num8;
        final TextView tvN21_num9;
        final TextView tvN21_num10;
        final TextView tvN21_num11;
        final TextView tvN21_num12;
        final TextView tvN21_num13;
        final TextView tvN21_num14;

        tvN21_num1 = findViewById(R.id.tvN21_num1);
        tvN21_num2 = findViewById(R.id.tvN21_num2);
        tvN21_num3 = findViewById(R.id.tvN21_num3);
        tvN21_num4 = findViewById(R.id.tvN21_num4);
        tvN21_num5 = findViewById(R.id.tvN21_num5);
        tvN21_num6 = findViewById(R.id.tvN21_num6);
        tvN21_num7 = findViewById(R.id.tvN21_num7);
        tvN21_num8 = findViewById(R.id.tvN21_num8);
        tvN21_num9 = findViewById(R.id.tvN21_num9);
        tvN21_num10= findViewById(R.id.tvN21_num10);
        tvN21_num11 = findViewById(R.id.tvN21_num11);
        tvN21_num12 = findViewById(R.id.tvN21_num12);
        tvN21_num13= findViewById(R.id.tvN21_num13);
        tvN21_num14 = findViewById(R.id.tvN21_num14);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(Nivel21.this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(Nivel21.this, R.anim.error2);
        MovimientoDerecha.reset();

        // When either animation ends, every view gets the opposite direction, so the rows swing
        // back and forth; each start raises contador, and once it reaches 8 no further swing is
        // started.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador < 8){
                    tvN21_num1.startAnimation(MovimientoIzquierda);
                    tvN21_num2.startAnimation(MovimientoDerecha);
                    tvN21_num3.startAnimation(MovimientoIzquierda);
                    tvN21_num4.startAnimation(MovimientoDerecha);
                    tvN21_num5.startAnimation(MovimientoIzquierda);
                    tvN21_num6.startAnimation(MovimientoDerecha);
                    tvN21_num7.startAnimation(MovimientoIzquierda);
                    tvN21_num8.startAnimation(MovimientoDerecha);
                    tvN21_num9.startAnimation(MovimientoIzquierda);
                    tvN21_num10.startAnimation(MovimientoDerecha);
                    tvN21_num11.startAnimation(MovimientoIzquierda);
                    tvN21_num12.startAnimation(MovimientoDerecha);
                    tvN21_num13.startAnimation(MovimientoIzquierda);
                    tvN21_num14.startAnimation(MovimientoDerecha);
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

                if (contador < 8){

                    tvN21_num1.startAnimation(MovimientoDerecha);
                    tvN21_num2.startAnimation(MovimientoIzquierda);
                    tvN21_num3.startAnimation(MovimientoDerecha);
                    tvN21_num4.startAnimation(MovimientoIzquierda);
                    tvN21_num5.startAnimation(MovimientoDerecha);
                    tvN21_num6.startAnimation(MovimientoIzquierda);
                    tvN21_num7.startAnimation(MovimientoDerecha);
                    tvN21_num8.startAnimation(MovimientoIzquierda);
                    tvN21_num9.startAnimation(MovimientoDerecha);
                    tvN21_num10.startAnimation(MovimientoIzquierda);
                    tvN21_num11.startAnimation(MovimientoDerecha);
                    tvN21_num12.startAnimation(MovimientoIzquierda);
                    tvN21_num13.startAnimation(MovimientoDerecha);
                    tvN21_num14.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);

                }

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // First swing: odd-numbered views and respuesta1 go one way, even-numbered views and
        // respuesta2 the other; the listeners above take over from here.
        tvN21_num1.startAnimation(MovimientoIzquierda);
        tvN21_num2.startAnimation(MovimientoDerecha);
        tvN21_num3.startAnimation(MovimientoIzquierda);
        tvN21_num4.startAnimation(MovimientoDerecha);
        tvN21_num5.startAnimation(MovimientoIzquierda);
        tvN21_num6.startAnimation(MovimientoDerecha);
        tvN21_num7.startAnimation(MovimientoIzquierda);
        tvN21_num8.startAnimation(MovimientoDerecha);
        tvN21_num9.startAnimation(MovimientoIzquierda);
        tvN21_num10.startAnimation(MovimientoDerecha);
        tvN21_num11.startAnimation(MovimientoIzquierda);
        tvN21_num12.startAnimation(MovimientoDerecha);
        tvN21_num13.startAnimation(MovimientoIzquierda);
        tvN21_num14.startAnimation(MovimientoDerecha);
        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);
    }

    // Fragments

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;
        /**
         * The shared numeros list, handed to every page this adapter creates.
         */
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        @Override
        public Fragment getItem(int pos) {
            // Called by FragmentPagerAdapter when a page's fragment is first needed; it passes the
            // page position and the shared label list.
            return FragmentNumber.newInstance(pos,nums);
        }

        @Override
        public int getCount() {
            // Fixed at 11 to match the 11 entries of numeros, so pages 0 to 10 map one-to-one to
            // list indices.
            return 11;
        }



    }

    //Llamar ayuda

    private Button ayuda; private boolean tit;
    private AlphaAnimation alphaAnimationIn;  private AlphaAnimation alphaAnimationOut;

    /**
     * Each press loads a fresh interstitial ad, opens this level's help dialog and records help
     * use.
     */
    public void Ayuda(View v) {
        String nombreAyuda = "ayuda21";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The ad shows itself once it has loaded, which can happen after the help dialog is
        // already on screen.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }

        });
        // Unlike the victory dialog, this one keeps the default cancelable setting, so back also
        // closes it.
        final Dialog dialogo = new Dialog(Nivel21.this, R.style.Theme_Dialog_Translucent);


        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel21));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() releases the dialog object, as a later press builds a new one rather than
                // reusing it.
                dialogo.dismiss();
            }
        });

        dialogo.show();

        int nivel;
        int totalayudas;

        // Records help use once per level: the "ayuda21" flag stays 1 after the first press, so
        // "ayudaT" counts levels where help was opened, not presses. Example: with ayudaT at 4 and
        // this level's flag at 0, the first press stores flag 1 and total 5; later presses change
        // nothing.
        SharedPreferences shared = getSharedPreferences("AyudasT", MODE_PRIVATE); // comprobar si has usado la ayuda ya
        nivel = shared.getInt(nombreAyuda, 0);
        totalayudas = shared.getInt("ayudaT", 0);

        if (nivel == 0){
            shared = getSharedPreferences("AyudasT", MODE_PRIVATE); // guardar datos
            SharedPreferences.Editor editor = shared.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }

    }

    }
