/*
 * An Android quiz level screen where the player picks one of four comparison symbols, sees it in
 * the answer slot and then checks it. SelecNivel11 records the pick in resultado, and Verifica1
 * reads it. A correct check on a level not yet passed turns the remaining calificacion into a
 * gold, silver or bronze medal, saves it and unlocks the next level before the victory dialog
 * opens. A wrong check lowers calificacion and shakes the board. The title button endlessly swaps
 * between the level name and "Ayuda", and Ayuda shows a hint, requests an interstitial ad and
 * counts hint use once per level.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solritra.mario.retosmentales.R;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class Nivel11 extends AppCompatActivity {

    /**
     * Title button whose text alternates between the level name and "Ayuda"; its original text is
     * saved in nombre_nivel before the loop starts changing it.
     */
    private Button ayuda;
    private String nombre_nivel;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    /**
     * Chooses the next text for the title; it is flipped after every fade-out, so the texts take
     * turns.
     */
    private boolean tit;
    private TextView totalOro, totalPlata, totalBronse;
    private int oro, plata, bronse;
    /**
     * Score for this attempt: starts at 5 and drops by 1 on each wrong check, with no lower bound.
     * Verifica1 maps it to a medal (above 3 gold, 1 to 3 silver, 0 or below bronze).
     */
    private int calificacion;
    private ImageView respuesta;
    private ImageButton respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4;
    private Button btnResultado;
    /**
     * True only while the last symbol picked was the first option; Verifica1 reads it to decide
     * between victory and error.
     */
    private boolean resultado;
    /**
     * Stored outcome for this level: 0 means not passed yet, and 1, 2 or 3 means it was passed
     * with gold, silver or bronze. Any non-zero value stops further medals.
     */
    private int yapasado;
    InterstitialAd interstitialAd;
    private SmallBang smallBang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel11);

        /////ANIMACION POPUP
        smallBang = SmallBang.attach2Window(this);

        // Must run before any answer is picked, because ApareceTexto and DesapareceTexto use the
        // fade animations built here.
        IniciarEfectoLetras(); //metodo para cargar el efecto de aparicion de letras

        /////ANIMACION CAMBIO TITULO
        ayuda = findViewById(R.id.btn_titulo11);
        // Captured before the animation loop starts, so the level name can be restored after
        // "Ayuda" has been shown.
        nombre_nivel= ayuda.getText().toString();
        tit = false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // The two listeners form an endless loop: the end of the fade-in starts the fade-out, and
        // the end of the fade-out changes the text and starts the fade-in again.
        Aparecer.setAnimationListener(new Animation.AnimationListener() {//evento que se ejecuta cuando empieza y termina el efecto
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) { //este evento startea un evento cada que se termina de ejecutar la animacion.
                ayuda.startAnimation(Desaparecer);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

        Desaparecer.setAnimationListener(new Animation.AnimationListener() {//evento que se ejecuta cuando empieza y termina el efecto
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) { //este evento startea un evento cada que se termina de ejecutar la animacion.
                // With tit starting false, the first fade-out shows "Ayuda", the next shows the
                // level name again, and so on.
                if(tit){//evento que cambia las letras cuando aparecen
                    ayuda.setText(nombre_nivel);
                }else{
                    ayuda.setText("Ayuda");
                }
                tit = !tit;
                ayuda.startAnimation(Aparecer);//evento que lanza la animacion de aparecer de nueva cuenta.

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }


        });

        // Starts the title loop; it keeps running for as long as the view animates, since neither
        // listener ever stops it.
        ayuda.startAnimation(Aparecer);

        //////////////////////////////LOGICA DEL NIVEL/////////////////////////////

        respuesta = findViewById(R.id.tvN11_num17);

        /////// CARGA LAS MEDALLAS
        totalOro=findViewById(R.id.tv_orosNivel11);
        totalPlata=findViewById(R.id.tv_platasNivel11);
        totalBronse=findViewById(R.id.tv_bronseNivel11);

        respuesta_opc1=findViewById(R.id.btnNiv11_respuesta1);
        respuesta_opc2=findViewById(R.id.btnNiv11_respuesta2);
        respuesta_opc3=findViewById(R.id.btnNiv11_respuesta3);
        respuesta_opc4=findViewById(R.id.btnNiv11_respuesta4);
        // Looked up here but not used by any method shown.
        btnResultado = findViewById(R.id.btn_respuestaNvl10);
        resultado=false;
        /////// CARGA MEDALLAS ANTES GUARDADAS
        calificacion=5; // SON CALIFICACIONES SON 5 SE INICIA EN 5
        // Called after the medal TextViews are found, because it writes the counts into them.
        CargarMedallas();

        ///////////ANUNCIOS
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }
    ////////////////////////////////////////////FUNCIONES////////////////////////////////////////////////

    ////////////////EFECTOS PARA LAS  LETRAS  /////////////////////

    public void IniciarEfectoLetras(){
        // The fade-in waits 200 ms and then lasts 1000 ms. The fade-out waits 1000 ms and then
        // lasts 200 ms. fillAfter keeps each final alpha, so the image stays fully visible or
        // hidden once its fade ends.
        alphaAnimationIn = new AlphaAnimation(0.0f,1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f,0.0f);
        alphaAnimationIn.setDuration(1000); //duracion del efecto
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200); //duracion del efecto
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    ////////////////////CARGA MEDALLAS/////////////////////////////////
    public void CargarMedallas(){
        // Reads the shared medal totals for all levels plus this level's own "nivel11" outcome.
        // Each missing key reads as 0, so a first run shows zero medals and treats the level as
        // not passed.
        SharedPreferences preferences= getSharedPreferences("MedallasT", Context.MODE_PRIVATE);//MODE_PRIVATE
        oro=preferences.getInt("medallaOroT",0); //el segundo parametro es el default (lo que pone si esta vacio)
        plata=preferences.getInt("medallaPlataT",0);
        bronse=preferences.getInt("medallaBronseT",0);
        yapasado=preferences.getInt("nivel11",0);

        //////ACTUALIZA MEDALLAS

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    ////GUARDAR DATOS
    public void GuardarDatos(){
        // Writes back the same keys CargarMedallas reads. commit saves synchronously, so the
        // values are on disk before Verifica1 reloads them.
        SharedPreferences preferences= getSharedPreferences("MedallasT", Context.MODE_PRIVATE);//MODE_PRIVATE
        SharedPreferences.Editor editor= preferences.edit(); //preferences me deja editar las preferencias

        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel11",yapasado);

        editor.commit();
    }

    //Aparece la imagen de la respuesta
    public void ApareceTexto(final Drawable foto){
        // The new drawable is set only when the fade-in starts, so the old symbol stays on screen
        // until then. A new listener replaces the previous one on each call.
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setImageDrawable(foto);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The fade-in animation object is shared, so each call restarts the same animation on the
        // answer image.
        respuesta.startAnimation(alphaAnimationIn);
    }

    //desaparece la imagen de la respuesta

    public void DesapareceTexto(){
        // Starts the shared fade-out on the answer image; its listener does nothing.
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
        respuesta.startAnimation(alphaAnimationOut);
    }




    /////FUNCION PARA ELEGIR LA RESPUESTA ADECUADA

    public void SelecNivel11(View v){
        // The burst plays on whichever option was tapped, whether or not it is the right answer.
        AnimacionSmallBang(v);
        // Only the first option sets resultado to true. Each other option resets it to false, so
        // only the latest pick counts.
        switch (v.getId()){
            case R.id.btnNiv11_respuesta1:
                DesapareceTexto();
                // Starts the fade-out and then the fade-in on the same image view with the chosen
                // symbol's drawable.
                ApareceTexto(getResources().getDrawable(R.drawable.less_than_50));
                resultado=true;
                break;
            case R.id.btnNiv11_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.equal_sign_50));
                resultado=false;

                break;
            case R.id.btnNiv11_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.not_equal_50));
                resultado=false;
                break;
            case R.id.btnNiv11_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.more_than_50));
                resultado=false;
                break;



        }
    }

    ////////////////AVISA SI FUE LA RESPUESTA CORRECTA/////////////////////
    public void Verifica1(View v) {
        // Worked example: a correct check on the first try gives calificacion 5, which is gold
        // (yapasado 1). After two wrong checks it is 3, which is silver. After five wrong checks
        // it is 0, which is bronze.
        if(resultado){
            // Only the first win earns a medal. Winning again after yapasado is set only opens the
            // victory dialog.
            if(yapasado==0){ //Si no se ha pasado el nivel se da la medalla segun la calificacion
                if(calificacion>3){
                    oro++;
                    yapasado=1;
                }else if(calificacion>0){
                    plata++;
                    yapasado=2;
                }else{
                    bronse++;
                    yapasado=3;
                }
                // Save first, then reload, so the medal counters on screen show the totals just
                // stored.
                GuardarDatos();
                CargarMedallas();
                // Unlocks the next level in the separate "Niveles" preferences.
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Every wrong check costs one point and replays the shake, even after the level was
            // passed. The lower score only matters while yapasado is still 0.
            calificacion=calificacion-1;
            RespuestaEquivocada();
        }
    }


    ///ANIMACION AL PRESIONAR LOS BOTONES
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){

        // Five theme colours for the particle burst, read from resources on every tap.
        int[] colors={getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};
        smallBang.setColors(colors);
        // The listener callbacks are empty, so the burst is only visual and nothing waits for it.
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {

            }
        });


    }

    public void PasarNivel(){
        // Uses a different preferences file from the medal data.
        SharedPreferences preferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE); //Este se encarga de llamar a las preferencias sin guardar
        SharedPreferences.Editor editor = preferences.edit();

        // Writes the fixed value 12 without reading the value already stored.
        editor.putInt("nivelesPasados", 12); //Actualiza el numero de niveles pasados
        editor.commit();

    }

    ////////////////////////////////////////MENSAJES DE DIALOGOS//////////////////////////////////////

    /////////DIALOGO DE VICTORIA
    //ofrece pasar al siguiente nivel o salir.

    public void DialogoVictoria(){
        // Not cancelable, so Back or a tap outside cannot close it. The player must pick one of
        // its two buttons.
        final Dialog dialogo= new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE); //elimina el titulo de la ventana
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria); //carga la vista al dialogo

        Button bsn= dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is relabelled with the next level's title.
        bsn.setText(getResources().getString(R.string.TituloNivel12));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Nivel12 and then finishes this screen, so Back from the next level does
                // not return here.
                Intent intent= new Intent(Nivel11.this, Nivel12.class);
                startActivity(intent);
                dialogo.dismiss();
                finish(); //cierra la actividad actual
            }
        });

        Button bmp= dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
                // Finishing here returns to whatever screen launched this level.
                finish(); //cierra la actividad actual
            }
        });


        dialogo.show(); //metodo show para que el dialogo aparezca en pantalla
    }

    ///animacion de equivocacion
    int contador;

    public void RespuestaEquivocada(){
        // Resetting here gives every wrong answer a full shake, even if an earlier shake is still
        // running.
        contador=0;
        // Only these views and the first three options shake. respuesta_opc4 and tvN11_num17
        // (found here as respuesta) are handled separately: the fourth option is not shaken, and
        // the answer image is shaken through respuesta.
        final TextView tvN11_num1=findViewById(R.id.tvN11_num1);
        final ImageView tvN11_num2=findViewById(R.id.tvN11_num2);
        final TextView tvN11_num3=findViewById(R.id.tvN11_num3);
        final TextView tvN11_num4=findViewById(R.id.tvN11_num4);
        final ImageView tvN11_num5=findViewById(R.id.tvN11_num5);
        final TextView tvN11_num6=findViewById(R.id.tvN11_num6);
        final TextView tvN11_num7=findViewById(R.id.tvN11_num7);
        final ImageView tvN11_num8=findViewById(R.id.tvN11_num8);
        final TextView tvN11_num9=findViewById(R.id.tvN11_num9);
        final TextView tvN11_num10=findViewById(R.id.tvN11_num10);
        final ImageView tvN11_num11=findViewById(R.id.tvN11_num11);
        final TextView tvN11_num12=findViewById(R.id.tvN11_num12);
        final TextView tvN11_num13=findViewById(R.id.tvN11_num13);
        final ImageView tvN11_num14=findViewById(R.id.tvN11_num14);
        final TextView tvN11_num15=findViewById(R.id.tvN11_num15);
        final TextView tvN11_num16=findViewById(R.id.tvN11_num16);
        final TextView tvN11_num18=findViewById(R.id.tvN11_num18);

        // error1 and error2 are loaded fresh on each call, so each wrong answer gets its own pair
        // of animation objects and listeners.
        final Animation MovimientoIzquierda= AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha= AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {//evento que se ejecuta cuando empieza y termina el efecto
            @Override
            public void onAnimationStart(Animation animation) {
                // Every start of this shared animation, on any of the views using it, raises the
                // count toward the stop limit of 8.
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) { //este evento startea un evento cada que se termina de ejecutar la animacion.
                // Once the count reaches 8, neither listener starts a new pass, so the board stops
                // after the last pass.
                if(contador<8) {
                    // Each view switches direction, so views that just moved one way now move the
                    // other way and the board wobbles.
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    tvN11_num1.startAnimation(MovimientoIzquierda);
                    tvN11_num2.startAnimation(MovimientoDerecha);
                    tvN11_num3.startAnimation(MovimientoIzquierda);
                    tvN11_num4.startAnimation(MovimientoDerecha);
                    tvN11_num5.startAnimation(MovimientoIzquierda);
                    tvN11_num6.startAnimation(MovimientoIzquierda);
                    tvN11_num8.startAnimation(MovimientoDerecha);
                    tvN11_num7.startAnimation(MovimientoIzquierda);
                    tvN11_num8.startAnimation(MovimientoDerecha);
                    tvN11_num9.startAnimation(MovimientoIzquierda);
                    tvN11_num10.startAnimation(MovimientoDerecha);
                    tvN11_num11.startAnimation(MovimientoIzquierda);
                    tvN11_num12.startAnimation(MovimientoDerecha);
                    tvN11_num13.startAnimation(MovimientoIzquierda);
                    tvN11_num14.startAnimation(MovimientoDerecha);
                    tvN11_num15.startAnimation(MovimientoIzquierda);
                    tvN11_num16.startAnimation(MovimientoDerecha);
                    tvN11_num18.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoIzquierda);

                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {//evento que se ejecuta cuando empieza y termina el efecto
            @Override
            public void onAnimationStart(Animation animation) {
                // Same counting as the other listener; both raise the same contador.
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) { //este evento startea un evento cada que se termina de ejecutar la animacion.
                if(contador<8) {
                    // Mirror of the other listener: each view gets the opposite animation of the
                    // one that just ended.
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    tvN11_num1.startAnimation(MovimientoDerecha);
                    tvN11_num2.startAnimation(MovimientoIzquierda);
                    tvN11_num3.startAnimation(MovimientoDerecha);
                    tvN11_num4.startAnimation(MovimientoIzquierda);
                    tvN11_num5.startAnimation(MovimientoDerecha);
                    tvN11_num6.startAnimation(MovimientoDerecha);
                    tvN11_num8.startAnimation(MovimientoIzquierda);
                    tvN11_num7.startAnimation(MovimientoDerecha);
                    tvN11_num8.startAnimation(MovimientoIzquierda);
                    tvN11_num9.startAnimation(MovimientoDerecha);
                    tvN11_num10.startAnimation(MovimientoIzquierda);
                    tvN11_num11.startAnimation(MovimientoDerecha);
                    tvN11_num12.startAnimation(MovimientoIzquierda);
                    tvN11_num13.startAnimation(MovimientoDerecha);
                    tvN11_num14.startAnimation(MovimientoIzquierda);
                    tvN11_num15.startAnimation(MovimientoDerecha);
                    tvN11_num16.startAnimation(MovimientoIzquierda);
                    tvN11_num18.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoDerecha);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        /////////////
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        tvN11_num1.startAnimation(MovimientoIzquierda);
        tvN11_num2.startAnimation(MovimientoDerecha);
        tvN11_num3.startAnimation(MovimientoIzquierda);
        tvN11_num4.startAnimation(MovimientoDerecha);
        tvN11_num5.startAnimation(MovimientoIzquierda);
        tvN11_num6.startAnimation(MovimientoIzquierda);
        tvN11_num8.startAnimation(MovimientoDerecha);
        tvN11_num7.startAnimation(MovimientoIzquierda);
        tvN11_num8.startAnimation(MovimientoDerecha);
        tvN11_num9.startAnimation(MovimientoIzquierda);
        tvN11_num10.startAnimation(MovimientoDerecha);
        tvN11_num11.startAnimation(MovimientoIzquierda);
        tvN11_num12.startAnimation(MovimientoDerecha);
        tvN11_num13.startAnimation(MovimientoIzquierda);
        tvN11_num14.startAnimation(MovimientoDerecha);
        tvN11_num15.startAnimation(MovimientoIzquierda);
        tvN11_num16.startAnimation(MovimientoDerecha);
        tvN11_num18.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoIzquierda);
    }


    //////////////////AYUDA//////////////

    public void Ayuda(View v){
        // Preference key that records whether help for this level was already counted.
        final String nombreAyuda="ayuda11";



        // A new interstitial is created and requested on every help tap, even if one was requested
        // before.
        interstitialAd = new InterstitialAd(this);//cargar el anuncio
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial)); //el ID del anuncio intersticial

        AdRequest adRequest = new AdRequest.Builder().build();//creamos la solicitud para cargar el anuncio
        interstitialAd.loadAd(adRequest);//cargamos la solicitud
        // The ad is shown only after loading finishes, so it may appear over the help dialog or
        // after it has closed. If loading fails, nothing is shown.
        interstitialAd.setAdListener(new AdListener() { //clase para checar si el anuncio esta cargando
            @Override
            public void onAdLoaded() { //cuando el anuncio esta cargado entonces se muestra
                if(interstitialAd.isLoaded()){ //si el anuncio ha sido cargado, entonces mostramos el anuncio
                    interstitialAd.show();
                }
            }
        });


        // Unlike the victory dialog, this one stays cancelable, so Back also closes it.
        final Dialog dialogo= new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE); //elimina el titulo de la ventana
        dialogo.setContentView(R.layout.mensajeayuda); //carga la vista al dialogo

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel11));

        Button bsn= dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button dismisses the dialog, while the help usage has already been recorded
                // below.
                dialogo.dismiss();
            }
        });
        dialogo.show(); //metodo show para que el dialogo aparezca en pantalla


        SharedPreferences preferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE); //Este se encarga de llamar a las preferencias sin guardar
        // Missing keys read as 0: the level flag means help was never used here, and the total
        // starts from zero.
        int nivel=preferences.getInt(nombreAyuda,0);
        int totalayudas=preferences.getInt("ayudaT",0);
        // Worked example: with ayudaT at 2 and ayuda11 unset, the first help tap stores ayuda11=1
        // and ayudaT=3. Later taps skip this block, so the total stays 3.
        if(nivel==0){
            SharedPreferences preferences2 = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = preferences2.edit();
            editor2.putInt(nombreAyuda,1); //marca la ayuda de este nivel como usada
            totalayudas=totalayudas+1;
            editor2.putInt("ayudaT",totalayudas); //AYUDAS UTILIZADAS TOTALES
            editor2.commit();
        }

    }

}
