package code.name.monkey.retromusic;

import android.content.pm.ProviderInfo;
import android.provider.MediaStore;

import app.mediastore.MediaStoreStandIn;

import org.robolectric.android.controller.ContentProviderController;

/** The app as Robolectric runs it (it picks Test + the application's name): the media store is the stand-in. */
public class TestApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // create attaches the provider with this info, so the resolver routes that authority to
        // it.
        ContentProviderController.of(new MediaStoreStandIn()).create(info);
        // The host's media player (Robolectric's) plays any file it is given, each a minute long.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
    }
}
