package com.calridex.tuning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

//Clase del menú.
public class Menu extends Activity {
    private Intent carga;
    private Activity activity;
    private MediaPlayer player;
    private int posicion;
    private AlertDialog.Builder alerta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Quitamos la barra de estado y de acción.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        //Almacenamos una instancia de esta misma clase en activity.
        activity = this;
        //Incluimos el id de publicador y iniciamos la cache de banners.
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        // The publisher key must be set before ads are cached.
        AdBuddiz.cacheAds(activity);
        //Asignamos la clase Carga al intent.
        carga= new Intent(this, Carga.class);
        // One builder is reused; each mensaje call sets the same title, message and button again
        // before showing.
        alerta= new AlertDialog.Builder(this);
        //Definimos el sonido y su posición.
        player = MediaPlayer.create(this, R.raw.bso_menu);
        // Resume position in ms; 0 until the first pause.
        posicion=0;
        //Iniciamos el sonido, en loop.
        player.start();
        // With looping on, isPlaying stays true until onPause pauses it, so onResume only restarts
        // the music after a pause.
        player.setLooping(true);

    }

    //Al pulsar el botón del menú.
    public void juego (View view){
        //Mostramos la publicidad.
        AdBuddiz.showAd(activity);
        //En el Intent ponemos el tipo y lo enviamos.
        carga.putExtra("tipo","juego");
        // carga is one shared Intent; putExtra replaces the previous "tipo", so it carries only
        // the latest choice.
        startActivity(carga);
    }

    //Al pulsar el botón online.
    public void online (View view){

        //Mostramos la publicidad.
        AdBuddiz.showAd(activity);
        //En el Intent ponemos el tipo y lo enviamos.
        carga.putExtra("tipo","online");
        // Carga keeps control false for "online", so it shows progress but never opens another
        // screen.
        startActivity(carga);
    }

    //Al pulsar el botón mensaje.
    public void mensaje (View view){

        //Mostramos la publicidad.
        AdBuddiz.showAd(activity);

        //Mostramos un mensaje.
        alerta.setTitle(R.string.mensaje_titulo);
        alerta.setMessage(R.string.mensaje_text);
        alerta.setPositiveButton(R.string.ok_boton, null);
        alerta.create();
        alerta.show();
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

    //Cuando cambiamos de ventana (de menú a juego) o pulsamos el botón de home del movil paramos el sonido si se está reproduciendo
    // y guardamos la posición actual.
    @Override
    public void onPause() {
        if (player != null && player.isPlaying()) {
            posicion=player.getCurrentPosition();
            player.pause();
        }
        super.onPause();
    }
    //Cuando volvemos a la música compruebo si ha salido o no.
    @Override
    public void onResume() {
        super.onResume();
        //Comprobamos que la música no se está reproduciendo.
        if (player != null && !player.isPlaying()) {
            //Spekamos hasta la posición y lo pongo en funcionamiento. Así los saltos son lógicos y no se escucha la música desde el principio.
            player.seekTo(posicion);
            player.start();
        }
    }
}
