/*
 * Runs one multiple-choice puzzle level as an Android activity, tracking whether the player has
 * answered correctly and rewarding the first correct answer with a medal. Each answer button goes
 * to SelecNivel5, which shows the chosen answer with fade animations and records in resultado
 * whether it is the right one. The check action goes to Verifica1. A wrong check lowers
 * calificacion and shakes the screen. The first correct check turns the remaining calificacion
 * into a gold, silver or bronze medal, stores it in the "MedallasT" preferences, unlocks the next
 * level and opens a victory dialog. Ayuda requests an interstitial ad, shows a help dialog and
 * counts the first help use in "AyudasT".
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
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
import com.solritra.mario.retosmentales.R;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class Nivel5 extends AppCompatActivity {

    /**
     * Built anew on each Ayuda call and kept here so the load listener can check and show the same
     * instance.
     */
    InterstitialAd interstitialAd;

    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;
    private TextView respuesta;
    private Button btnResultado;
    private Button ayuda;
    private Button respuesta_opc1;
    private Button respuesta_opc2;
    private Button respuesta_opc3;
    private Button respuesta_opc4;
    /**
     * True only while the last selected option is answer 1. It starts false, so checking before
     * choosing anything counts as a wrong answer.
     */
    private boolean resultado;
    /**
     * Score used to pick the medal. It starts at 5 and drops by one on each wrong check: 5 or 4
     * gives gold, 3 to 1 gives silver, 0 or below gives bronze. For example, two wrong checks take
     * it 5→4→3, and since 3 is not greater than 3 the next correct check gives silver.
     */
    private int calificacion;
    /**
     * Shared fade-in and fade-out animations for the answer text. IniciarEfectoLetras builds them,
     * and ApareceTexto and DesapareceTexto replace their listeners on every call.
     */
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private int oro,plata,bronse;

    /**
     * Counts shake animation starts during RespuestaEquivocada. It is reset to 0 on each wrong
     * answer and stops the shake once it reaches 8.
     */
    int contador;

    /**
     * Picks which label the title button gets on its next fade-out: false gives "Ayuda", true
     * gives the level name.
     */
    private boolean tit;
    private String nombre_nivel;

    private SmallBang smallBang;
    /**
     * Stored reward marker for this level. 0 means no medal has been given yet; 1, 2 and 3 record
     * gold, silver and bronze.
     */
    private int yapasado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel5);
        // Attached before any answer click, because AnimacionSmallBang uses this instance to draw
        // the burst.
        smallBang = SmallBang.attach2Window(this);
        // Must run before any answer is selected, since ApareceTexto and DesapareceTexto set
        // listeners on the animations created here.
        IniciarEfectoLetras();
        ayuda = findViewById(R.id.btn_titulo5);
        // Keeps the button's original label so the alternating animation can switch back to it
        // after showing "Ayuda".
        nombre_nivel = ayuda.getText().toString();
        tit=false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();//limpiamos la animacion

        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();//limpiamos la animacion
        //Con el listener controlamos la animación.
        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the fade-in starts the fade-out, and the end of the fade-out starts
                // the fade-in again, so the two form an endless loop for the life of the view.
                ayuda.startAnimation(Desaparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //Alterna el texto del boton entre el nombre del nivel y "Ayuda"
        Desaparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(tit)
                    ayuda.setText(nombre_nivel);
                else
                    ayuda.setText("Ayuda");
                // Flipped after each fade-out so the label alternates. The first pass has tit
                // false and shows "Ayuda", and the next restores the level name.
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ayuda.startAnimation(Aparecer);

        respuesta = findViewById(R.id.tvN5_num9);
        totalOro = findViewById(R.id.tv_orosNivel5);
        totalPlata= findViewById(R.id.tv_platasNivel5);
        totalBronse = findViewById(R.id.tv_bronseNivel5);
        respuesta_opc1 = findViewById(R.id.btnNiv5_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv5_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv5_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv5_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl5);


        // Set on every creation and not stored, so reopening the level starts with no answer
        // chosen and a score of 5 again.
        resultado = false;
        calificacion = 5;

        // Has to come after the medal TextViews are found, because it writes the loaded totals
        // into them.
        CargarMedallas();
        //Crear un adView
        AdView mAdView = findViewById(R.id.adView);
        //Crear un adRequest para realizar la solicitud del anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        //Cargar el AdView con el adRequest
        mAdView.loadAd(adRequest);
    }

    /**
     * The fade-in lasts 1000 ms after a 200 ms delay, and the fade-out lasts 200 ms after a 1000
     * ms delay. fillAfter keeps the final alpha on the view once each ends.
     */
    public void IniciarEfectoLetras(){
        alphaAnimationIn = new AlphaAnimation(0.0f,1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f,0.0f);
        //Propiedades de aparecer
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        //Propiedades de desaparecer
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Missing keys read as 0, so a first run shows zero medals and yapasado 0, which lets
     * Verifica1 award a medal.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT",0);
        plata = sharedPreferences.getInt("medallaPlataT",0);
        bronse = sharedPreferences.getInt("medallaBronseT",0);
        yapasado= sharedPreferences.getInt("nivel5",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes the current totals and the level marker back under the same keys CargarMedallas
     * reads. commit writes synchronously before returning.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences= getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel5",yapasado);
        editor.commit();
    }

    /**
     * The text is swapped in the start callback, so the new answer appears as the fade-in begins
     * rather than at the moment of the click.
     */
    public void ApareceTexto(final String respu){
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setText(respu);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationIn);

    }
    /**
     * Starts the fade-out on the answer view; its listener does nothing.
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
            public void onAnimationRepeat(Animation animation) {}
        });
        respuesta.startAnimation(alphaAnimationOut);
    }

    /*Funciones para verificar nivel*/
    public void SelecNivel5(View v){
        // Plays the burst on whichever view was clicked, before the id is looked at.
        AnimacionSmallBang(v);
        switch (v.getId()){
            case R.id.btnNiv5_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N5BotonRes1));
                resultado = true;
                break;
            case R.id.btnNiv5_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N5BotonRes2));
                resultado = false;
                break;
            case R.id.btnNiv5_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N5BotonRes3));
                resultado = false;
                break;
            case R.id.btnNiv5_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N5BotonRes4));
                resultado = false;
                break;
            default:break;
        }
    }
    //Comprueba la respuesta elegida y otorga la medalla segun la calificacion
    public void Verifica1(View v){

        // A correct check awards a medal only while yapasado is 0, so replaying a finished level
        // shows the victory dialog without adding medals.
        if(resultado){
            if(yapasado==0) {
                if (calificacion > 3) {
                    oro++;
                    yapasado = 1;
                } else if (calificacion > 0) {
                    plata++;
                    yapasado = 2;
                } else {
                    bronse++;
                    yapasado = 3;
                }
                // Saves first and then reloads, so the on-screen totals come from what was just
                // stored; PasarNivel then unlocks the next level.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }
        else {
            // There is no lower bound here. Further wrong checks push calificacion below 0, and
            // any value of 0 or less still gives bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }
    /**
     * Colours the burst with five colours from resources and then triggers it on the given view;
     * the listener callbacks are empty.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {
        int[] colores = {getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};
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
    //Activar el nivel 6
    public void PasarNivel(){
        // Stores 6 under "nivelesPasados" in the "Niveles" preferences. Within this class it runs
        // only together with the first medal award.
        SharedPreferences sharedPreferences= getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados",6);
        editor.commit();
    }

    public void DialogoVictoria(){
        // The dialog cannot be cancelled, so the player must pick a button. The positive one opens
        // Nivel6 and closes this activity; the negative one only closes it.
        final Dialog dialogo = new Dialog(Nivel5.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // Labels the continue button with the next level's title instead of a fixed text from the
        // layout.
        bsn.setText(getResources().getString(R.string.TituloNivel6));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Nivel5.this, Nivel6.class);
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

    //Metodo para mostrar la animacion donde se le comunica al jugador que la respuesta ha sido
    //equivocada
    public void RespuestaEquivocada(){
        // Resets the counter so every wrong answer gets a full shake, even one made while an
        // earlier shake is still running.
        contador = 0;
        final TextView tvN5_num1 = findViewById(R.id.tvN5_num1);
        final TextView tvN5_num2 = findViewById(R.id.tvN5_num2);
        final TextView tvN5_num3 = findViewById(R.id.tvN5_num3);
        final TextView tvN5_num4 = findViewById(R.id.tvN5_num4);
        final TextView tvN5_num5 = findViewById(R.id.tvN5_num5);
        final TextView tvN5_num6 = findViewById(R.id.tvN5_num6);
        final TextView tvN5_num7 = findViewById(R.id.tvN5_num7);
        final TextView tvN5_num8 = findViewById(R.id.tvN5_num8);


        //Cargar las animaciones de error
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();

        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();

        //Listener para la animacion derecha
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Both movement animations increment the same counter when they start, and the
                // shake stops once the counter reaches 8.
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once contador reaches 8 no new animation is started, which ends the
                // back-and-forth.
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN5_num1.startAnimation(MovimientoIzquierda);
                    tvN5_num2.startAnimation(MovimientoDerecha);
                    tvN5_num3.startAnimation(MovimientoIzquierda);
                    tvN5_num4.startAnimation(MovimientoDerecha);
                    tvN5_num5.startAnimation(MovimientoIzquierda);
                    tvN5_num6.startAnimation(MovimientoDerecha);
                    tvN5_num7.startAnimation(MovimientoIzquierda);
                    tvN5_num8.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //Listener para la animacion izquierda
        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Mirrors the other listener with directions swapped, so each view moves back the
                // other way on the next swing.
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN5_num1.startAnimation(MovimientoDerecha);
                    tvN5_num2.startAnimation(MovimientoIzquierda);
                    tvN5_num3.startAnimation(MovimientoDerecha);
                    tvN5_num4.startAnimation(MovimientoIzquierda);
                    tvN5_num5.startAnimation(MovimientoDerecha);
                    tvN5_num6.startAnimation(MovimientoIzquierda);
                    tvN5_num7.startAnimation(MovimientoDerecha);
                    tvN5_num8.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        //Agregar efecto
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN5_num1.startAnimation(MovimientoIzquierda);
        tvN5_num2.startAnimation(MovimientoDerecha);
        tvN5_num3.startAnimation(MovimientoIzquierda);
        tvN5_num4.startAnimation(MovimientoDerecha);
        tvN5_num5.startAnimation(MovimientoIzquierda);
        tvN5_num6.startAnimation(MovimientoDerecha);
        tvN5_num7.startAnimation(MovimientoIzquierda);
        tvN5_num8.startAnimation(MovimientoDerecha);
        respuesta.startAnimation(MovimientoIzquierda);
    }


    /**
     * The ad is requested and the help dialog shown in the same call. The dialog appears at once,
     * and the interstitial is shown later from the load callback.
     */
    public void Ayuda(View v){
        String nombreAyuda = "ayuda5";
        //Inicializar el anuncio
        interstitialAd = new InterstitialAd(this);
        //Establecer el ID del anuncio
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        //Crear un adRequest para cargar el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading happens asynchronously, so setting the listener right after this call still
        // catches the loaded event.
        interstitialAd.loadAd(adRequest);
        //Colocar un listener para señalar que ya el anuncio esta listo
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        final Dialog dialogo = new Dialog(Nivel5.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel5));

        // The only button just closes the dialog. Unlike the victory dialog, this one stays
        // cancellable.
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.show();
        //Desbloquear logro
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        // "ayuda5" flags whether help was already used on this level, and "ayudaT" holds the
        // running count of levels where help was used.
        int nivel = sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas = sharedPreferences.getInt("ayudaT",0);
        // Only the first help request on this level sets the flag and adds one to the total; later
        // requests still show the dialog and ad but leave the count unchanged.
        if(nivel==0){
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }
}
