package com.calridex.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    @Before
    public void setUp() {
        Ayuda.musica(10000);
    }

    //Música del juego: suena al empezar, la pausa guarda la posición y al volver se busca esa posición;
    //una pausa con la música ya terminada conserva la última posición guardada.
    @Test
    public void musicaDelJuego() {
        ActivityController<Juego> controlador = Robolectric.buildActivity(Juego.class).setup();
        MediaPlayer player = Ayuda.player(controlador.get());
        List<Integer> busquedas = Ayuda.busquedas(player);
        assertTrue(player.isPlaying());
        Ayuda.avanza(2000);
        int posicion = player.getCurrentPosition();

        controlador.pause().resume();
        Ayuda.avanza(0);
        assertEquals(List.of(posicion), busquedas);

        Ayuda.avanza(10000);
        assertFalse(player.isPlaying());
        controlador.pause().resume();
        Ayuda.avanza(0);
        assertTrue(player.isPlaying());
        assertEquals(List.of(posicion, posicion), busquedas);
    }

    //Pulsaciones: ningún anuncio en las 14 primeras, uno en la 15ª y el siguiente en la 30ª.
    @Test
    public void anuncioCadaQuincePulsaciones() {
        Juego juego = Robolectric.buildActivity(Juego.class).setup().get();
        for (int pulsacion = 1; pulsacion <= 30; pulsacion++) {
            Ayuda.pulsa(juego, R.string.ansia_boton);
            assertEquals(pulsacion / 15, Ayuda.anuncios());
        }
    }
}
