/*
 * Small replacement for the burst library, written from its callers: a view laid over the whole
 * window that draws a ring of dots in the given colours flying out from the tapped view.
 */
package xyz.hanks.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class SmallBang extends View {

    private static final int PUNTOS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors;
    private float centroX, centroY, radioInicial;
    private float progreso = 1f;

    public SmallBang(Context context) {
        super(context);
    }

    public static SmallBang attach2Window(Activity activity) {
        ViewGroup raiz = (ViewGroup) activity.getWindow().getDecorView();
        SmallBang smallBang = new SmallBang(activity);
        raiz.addView(smallBang, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void bang(View view, final SmallBangListener listener) {
        int[] posVista = new int[2];
        int[] posPropia = new int[2];
        view.getLocationInWindow(posVista);
        getLocationInWindow(posPropia);
        centroX = posVista[0] - posPropia[0] + view.getWidth() / 2f;
        centroY = posVista[1] - posPropia[1] + view.getHeight() / 2f;
        radioInicial = Math.max(view.getWidth(), view.getHeight()) / 2f;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progreso = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                progreso = 1f;
                invalidate();
                listener.onAnimationEnd();
            }
        });
        progreso = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progreso >= 1f) return;
        float distancia = radioInicial + radioInicial * 1.5f * progreso;
        float tamano = radioInicial / 6f * (1f - progreso) + 1f;
        for (int i = 0; i < PUNTOS; i++) {
            double angulo = 2 * Math.PI * i / PUNTOS;
            paint.setColor(colors[i % colors.length]);
            canvas.drawCircle(centroX + (float) (distancia * Math.cos(angulo)),
                    centroY + (float) (distancia * Math.sin(angulo)), tamano, paint);
        }
    }
}
