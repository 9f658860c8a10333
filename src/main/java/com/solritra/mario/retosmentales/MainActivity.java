/*
 * Runs the start screen. onCreate binds the views, requests a banner ad into the layout's AdView
 * and starts four gear animations. Seleccion opens one of two menu activities, chosen by the id of
 * the view passed in. onRestart restarts the gears whenever the activity comes back from being
 * stopped.
 */
package com.solritra.mario.retosmentales;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solritra.mario.retosmentales.Menus.MenuLogros;
import com.solritra.mario.retosmentales.Menus.Menu_Juego;

public class MainActivity extends AppCompatActivity{

    private Button Juego;
    private Button Logros;
    private Button Opciones;
    /**
     * Replaced on each menu selection, so it only holds the most recent intent.
     */
    private Intent intent;
    private ImageView tuerca1;
    private ImageView tuerca2;
    private ImageView tuerca3;
    private ImageView tuerca4;
    private Animation animation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Juego=findViewById(R.id.btnJuego);
        Logros=findViewById(R.id.btnLogros);

        tuerca1=findViewById(R.id.imgEngrane1);
        tuerca2=findViewById(R.id.imgEngrane2);
        tuerca3=findViewById(R.id.imgEngrane3);
        tuerca4=findViewById(R.id.imgEngrane4);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Must follow the findViewById calls, since IniciarRotacion uses the four gear views.
        IniciarRotacion();

    }
    @Override
    protected void onRestart(){
        super.onRestart();
        // Each call loads new Animation objects from the rota1 to rota4 resources and sets them on
        // the gears, so they run again from the start after the activity returns.
        IniciarRotacion();
    }
    public void IniciarRotacion(){
        //engranes de la portada
        animation= AnimationUtils.loadAnimation(this,R.anim.rota1);
        tuerca1.setAnimation(animation);

        animation= AnimationUtils.loadAnimation(this,R.anim.rota2);
        tuerca2.setAnimation(animation);

        animation= AnimationUtils.loadAnimation(this,R.anim.rota3);
        tuerca3.setAnimation(animation);

        animation= AnimationUtils.loadAnimation(this,R.anim.rota4);
        tuerca4.setAnimation(animation);
    }

    public void Seleccion(View view){
        // Ids other than btnJuego and btnLogros match no case, so for them the call does nothing.
        switch (view.getId()){
            case R.id.btnJuego:
                intent = new Intent(this,Menu_Juego.class);
                startActivity(intent);
                break;
            case R.id.btnLogros:
                intent = new Intent(this, MenuLogros.class);
                startActivity(intent);
                break;
        }
    }
}
