/*
 * Robolectric tests drive the Menu activity through launch, button presses and its lifecycle,
 * checking the window setup, the music player and the calls made to the AdBuddiz stub. Each test
 * builds a fresh Menu with setup(), and the Ayuda helpers press buttons by their label, read the
 * private player field, record seek positions and count "showAd" log lines. Ad checks count log
 * entries, so they rely on the stub logging each call under its tag.
 */
package com.calridex.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        // Any media source reports 60000 ms, so the 3000 ms of playback in the music test stays
        // well inside the track.
        Ayuda.musica(60000);
    }

    //Arranque: el intent del lanzador abre el menú a pantalla completa, con música en loop y anuncios en cache.
    @Test
    public void arrancaDesdeElLanzador() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> clase = Class.forName(lanzador.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(clase.asSubclass(Activity.class), lanzador).setup().get();

        assertTrue(menu instanceof Menu);
        assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is one bit of the flags word, so masking and comparing with zero tests
        // that bit alone.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup botones = Ayuda.botones(menu);
        assertEquals(3, botones.getChildCount());
        assertTrue(botones.isShown());
        assertTrue(Ayuda.player(menu).isPlaying() && Ayuda.player(menu).isLooping());
        // The exact list also shows that no ad was shown at startup, only the key and cacheAds
        // calls.
        assertEquals(List.of("setPublisherKey YOUR_ADBUDDIZ_PUBLISHER_KEY", "cacheAds"), Ayuda.llamadas());
    }

    //Jugar y Online: cada botón muestra un anuncio y abre Carga con su tipo, el último elegido.
    @Test
    public void jugarYOnlineAbrenCarga() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

        Ayuda.pulsa(menu, R.string.juego_boton);
        assertEquals(1, Ayuda.anuncios());
        // getNextStartedActivity removes the intent it returns, so the call at 272 sees the Online
        // intent and not the Jugar one.
        Intent carga = shadowOf(menu).getNextStartedActivity();
        assertEquals(Carga.class.getName(), carga.getComponent().getClassName());
        assertEquals("juego", carga.getStringExtra("tipo"));

        Ayuda.pulsa(menu, R.string.online_boton);
        assertEquals(2, Ayuda.anuncios());
        assertEquals("online", shadowOf(menu).getNextStartedActivity().getStringExtra("tipo"));
    }

    //Mensaje: muestra un anuncio y después el diálogo con su título, su texto y el botón de aceptar.
    @Test
    public void mensajeMuestraElDialogo() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

        Ayuda.pulsa(menu, R.string.mensaje_boton);

        assertEquals(1, Ayuda.anuncios());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogo.isShowing());
        assertEquals(menu.getString(R.string.mensaje_titulo), shadowOf(dialogo).getTitle().toString());
        assertEquals(menu.getString(R.string.mensaje_text), shadowOf(dialogo).getMessage().toString());
        assertEquals(menu.getString(R.string.ok_boton), dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    //Música del menú: al pausar guarda la posición, al volver busca esa posición y suena, al destruir se libera.
    @Test
    public void musicaAlSalirYVolver() {
        ActivityController<Menu> controlador = Robolectric.buildActivity(Menu.class).setup();
        MediaPlayer player = Ayuda.player(controlador.get());
        List<Integer> busquedas = Ayuda.busquedas(player);
        Ayuda.avanza(3000);
        int posicion = player.getCurrentPosition();

        controlador.pause();
        assertFalse(player.isPlaying());
        // Time spent paused should not matter: on resume the player is expected to seek back to
        // the position read at 297, recorded once by the listener.
        Ayuda.avanza(5000);
        controlador.resume();
        // Running pending main-looper tasks lets the seek-complete callback fire before the
        // checks.
        Ayuda.avanza(0);
        assertTrue(player.isPlaying());
        assertEquals(List.of(posicion), busquedas);

        controlador.pause().stop().destroy();
        // END is the state after release(), so destroying the activity must release the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(Ayuda.llamadas().contains("onDestroy"));
    }
}
