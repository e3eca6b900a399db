package com.calridex.tuning;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

//Clase para mostrar el juego.
public class Juego extends Activity {

    //Variables definidas para cargar el juego.
    private MediaPlayer player;
    private Activity activity;
    private int contador;
    private int posicion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Quitamos la barra de estado y de acción.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.juego);

        //Almacenamos una instancia de esta misma clase en activity.
        activity = this;
        //Incluimos el id de publicador y iniciamos la cache de banners.
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        // The publisher key must be set before ads are cached.
        AdBuddiz.cacheAds(activity);

        //Definimos una variable para contar clicks.
        contador = 0;

        //Definimos el sonido y su posición.
        player = MediaPlayer.create(this, R.raw.bso_juego);
        // onResume also runs right after onCreate, but the player is already playing then, so it
        // does not seek.
        posicion=0;
        //Iniciamos el sonido.
        player.start();

    }

    //Cuando salimos de la aplicación liberamos los recursos.
    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        //Comenzamos la destrucción de banners.
        AdBuddiz.onDestroy();
        super.onDestroy();
    }

    //Cuando cambiamos de ventana o pulsamos el botón de home del movil paramos el sonido si se está reproduciendo
    // y guardamos la posición actual.
    @Override
    public void onPause() {
        if (player != null && player.isPlaying()) {
            // The position is saved only when the player is paused here; a player that already
            // stopped keeps the last saved value.
            posicion=player.getCurrentPosition();
            player.pause();
        }
        super.onPause();
    }
    //Cuando volvemos al juego compruebo si ha salido o no.
    @Override
    public void onResume() {
        // This track is not looped, so once it ends, onResume restarts it from the last saved
        // position, or 0 if it was never paused.
        super.onResume();
        //Comprobamos que la música no se está reproduciendo.
        if (player != null && !player.isPlaying()) {
            //Spekamos hasta la posición y lo pongo en funcionamiento. Así los saltos son lógicos y no se escucha la música desde el principio.
            player.seekTo(posicion);
            player.start();
        }
    }

    //Disparamos los anuncios, pero con un márgen para que
    //No salga en el primer click pero si cada 15 clicks.
    public void ansia (View view){
        contador ++;

        // The first ad shows on the 15th click and then on every 15th after the reset, e.g. clicks
        // 15, 30 and 45.
        if(contador >= 15){
            AdBuddiz.showAd(activity);
            contador =0;
        }
    }

}
