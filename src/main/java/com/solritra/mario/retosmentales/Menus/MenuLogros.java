/*
 * Shows the player's achievement totals and lets them be reset. onCreate looks up the text fields
 * and loads three counters from separate shared preference files (medal totals, levels passed,
 * hints used) into fields. It then writes those counters to the screen. The load methods must run
 * before the fill methods, which read only the fields. Each count is split across two text fields
 * as tens and units, and levels and hints are also shown as a whole percentage of 30. The reset
 * handler zeroes the stored values, then repeats the same load-and-fill sequence so the screen
 * matches what was written.
 */
package com.solritra.mario.retosmentales.Menus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solritra.mario.retosmentales.R;

public class MenuLogros extends AppCompatActivity {

    /**
     * Digit fields. In com and ayu, fields 1–2 hold the tens and units of the count, and fields
     * 3–5 hold the hundreds, tens and units of the percentage. In oro, pla and bro, fields 1–2
     * hold the tens and units of each medal total.
     */
    TextView com1, com2, com3, com4, com5, ayu1, ayu2,ayu3,ayu4,ayu5,oro1,oro2,pla1,pla2,bro1,bro2;
    Button masJuegos,menuPrincipal,reiniciar;
    /**
     * Filled by the Cargar methods and read by the Llenar methods.
     */
    int pasados,ayudas,oro,plata,bronse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_logros);

        com1=findViewById(R.id.tv_logros_completado1);
        com2=findViewById(R.id.tv_logros_completado2);
        com3=findViewById(R.id.tv_logros_completado3);
        com4=findViewById(R.id.tv_logros_completado4);
        com5=findViewById(R.id.tv_logros_completado5);
        ayu1=findViewById(R.id.tv_logros_ayudas1);
        ayu2=findViewById(R.id.tv_logros_ayudas2);
        ayu3=findViewById(R.id.tv_logros_ayudas3);
        ayu4=findViewById(R.id.tv_logros_ayudas4);
        ayu5=findViewById(R.id.tv_logros_ayudas5);
        oro1=findViewById(R.id.tv_logros_oro1);
        oro2=findViewById(R.id.tv_logros_oro2);
        pla1=findViewById(R.id.tv_logros_plata1);
        pla2=findViewById(R.id.tv_logros_plata2);
        bro1=findViewById(R.id.tv_logros_bronce1);
        bro2=findViewById(R.id.tv_logros_bronce2);

        masJuegos=findViewById(R.id.btn_masApps);
        menuPrincipal=findViewById(R.id.btn_menuPrincipal);
        reiniciar=findViewById(R.id.btn_reiniciar);

        CargarMedallasTotal();
        CargarNivelesPasados();
        CargarAyudasUsadas();
        LlenarCamposPasados();
        LlenarCamposAyudas();
        LlenarMedallas();

        // Requests a banner ad for the layout's ad view after the counters are on screen.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    /**
     * Each total is split with integer division. For example, oro 27 gives temp 2 for the tens
     * field, then 27 - 20 = 7 for the units field. Below 10 the tens field shows "0". From 100 on,
     * the tens field shows the whole quotient, so 123 gives "12" and "3".
     */
    public void LlenarMedallas(){

        if(oro<10){
            oro1.setText("0");
            oro2.setText(String.valueOf(oro));
        }else {
            int temp=oro/10;
            oro1.setText(String.valueOf(temp));
            temp=temp*10;
            oro2.setText(String.valueOf(oro-temp));
        }

        if(plata<10){
            pla1.setText("0");
            pla2.setText(String.valueOf(plata));
        }else {
            int temp=plata/10;
            pla1.setText(String.valueOf(temp));
            temp=temp*10;
            pla2.setText(String.valueOf(plata-temp));
        }

        if(bronse<10){
            bro1.setText("0");
            bro2.setText(String.valueOf(bronse));
        }else {
            int temp=bronse/10;
            bro1.setText(String.valueOf(temp));
            temp=temp*10;
            bro2.setText(String.valueOf(bronse-temp));
        }
    }

    public void LlenarCamposAyudas(){
        // Integer division truncates: 7 hints give 700 / 30 = 23, shown as "2" and "3".
        int porsentaje=(ayudas*100)/30;

        if(ayudas<10){
            ayu1.setText("0");
            ayu2.setText(String.valueOf(ayudas));
        }else {
            int temp=ayudas/10;
            ayu1.setText(String.valueOf(temp));
            temp=temp*10;
            ayu2.setText(String.valueOf(ayudas-temp));
        }

        // At exactly 100 (30 hints), only the hundreds field is written, as "1", and the tens and
        // units fields keep their earlier text. A value from 10 to 99 writes tens and units
        // without touching the hundreds field, and a value below 10 blanks it.
        if(porsentaje==100){
            ayu3.setText("1");
        }else {
            if(porsentaje<10){
                ayu3.setText("");
                ayu4.setText("0");
                ayu5.setText(String.valueOf(porsentaje));
            }else {
                int temp=porsentaje/10;
                ayu4.setText(String.valueOf(temp));
                temp=temp*10;
                ayu5.setText(String.valueOf(porsentaje-temp));
            }
        }
    }

    public void LlenarCamposPasados(){

        // Uses the same percentage of 30 as for hints: 12 levels give 1200 / 30 = 40, shown as "4"
        // and "0".
        int porsentaje=(pasados*100)/30;

        if(pasados<10){
            com1.setText("0");
            com2.setText(String.valueOf(pasados));
        }else {
            int temp=pasados/10;
            com1.setText(String.valueOf(temp));
            temp=temp*10;
            com2.setText(String.valueOf(pasados-temp));
        }

        // Follows the same three cases as the hints percentage, writing to com3 through com5.
        if(porsentaje==100){
            com3.setText("1");
        }else {
            if(porsentaje<10){
                com3.setText("");
                com4.setText("0");
                com5.setText(String.valueOf(porsentaje));
            }else {
                int temp=porsentaje/10;
                com4.setText(String.valueOf(temp));
                temp=temp*10;
                com5.setText(String.valueOf(porsentaje-temp));
            }
        }
    }

    public void CargarMedallasTotal(){

        // Missing keys read as 0, so a store with nothing written shows every medal total as zero.
        SharedPreferences prefs = this.getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = prefs.getInt("medallaOroT", 0);
        plata= prefs.getInt("medallaPlataT", 0);
        bronse= prefs.getInt("medallaBronseT", 0);
    }

    public void CargarNivelesPasados(){

        SharedPreferences prefs = this.getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        // The stored value is one more than the levels passed, since a reset writes 1, so 1 is
        // subtracted.
        pasados=prefs.getInt("nivelesPasados",1)-1;

    }

    public void CargarAyudasUsadas(){
        SharedPreferences prefs = this.getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        // Defaults to 0 when no hint total has been stored.
        ayudas=prefs.getInt("ayudaT",0);

    }

    /**
     * Opens a store search through a market: link. When no installed app handles the link,
     * startActivity throws ActivityNotFoundException and a short message is shown instead.
     */
    public void MasApps(View v){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Example Studio"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No hay una tienda de aplicaciones", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Ends this activity rather than starting another screen.
     */
    public void MenuPrincipal( View v){

        finish();

    }

    /**
     * Each reset writes with commit, which writes before returning, so the loads that follow read
     * the reset values. The fills then put those zeros on screen.
     */
    public void Reiniciar( View v){
        ReiniciaNiveles();
        ReiniciaAyuda();
        ReinciarNivelesPasados();

        CargarMedallasTotal();
        CargarNivelesPasados();
        CargarAyudasUsadas();
        LlenarCamposPasados();
        LlenarCamposAyudas();
        LlenarMedallas();



    }

    public void ReiniciaNiveles(){

        SharedPreferences repositorio = this.getSharedPreferences("MedallasT", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = repositorio.edit();
        editor.putInt("medallaOroT", 0);
        editor.putInt("medallaPlataT", 0);
        editor.putInt("medallaBronseT", 0);

        // Zeroes the keys nivel1 through nivel30 (i runs from 1 to 30) in the medal file,
        // alongside the three totals.
        for(int i=1; i<31; i++){
            editor.putInt("nivel"+i, 0);

        }


        editor.commit();

    }

    public void ReiniciaAyuda(){

        String nombreAyuda="ayuda";

        SharedPreferences repositorio = this.getSharedPreferences("AyudasT", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = repositorio.edit();
        editor.putInt("ayudaT", 0);

        // Clears ayuda1 through ayuda30 in the same commit as the total.
        for(int i=1; i<31; i++){
            editor.putInt(nombreAyuda+i, 0);

        }


        editor.commit();

    }

    public void ReinciarNivelesPasados(){
        SharedPreferences repositorio = this.getSharedPreferences("Niveles", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = repositorio.edit();
        // 1 is the "nothing passed" value, which CargarNivelesPasados reads back as 0.
        editor.putInt("nivelesPasados", 1);
        editor.commit();
    }



}
