/*
 * Options screen whose reset handler clears progress. It writes the levels-passed counter back to
 * 1 and zeroes the medal totals and per-level medal entries, in the same preference files that
 * MenuLogros reads. Hint counts are left unchanged.
 */
package com.solritra.mario.retosmentales.Menus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solritra.mario.retosmentales.R;

public class MenuOpciones extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_opciones);
    }

    public void Reiniciar(View v){
        BorradoNivelesPasados();
        BorradorMedallas();

    }

    public void BorradoNivelesPasados(){
        SharedPreferences repositorio = this.getSharedPreferences("Niveles", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = repositorio.edit();

            // Writing 1 makes CargarNivelesPasados in MenuLogros report zero levels passed.
            editor.putInt("nivelesPasados", 1);


        editor.commit();
    }

    public void BorradorMedallas(){
        SharedPreferences repositorio = this.getSharedPreferences("MedallasT", Context.MODE_PRIVATE);

    SharedPreferences.Editor editor = repositorio.edit();
        editor.putInt("medallaOroT", 0);
        editor.putInt("medallaPlataT", 0);
        editor.putInt("medallaBronseT", 0);

                // Covers the keys nivel1 through nivel45 (i runs from 1 to 45).
                for(int i=1; i<46; i++){
                    editor.putInt("nivel"+i, 0);

                }


        editor.commit();

    }
}
