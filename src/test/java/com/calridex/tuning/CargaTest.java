package com.calridex.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

//La carga corre en tiempo real (100 pasos de 1200 ms o de 2000 ms): cada prueba espera a que termine.
@RunWith(RobolectricTestRunner.class)
public class CargaTest {

    private static ActivityController<Carga> abre(String tipo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Carga.class).putExtra("tipo", tipo);
        return Robolectric.buildActivity(Carga.class, intent).setup();
    }

    //Esperamos a que la barra suba paso a paso hasta 100, y un segundo más para el final del hilo.
    private static void esperaLaBarra(Carga carga) throws InterruptedException {
        ProgressBar progreso = carga.findViewById(R.id.progreso2);
        int pasos = 0;
        for (int anterior = 0, vuelta = 0; anterior < 100 && vuelta < 600; vuelta++) {
            Thread.sleep(500);
            Ayuda.avanza(0);
            assertTrue(progreso.getProgress() >= anterior);
            pasos += progreso.getProgress() > anterior ? 1 : 0;
            anterior = progreso.getProgress();
        }
        assertEquals(100, progreso.getProgress());
        assertTrue(pasos > 50);
        Thread.sleep(1000);
        Ayuda.avanza(0);
    }

    //Carga del juego: la barra sube hasta 100 y se abre Juego; una carga destruida antes ni sigue ni abre nada.
    @Test
    public void cargaDelJuegoAbreJuego() throws InterruptedException {
        Carga carga = abre("juego").get();
        ActivityController<Carga> abandono = abre("juego");
        ProgressBar barraAbandonada = abandono.get().findViewById(R.id.progreso2);
        Carga abandonada = abandono.pause().stop().destroy().get();

        esperaLaBarra(carga);

        assertEquals(Juego.class.getName(), shadowOf(carga).getNextStartedActivity().getComponent().getClassName());
        assertTrue(carga.isFinishing());
        assertNull(shadowOf(abandonada).getNextStartedActivity());
        assertTrue(barraAbandonada.getProgress() <= 1);
    }

    //Carga online: muestra su texto, la barra sube y no se abre ninguna ventana.
    @Test
    public void cargaOnlineNoAbreNada() throws InterruptedException {
        Carga carga = abre("online").get();
        TextView texto = carga.findViewById(R.id.textViewCarga);
        assertEquals(carga.getString(R.string.cargando_text_online), texto.getText().toString());

        esperaLaBarra(carga);

        assertNull(shadowOf(carga).getNextStartedActivity());
        assertFalse(carga.isFinishing());
    }
}
