package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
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

/**
 * Level 30 uses two number pagers. The check passes only when both show the expected values. The
 * first win awards one medal and writes 31 to nivelesPasados.
 */
public class Nivel30 extends AppCompatActivity {
    // SmallBang es para la animación con estrellas.
    private SmallBang smallBang;
    private Button btnResultado;
    private Button ayuda;
    private boolean tit;
    private String nombre_nivel;
    private static final String NIVEL = "nivel30";

    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;

    // Array de los numeros, de las respuestas en el ViewPager
    private ArrayList<String> numeros;
    // Adaptador para el ViewPager, uno para cada uno.
    private MyPagerAdapter adapter1;
    private MyPagerAdapter adapter2;
    // contructor del ViewPager.
    private ViewPager viewPager1;
    private ViewPager viewPager2;
    // El número que tiene publicado cada uno de los ViewPager.
    int num1;
    int num2;
    // TextViews donde esta publicado el número en el ViewPager.
    private TextView respuesta1;
    private TextView respuesta2;
    private boolean resultado1;
    private boolean resultado2;
    // Calificacion de medallas, si se falla el valor de este entero baja.
    private int calificacion;
    // Entero que revisa si ya has pasado o no el nivel.
    private int yapasado;
    int contador;
    // La variable intersitila nos ayuda a establecer la propaganda, es un espacio en la memmoria para cargar la propaganda.
    InterstitialAd interstitialAd;

    // Datos de las medallas.
    private int oro, plata, bronse;
    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel30);

        smallBang = SmallBang.attach2Window(this);

        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo30);
        // Captured before the loop starts so the title can be put back after "Ayuda" is shown.
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The two listeners form an endless loop: fade in, fade out, swap the text, fade
                // in again, for as long as the activity runs.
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
                // tit starts false, so the first swap shows "Ayuda" and the next one restores the
                // title read from the button.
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

        respuesta1 = findViewById(R.id.tvN30_num13);
        respuesta2 = findViewById(R.id.tvN30_num14);

        totalOro = findViewById(R.id.tv_orosNivel30);
        totalPlata = findViewById(R.id.tv_platasNivel30);
        totalBronse = findViewById(R.id.tv_bronseNivel30);

        // Inicializamos el número el cero.
        num1 = 0;
        num2 = 0;

        btnResultado = findViewById(R.id.btn_respuestaNvl30);

        // Cargamos los numeros.
        cargarNumeros();

        // Cada ViewPager tiene su propio adaptador con la lista de números.
        viewPager1 = findViewById(R.id.vp_Nvl30_1);
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(),1, numeros);
        viewPager1.setAdapter(adapter1);

        viewPager2 = findViewById(R.id.vp_Nvl30_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(),2, numeros);
        viewPager2.setAdapter(adapter2);


        // listener para consultar el cambio de página en el Viewpager.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Esta funcion nos ayuda a verificar el numero que se tiene en el View Pager.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The counter takes position, so after a jump that skips pages it is at once on
                // the page where scrolling settles.
                if (position > num1) {
                    num1=position;
                    // Index 0 of numeros holds "--", so the box shows "?" for it instead.
                    if ( num1 == 0){
                        respuesta1.setText("?");
                    }else{
                        // guardamos el número en la cajita de texto.
                        respuesta1.setText(numeros.get(num1));
                    }
                    // Si el numero que se tiene es el correcto entonces regresamos verdadero a la variable resultado.
                    if(num1 == 8){
                        resultado1 = true;
                    }
                    else{
                        resultado1 = false;
                    }
                } else if (position < num1) {
                    num1=position;
                    if ( num1 == 0){
                        respuesta1.setText("?");
                    }else{
                        respuesta1.setText(numeros.get(num1));
                    }
                    if(num1 == 8){
                        resultado1 = true;
                    }
                    else{
                        resultado1 = false;
                    }
                }
            }

            // Este método no se utiliza.
            @Override
            public void onPageSelected(int position) {

            }

            // Este método no se utiliza.
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Se aplica el mismo metodo para el otro view Pager.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (position > num2) {
                    num2=position;
                    if ( num2 == 0){
                        respuesta2.setText("?");
                    }else{
                        respuesta2.setText(numeros.get(num2));
                    }
                    // Index 3 of numeros is "2", so the second pager counts as right only while it
                    // shows 2.
                    if(num2 == 3){
                        resultado2 = true;
                    }
                    else{
                        resultado2 = false;
                    }

                } else if (position < num2) {
                    num2=position;
                    if ( num2 == 0){
                        respuesta2.setText("?");
                    }else{
                        respuesta2.setText(numeros.get(num2));
                    }
                    if(num2 == 3){
                        resultado2 = true;
                    }
                    else{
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

        // Both answers start as wrong, so pressing check before moving either pager counts as a
        // mistake.
        resultado1 = false;
        resultado2 = false;
        calificacion = 3;

        // Needs the medal TextViews found above, so it must stay after those lookups.
        CargarMedallas();

        // Cargar la propaganda.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Establecemos el texto de las cajitas de numeros.
        respuesta1.setText("?");
        respuesta2.setText("?");

    }

    // Cargamos los números en el ArrayList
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

    // Preparación de la animación para la ayuda.
    public void IniciarEfectoLetras(){

        // Fade in lasts 1000 ms after a 200 ms delay; fade out lasts 200 ms after a 1000 ms delay.
        // fillAfter keeps the final alpha once each ends.
        alphaAnimationIn = new AlphaAnimation(0f,1f);
        alphaAnimationOut = new AlphaAnimation(1f,0f);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    public void CargarMedallas(){

        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT",0);
        plata = sharedPreferences.getInt("medallaPlataT",0);
        bronse = sharedPreferences.getInt("medallaBronseT",0);
        // yapasado 0 means the level is not passed yet; 1, 2 and 3 record gold, silver and bronze.
        // Keys never saved read as 0.
        yapasado = sharedPreferences.getInt(NIVEL,0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    // Guardamos los datos de las medallas.
    public void GuardarDatos(){

        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt(NIVEL, yapasado);
        // commit writes synchronously, so the values are stored before CargarMedallas reads them
        // back.
        editor.commit();
    }

    // Este método despliega la animación SmallBang y verifica la respuesta;
    // si es correcta guarda los datos para las medallas.
    public void Verifica1(View v){
        // The burst plays on every press, whether the answer is right or wrong.
        AnimacionSmallBang(v);
        if(resultado1 && resultado2){ // Ambas respuestas son correctas.
            // Medals and the level record change only on the first win, when yapasado is 0. Later
            // wins just show the dialog.
            if(yapasado == 0){
                // evaluación de la medalla.
                if(calificacion > 2){
                    oro++;
                    yapasado = 1;
                }
                else{
                    if(calificacion > 1){
                        plata++;
                        yapasado = 2;
                    }
                    else{
                        bronse++;
                        yapasado = 3;
                    }
                }

                // Saved before reloading, so the totals read back and shown already include the
                // new medal.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }

            DialogoVictoria();
        }
        else{ // ¡Error!

            // There is no floor, so further mistakes push it below 1 and a win still means bronze.
            calificacion--;
            RespuestaEquivocada();

        }
    }

    // Este evento genera la animación al presionar el botón, efecto sorprendete llamado
    // SmallBang;
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        // The palette is rebuilt from color resources on every press, before each burst.
        int[] colors = {getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};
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

    // Guardar el registo de que se ha pasado el nivel.
    public void PasarNivel(){
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes 31 without looking at the stored value. It is reached only on the first win.
        editor.putInt("nivelesPasados", 31);
        editor.commit();
    }

    // Metodo para mostrar un dialogo con el mensaje de victoria.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void DialogoVictoria(){

        // Creamos el dialogo.
        final Dialog dialogo = new Dialog(this,R.style.Theme_Dialog_Translucent);

        // Sacamos el titulo para cargar la vista.
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Eliminamos la capacidad de cancelar.
        dialogo.setCancelable(false);

        // Content is set only after requestWindowFeature, which Android accepts only before
        // content is added.
        dialogo.setContentView(R.layout.mensajevictoria);
        // Positivo.
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText("");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            bsn.setShowSoftInputOnFocus(false);
        }

        // Negativo.
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        // The dialog cannot be cancelled, so this button is the only way out, and it closes the
        // whole level.
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Terminamos el activity
                dialogo.dismiss();
                finish();
            }
        });

        // Mostramos el dialogo.
        dialogo.show();
    }

    // Animamos las cajitas de letras cuando se ha fallado la operación, se denota la equivocación.
    public void RespuestaEquivocada(){

        // Reset on every wrong answer so each one gets its own full shake.
        contador = 0;

        // textviews.
        final TextView tvN30_num1 = findViewById(R.id.tvN30_num1);
        final TextView tvN30_num2 = findViewById(R.id.tvN30_num2);
        final TextView tvN30_num3 = findViewById(R.id.tvN30_num3);
        final TextView tvN30_num4 = findViewById(R.id.tvN30_num4);
        final TextView tvN30_num5 = findViewById(R.id.tvN30_num5);
        final TextView tvN30_num6 = findViewById(R.id.tvN30_num6);
        final TextView tvN30_num7 = findViewById(R.id.tvN30_num7);
        final TextView tvN30_num8 = findViewById(R.id.tvN30_num8);
        final TextView tvN30_num9 = findViewById(R.id.tvN30_num9);
        final TextView tvN30_num10 = findViewById(R.id.tvN30_num10);
        final TextView tvN30_num11 = findViewById(R.id.tvN30_num11);
        final TextView tvN30_num12 = findViewById(R.id.tvN30_num12);
        // Ids tvN30_num13 and tvN30_num14 belong to respuesta1 and respuesta2, so these four
        // locals hold ids 15 to 18.
        final TextView tvN30_num15 = findViewById(R.id.tvN30_num15);
        final TextView tvN30_num16 = findViewById(R.id.tvN30_num16);
        final TextView tvN30_num17 = findViewById(R.id.tvN30_num17);
        final TextView tvN30_num18 = findViewById(R.id.tvN30_num18);

        // Animaciones
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // The two animations chain each other. When one ends, every box is restarted with the
        // opposite direction, so neighbouring boxes keep swinging against each other.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // contador is raised by every start callback of either animation. Once it reaches
                // 8, no new swing is started and the shake stops.
                if(contador < 8) {
                    tvN30_num1.startAnimation(MovimientoIzquierda);
                    tvN30_num2.startAnimation(MovimientoDerecha);
                    tvN30_num3.startAnimation(MovimientoIzquierda);
                    tvN30_num4.startAnimation(MovimientoDerecha);
                    tvN30_num5.startAnimation(MovimientoIzquierda);
                    tvN30_num6.startAnimation(MovimientoDerecha);
                    tvN30_num7.startAnimation(MovimientoIzquierda);
                    tvN30_num8.startAnimation(MovimientoDerecha);

                    tvN30_num9.startAnimation(MovimientoIzquierda);
                    tvN30_num10.startAnimation(MovimientoDerecha);
                    tvN30_num11.startAnimation(MovimientoIzquierda);
                    tvN30_num12.startAnimation(MovimientoDerecha);
                    tvN30_num15.startAnimation(MovimientoIzquierda);
                    tvN30_num16.startAnimation(MovimientoDerecha);
                    tvN30_num17.startAnimation(MovimientoIzquierda);
                    tvN30_num18.startAnimation(MovimientoDerecha);

                    respuesta1.startAnimation(MovimientoIzquierda);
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
                if(contador < 8) {
                    tvN30_num1.startAnimation(MovimientoDerecha);
                    tvN30_num2.startAnimation(MovimientoIzquierda);
                    tvN30_num3.startAnimation(MovimientoDerecha);
                    tvN30_num4.startAnimation(MovimientoIzquierda);
                    tvN30_num5.startAnimation(MovimientoDerecha);
                    tvN30_num6.startAnimation(MovimientoIzquierda);
                    tvN30_num7.startAnimation(MovimientoDerecha);
                    tvN30_num8.startAnimation(MovimientoIzquierda);

                    tvN30_num9.startAnimation(MovimientoDerecha);
                    tvN30_num10.startAnimation(MovimientoIzquierda);
                    tvN30_num11.startAnimation(MovimientoDerecha);
                    tvN30_num12.startAnimation(MovimientoIzquierda);
                    tvN30_num15.startAnimation(MovimientoDerecha);
                    tvN30_num16.startAnimation(MovimientoIzquierda);
                    tvN30_num17.startAnimation(MovimientoDerecha);
                    tvN30_num18.startAnimation(MovimientoIzquierda);

                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvN30_num1.startAnimation(MovimientoIzquierda);
        tvN30_num2.startAnimation(MovimientoDerecha);
        tvN30_num3.startAnimation(MovimientoIzquierda);
        tvN30_num4.startAnimation(MovimientoDerecha);
        tvN30_num5.startAnimation(MovimientoIzquierda);
        tvN30_num6.startAnimation(MovimientoDerecha);
        tvN30_num7.startAnimation(MovimientoIzquierda);
        tvN30_num8.startAnimation(MovimientoDerecha);

        tvN30_num9.startAnimation(MovimientoIzquierda);
        tvN30_num10.startAnimation(MovimientoDerecha);
        tvN30_num11.startAnimation(MovimientoIzquierda);
        tvN30_num12.startAnimation(MovimientoDerecha);
        tvN30_num15.startAnimation(MovimientoIzquierda);
        tvN30_num16.startAnimation(MovimientoDerecha);
        tvN30_num17.startAnimation(MovimientoIzquierda);
        tvN30_num18.startAnimation(MovimientoDerecha);

        respuesta1.startAnimation(MovimientoDerecha);
        respuesta2.startAnimation(MovimientoIzquierda);
    }

    // Método que muestra una ayuda con un mensaje simple acerca de la solución.
    public void Ayuda(View v){

        String nombreAyuda = "ayuda30";

        // Propaganda intersticial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        // Cargamos la solicitud del lanzamiento.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The interstitial is shown whenever it finishes loading, independently of the help dialog
        // opened below.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });

        // Creamos el dialogo.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);

        // Sacamos el titulo para cargar la vista.
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set after requestWindowFeature for the same ordering reason as in the victory dialog.
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel30));

        // Positivo.
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });

        // Mostramos el dialogo.
        dialogo.show();


        // Si la ayuda no se ha abierto se pone el uno.
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        // A missing key reads as 0, meaning help for this level was never opened.
        int nivel = sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);
        // The per-level flag means the global ayudaT count rises only the first time help is
        // opened for this level.
        if(nivel == 0){
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);
            editor.putInt("ayudaT",(totalayudas+1));
            editor.commit();
        }
    }

    // Clase del adaptador para los numeros, con once páginas.
    private class MyPagerAdapter extends FragmentPagerAdapter {

        // Numero del ViewPager, el primero o el segundo, cada uno tiene su adaptador.
        public int num;
        // ArrayList de los números que se mostraran.
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums){
            super(fm);
            this.num = num;
            this.nums = nums;
        }

        // Construimos los números en el ViewPager.
        @Override
        public Fragment getItem(int position){
            return FragmentNumber.newInstance(position, nums);
        }

        // Número de páginas.
        @Override
        public int getCount(){
            // Fixed at 11 to match the entries in numeros; the list and this count have to change
            // together.
            return (11);
        }
    }

}
