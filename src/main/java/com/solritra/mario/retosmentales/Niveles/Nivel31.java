package com.solritra.mario.retosmentales.Niveles;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solritra.mario.retosmentales.R;

/**
 * Only inflates its layout; it adds no logic or state.
 */
public class Nivel31 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel31);
    }
}
