package com.calridex.tuning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

//Clase para mostrar la carga antes de iniciar alguna de las ventanas del juego.
public class Carga extends Activity {


    //Variables definidas para la carga.
    private Handler progresoHandler = new Handler();
    private int progresoEstado = 0;
    private ProgressBar progreso;
    private int tiempo;
    private Intent ventana;
    private volatile Boolean control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Quitamos la barra de estado y de acción.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView, so this stays ahead of it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.carga);

        //Definimos un componente para la barra de progreso.
        progreso= findViewById(R.id.progreso2);

        //Recogemos el tipo enviado por el menú.
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a "tipo" extra; only "juego" and "online" are handled
        // below.
        String tipo = extras.getString("tipo");

        TextView textViewCarga = findViewById(R.id.textViewCarga);

        control = true;

        //Dependiendo del tipo seleccionado capturamos el intent y el tiempo de demora.
        if (tipo.equals("juego")) {
            ventana = new Intent(this, Juego.class);
            tiempo = 1200;
            control = true;
        }
        else if(tipo.equals("online")){
            tiempo = 2000;
            control = false;
            textViewCarga.setText(R.string.cargando_text_online);
        }

        //Cogemos e iniciamos el hilo.
        new Thread(new Runnable(){
            @Override
            public void run(){
                // 100 steps of tiempo ms each: 120 s for "juego" (1200 ms), 200 s for "online"
                // (2000 ms).
                while(progresoEstado<100 && !isDestroyed()){
                    progresoEstado++;
                    try{
                        Thread.sleep(tiempo);
                    }
                    catch (InterruptedException e){
                        e.printStackTrace();
                    }
                    // Views are touched only on the main thread, so each step is posted through
                    // progresoHandler, which reads progresoEstado when it runs.
                    progresoHandler.post(new Runnable(){
                        @Override
                        public void run(){
                            progreso.setProgress(progresoEstado);
                        }
                    });
                }
                //Si el usuario no ha salido mientras se realiza la carga comprobamos que no es la de online para poder pasar a la siguiente ventana.
                if(control){
                    startActivity(ventana);
                    finish();
                }
            }
        }).start();
    }
    //Cuando se destruye la activity cambiamos el control para que no abra la siguiente ventana; el hilo deja la carga al ver la activity destruida.
    @Override
    public void onDestroy(){
        control = false;
        super.onDestroy();
    }
}
