// Sustituto del SDK de anuncios AdBuddiz: no es el SDK real y no muestra ningún anuncio.
// Solo tiene los métodos que llaman Menu y Juego; cada uno deja su llamada en el log con la etiqueta "AdBuddiz".
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz {

    private static final String TAG = "AdBuddiz";

    public static void setPublisherKey(String publisherKey) {
        Log.i(TAG, "setPublisherKey " + publisherKey);
    }

    public static void cacheAds(Activity activity) {
        Log.i(TAG, "cacheAds");
    }

    public static void showAd(Activity activity) {
        Log.i(TAG, "showAd");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
