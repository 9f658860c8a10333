/*
 * Runs one letter puzzle in which the player sets two swipeable pickers and then submits them.
 * Each ViewPager shows 27 pages built from numeros ("--" then A to Z), and its scroll listener
 * copies the page into num1 or num2, shows that letter and sets resultado1 or resultado2 when the
 * page equals the expected index. Verifica1 needs both flags true. On the first success it awards
 * a medal graded by calificacion, saves it to SharedPreferences, unlocks the next level and shows
 * the victory dialog; otherwise it lowers calificacion and shakes the board. cargarNumeros must
 * run before the adapters are built, because both adapters and both listeners read the same
 * numeros list.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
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

public class Nivel23 extends AppCompatActivity {
    private MyPagerAdapter adapter1;
    private MyPagerAdapter adapter2;
    private ViewPager viewPager1;
    private ViewPager viewPager2;
    private SmallBang smallBang;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    /**
     * Counts animation start callbacks during one wrong-answer shake; RespuestaEquivocada resets
     * it to 0 and the shake stops swapping direction once it reaches 8.
     */
    int contador;
    private TextView respuesta1;
    private TextView respuesta2;
    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;
    private Button btnResultado;
    /**
     * Each flag is true only while its pager rests on the expected page (2 for the first, 3 for
     * the second), and Verifica1 requires both.
     */
    private boolean resultado1;
    private boolean resultado2;
    /**
     * Last page index seen on each pager; both start at 0, the "--" page each ViewPager opens on.
     */
    int num1;
    int num2;
    private Button ayuda;
    /**
     * Chooses which text the next fade-out swap puts on the title button: false shows "Ayuda",
     * true restores the level name.
     */
    private boolean tit;
    private int oro;
    private int plata;
    private int bronse;
    /**
     * 0 means the level has not been cleared yet; 1, 2 or 3 records whether gold, silver or bronze
     * was earned. It is persisted under "nivel23" in "MedallasT".
     */
    private int yapasado;
    /**
     * Starts at 3 and drops by one for each wrong submission; above 2 earns gold, above 1 silver,
     * anything lower bronze. Example: two wrong tries leave 1, so the win gives bronze.
     */
    private int calificacion;
    InterstitialAd interstitialAd;
    private String nombre_nivel;
    private ArrayList<String> numeros;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel23);
        // The SmallBang effect is attached to the window here, before any button can call bang on
        // it.
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo23);
        // The level name is read from the layout before the animation loop starts overwriting the
        // button text, so it can be put back later.
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();

        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // The two animations start each other, so the title fades in and out without end: the end
        // of the fade-in starts the fade-out, and the end of the fade-out swaps the text and
        // starts the fade-in again.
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
                // The first swap happens while tit is false, so the button shows "Ayuda" first,
                // then the level name on the next pass, and so on alternately.
                if(tit){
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

        respuesta1 = findViewById(R.id.tvN23_num11);
        respuesta2 = findViewById(R.id.tvN23_num12);
        totalOro = findViewById(R.id.tv_orosNivel23);
        totalPlata = findViewById(R.id.tv_platasNivel23);
        totalBronse = findViewById(R.id.tv_bronseNivel23);
        num1 = 0;
        num2 = 0;
        btnResultado = findViewById(R.id.btn_respuestaNvl23);

        // The list has to exist before the adapters below get its reference and before any scroll
        // listener calls numeros.get.
        cargarNumeros();

        viewPager1 = findViewById(R.id.vp_Nvl23_1);
        // Both adapters use the same support FragmentManager. The second constructor argument is
        // stored in the adapter, but getItem does not read it.
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);


        viewPager2 = findViewById(R.id.vp_Nvl23_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(), 2, numeros);
        viewPager2.setAdapter(adapter2);

        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during one swipe. num1 takes position each time
                // it changes, so it ends equal to the page.
                if(position > num1){
                    num1=position;
                    // Page 0 is the "--" placeholder, so it is shown as "?" rather than as list
                    // text.
                    if(num1 == 0){
                        respuesta1.setText("?");
                    }else {
                        respuesta1.setText(numeros.get(num1));
                    }
                    // Expected page 2 is "B" in numeros, so the first picker counts as right only
                    // while it shows B.
                    if (num1 == 2){
                        resultado1 = true;
                    }else{
                        resultado1 = false;
                    }
                }else if (position < num1){
                    num1=position;
                    if(num1 == 0){
                        respuesta1.setText("?");
                    }else{
                        respuesta1.setText(numeros.get(num1));
                    }
                    if (num1 == 2){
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

        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same tracking as the first pager, but here the expected page is 3, which is "C"
                // in numeros.
                if(position > num2){
                    num2=position;
                    if(num2 == 0){
                        respuesta2.setText("?");
                    }else{
                        respuesta2.setText(numeros.get(num2));
                    }
                    if (num2 == 3){
                        resultado2 = true;
                    }else{
                        resultado2 = false;
                    }
                }else if (position < num2){
                    num2=position;
                    if (num2 == 0){
                        respuesta2.setText("?");
                    }else{
                        respuesta2.setText(numeros.get(num2));
                    }
                    if (num2 == 3){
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

        // Starting calificacion at 3 means a correct first submission earns gold.
        resultado1 = false;
        resultado2 = false;
        calificacion = 3;

        //Cargar las medallas de tiempo
        CargarMedallas();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both answer fields start as "?", matching the placeholder page each pager opens on.
        respuesta1.setText("?");
        respuesta2.setText("?");
    }

    /**
     * Builds 27 entries: index 0 is a placeholder and indexes 1 to 26 are the letters. This
     * matches getCount, so every pager position is a valid index for numeros.get.
     */
    public void cargarNumeros (){
        numeros = new ArrayList<>();

        numeros.add("--");
        numeros.add("A");
        numeros.add("B");
        numeros.add("C");
        numeros.add("D");
        numeros.add("E");
        numeros.add("F");
        numeros.add("G");
        numeros.add("H");
        numeros.add("I");
        numeros.add("J");
        numeros.add("K");
        numeros.add("L");
        numeros.add("M");
        numeros.add("N");
        numeros.add("O");
        numeros.add("P");
        numeros.add("Q");
        numeros.add("R");
        numeros.add("S");
        numeros.add("T");
        numeros.add("U");
        numeros.add("V");
        numeros.add("W");
        numeros.add("X");
        numeros.add("Y");
        numeros.add("Z");

    }

    /**
     * Builds a fade-in (1000 ms after a 200 ms delay) and a fade-out (200 ms after a 1000 ms
     * delay). Both keep their final alpha once they finish.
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
     * Reads the three medal totals and this level's status from "MedallasT", each defaulting to 0,
     * and shows the totals. yapasado is loaded here so that Verifica1 can tell a first clear from
     * a replay.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT",0);
        plata = sharedPreferences.getInt("medallaPlataT", 0);
        bronse = sharedPreferences.getInt("medallaBronseT",0);
        yapasado = sharedPreferences.getInt("nivel23", 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));

    }

    /**
     * Writes back the same four keys that CargarMedallas reads. commit saves them synchronously,
     * so the CargarMedallas call that follows in Verifica1 shows the new counts.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel23", yapasado);
        editor.commit();
    }

    /**
     * Plays the burst effect on the pressed view and then judges both pickers. The victory dialog
     * opens on every correct submission, but the medal, the save and the unlock happen only when
     * yapasado is still 0, so replays never add medals.
     */
    public void Verifica1(View v){
        AnimacionSmallBang(v);
        if(resultado1 && resultado2){
            if(yapasado == 0){
                if(calificacion > 2){
                    oro++;
                    yapasado = 1;
                }else if(calificacion > 1){
                    plata++;
                    yapasado = 2;
                }else{
                    bronse++;
                    yapasado = 3;
                }
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // There is no lower bound here, so calificacion can reach 0 or below; every value of 1
            // or less still grades as bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {

        // Five colors from the app resources become the particle palette for the burst.
        int[] colores = {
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
     * Always stores the fixed value 24 as "nivelesPasados", whatever value was stored before.
     */
    public void PasarNivel (){
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados", 24);
        editor.commit();
    }

    /**
     * The dialog cannot be cancelled, so the player has to press a button. The positive button
     * opens Nivel24 and finishes this activity; the negative button only finishes it.
     */
    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is labelled with the next level's title string.
        bsn.setText(getResources().getString(R.string.TituloNivel24));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Nivel23.this, Nivel24.class);
                Nivel23.this.startActivity(intent);

                dialogo.dismiss();

                Nivel23.this.finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                Nivel23.this.finish();
            }
        });

        dialogo.show();
    }

    /**
     * Shakes the ten board TextViews and the two answer fields by swinging them between two
     * animations. Every start of either animation increments contador, and each end flips every
     * view to the opposite direction while contador is below 8.
     */
    public void RespuestaEquivocada(){
        contador = 0;

        final TextView tvN23_num1 = findViewById(R.id.tvN23_num1);
        final TextView tvN23_num2 = findViewById(R.id.tvN23_num2);
        final TextView tvN23_num3 = findViewById(R.id.tvN23_num3);
        final TextView tvN23_num4 = findViewById(R.id.tvN23_num4);
        final TextView tvN23_num5 = findViewById(R.id.tvN23_num5);
        final TextView tvN23_num6 = findViewById(R.id.tvN23_num6);
        final TextView tvN23_num7 = findViewById(R.id.tvN23_num7);
        final TextView tvN23_num8 = findViewById(R.id.tvN23_num8);
        final TextView tvN23_num9 = findViewById(R.id.tvN23_num9);
        final TextView tvN23_num10 = findViewById(R.id.tvN23_num10);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();

        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // Each listener starts the other animation, so both animations are loaded before either
        // listener is attached and before the first start.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador < 8){
                    tvN23_num1.startAnimation(MovimientoIzquierda);
                    tvN23_num2.startAnimation(MovimientoDerecha);
                    tvN23_num3.startAnimation(MovimientoIzquierda);
                    tvN23_num4.startAnimation(MovimientoDerecha);
                    tvN23_num5.startAnimation(MovimientoIzquierda);
                    tvN23_num6.startAnimation(MovimientoDerecha);
                    tvN23_num7.startAnimation(MovimientoIzquierda);
                    tvN23_num8.startAnimation(MovimientoDerecha);
                    tvN23_num9.startAnimation(MovimientoIzquierda);
                    tvN23_num10.startAnimation(MovimientoDerecha);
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
                if(contador < 8){
                    tvN23_num1.startAnimation(MovimientoDerecha);
                    tvN23_num2.startAnimation(MovimientoIzquierda);
                    tvN23_num3.startAnimation(MovimientoDerecha);
                    tvN23_num4.startAnimation(MovimientoIzquierda);
                    tvN23_num5.startAnimation(MovimientoDerecha);
                    tvN23_num6.startAnimation(MovimientoIzquierda);
                    tvN23_num7.startAnimation(MovimientoDerecha);
                    tvN23_num8.startAnimation(MovimientoIzquierda);
                    tvN23_num9.startAnimation(MovimientoDerecha);
                    tvN23_num10.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The starting pattern alternates: odd-numbered views and respuesta1 swing left,
        // even-numbered views and respuesta2 swing right. Each end callback then inverts the
        // pattern.
        tvN23_num1.startAnimation(MovimientoIzquierda);
        tvN23_num2.startAnimation(MovimientoDerecha);
        tvN23_num3.startAnimation(MovimientoIzquierda);
        tvN23_num4.startAnimation(MovimientoDerecha);
        tvN23_num5.startAnimation(MovimientoIzquierda);
        tvN23_num6.startAnimation(MovimientoDerecha);
        tvN23_num7.startAnimation(MovimientoIzquierda);
        tvN23_num8.startAnimation(MovimientoDerecha);
        tvN23_num9.startAnimation(MovimientoIzquierda);
        tvN23_num10.startAnimation(MovimientoDerecha);


        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);

    }

    /**
     * Requests an interstitial ad and shows it from onAdLoaded once it is ready, while the help
     * dialog opens right away with this level's hint. The first help use for this level is
     * recorded in "AyudasT".
     */
    public void Ayuda (View v){
        String nombreAyuda = "ayuda23";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });

        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);

        textoAyuda.setText(getResources().getString(R.string.ayudanivel23));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });

        dialogo.show();

        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", MODE_PRIVATE);
        int nivel = sharedPreferences.getInt(nombreAyuda, 0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);
        // A stored 0 means help was never opened for this level, so the level is marked and the
        // total "ayudaT" grows by one. Later opens leave both keys unchanged.
        if (nivel == 0){
            sharedPreferences = getSharedPreferences("AyudasT", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }

    }

    /**
     * Supplies each pager page as a FragmentNumber built from the page position and the shared
     * list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter{
        public int num;
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums){
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentNumber.newInstance(position, nums);
        }

        @Override
        public int getCount() {
            // 27 equals the size of numeros; the scroll listeners call numeros.get(position), so a
            // count above the list size would make them throw IndexOutOfBoundsException.
            return 27;
        }
    }
}
