package com.calridex.tuning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

//Utilidades comunes de las pruebas.
class Ayuda {

    //Hacemos de dispositivo: Robolectric no decodifica audio, así que damos la duración de la música.
    static void musica(int duracion) {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(duracion, 0));
    }

    //Llamadas recibidas por el sustituto de AdBuddiz, en orden.
    static List<String> llamadas() {
        List<String> llamadas = new ArrayList<>();
        ShadowLog.getLogsForTag("AdBuddiz").forEach(log -> llamadas.add(log.msg));
        return llamadas;
    }

    static int anuncios() {
        return Collections.frequency(llamadas(), "showAd");
    }

    static ViewGroup botones(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    //Pulsamos el botón que lleva el texto dado, como lo haría el usuario.
    static void pulsa(Activity activity, int texto) {
        ViewGroup botones = botones(activity);
        for (int i = 0; i < botones.getChildCount(); i++) {
            Button boton = (Button) botones.getChildAt(i);
            if (boton.getText().toString().equals(activity.getString(texto))) {
                boton.performClick();
            }
        }
    }

    //Posiciones a las que se mueve la música con seekTo.
    static List<Integer> busquedas(MediaPlayer player) {
        List<Integer> busquedas = new ArrayList<>();
        player.setOnSeekCompleteListener(mp -> busquedas.add(mp.getCurrentPosition()));
        return busquedas;
    }

    static void avanza(int milisegundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    static MediaPlayer player(Activity activity) {
        return ReflectionHelpers.getField(activity, "player");
    }
}
