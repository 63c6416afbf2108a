package code.name.monkey.retromusic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import ads.InterstitialHolder;
import app.billing.BillingStandIn;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.dialogs.DeleteSongsDialog;
import code.name.monkey.retromusic.fragments.player.color.ColorFragment;
import code.name.monkey.retromusic.fragments.player.full.FullPlayerFragment;
import code.name.monkey.retromusic.fragments.player.material.MaterialControlsFragment;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;
import code.name.monkey.retromusic.model.Artist;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.service.MusicService;
import code.name.monkey.retromusic.util.CustomArtistImageUtil;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.color.MaterialColors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Playback from the launcher: the mini player, the now-playing styles, their controls and deleting songs. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {
    /**
     * a is by artist 7, while b and c are both by artist 8, so the artist of b lists b and c.
     */
    private final Song a = song(1, 7);
    private final Song b = song(2, 8);
    private final Song c = song(3, 8);
    private MainActivity activity;

    private static Song song(long id, long artistId) {
        // Each song lasts 60_000 ms, which the repeat test waits past.
        return new Song(id, "song " + id, 1, 60_000, "/music/" + id + ".wav", 1, "album", artistId, "artist " + artistId);
    }

    @Before
    public void noServiceYet() {
        // Also cleared before each test, so the new activity binds a fresh service instead of
        // reusing one from another test.
        MusicPlayerRemote.musicService = null;
    }

    @After
    public void reset() {
        MusicPlayerRemote.musicService = null;
        // The paid flag and the interstitial flag are static and would otherwise carry into the
        // next test.
        BillingStandIn.setPaidForTest(false);
        InterstitialHolder.showAttempted = false;
    }

    private void start() {
        // Builds the launcher and takes it through create, start and resume; the mini player
        // exists only after this.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View miniPlayer() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mini_player_container).requireView();
    }

    private void tap(View view) {
        view.performClick();
        // Idling after the click lets posted work, such as fragment transactions, run before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment nowPlaying() {
        // The now-playing screen sits in the content container, so null means it is closed.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void miniPlayerShowsTheInterstitialThenPlaysOrPauses() {
        start();
        // false queues the songs without playing, so the first tap starts playback.
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b), 0, false);
        View playPause = miniPlayer().findViewById(R.id.mini_player_play_pause_button);
        tap(playPause);
        // The first tap shows an interstitial and starts playback anyway.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MusicPlayerRemote.isPlaying());
        tap(playPause);
        // The second tap pauses.
        assertFalse(MusicPlayerRemote.isPlaying());
    }

    @Test
    public void adFreeSkipsTheInterstitialAndOneNotLoadedOnlyLogs() {
        // The paid flag is set before the launcher starts, so the mini player sets up no
        // interstitial.
        BillingStandIn.setPaidForTest(true);
        start();
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b), 0, false);
        View playPause = miniPlayer().findViewById(R.id.mini_player_play_pause_button);
        tap(playPause);
        // No dialog has been shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(MusicPlayerRemote.isPlaying());

        // Bought after the mini player was made: it never loaded an interstitial.
        BillingStandIn.setPaidForTest(false);
        // Once the paid flag drops, the mini player has no loaded ad: the tap logs under TAG that
        // it wasn't ready and still pauses.
        tap(playPause);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.contains("wasn't ready"));
        assertFalse(MusicPlayerRemote.isPlaying());
    }

    @Test
    public void theChosenStyleShowsAndItsControlPanelClosesIt() {
        start();
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b), 0, false);
        // The style is read from the default preferences when the player opens, so it must be set
        // before the tap.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(ThemeSettingsFragment.NOW_PLAYING_SCREEN, ThemeSettingsFragment.NOW_PLAYING_COLOR).apply();
        tap(miniPlayer());
        ColorFragment color = (ColorFragment) nowPlaying();
        View picker = color.requireView().findViewById(R.id.color_picker);
        // The picker's background is the theme's primary colour.
        assertEquals(MaterialColors.getColor(picker, R.attr.colorPrimary), ((ColorDrawable) picker.getBackground()).getColor());
        tap(color.requireView().findViewById(R.id.color_controls_container).findViewById(R.id.playPauseButton));
        assertTrue(MusicPlayerRemote.isPlaying());
        // Tapping the root of the controls fragment closes the player.
        tap(color.getChildFragmentManager().findFragmentById(R.id.color_controls_container).requireView());
        assertNull(nowPlaying());

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(ThemeSettingsFragment.NOW_PLAYING_SCREEN, ThemeSettingsFragment.NOW_PLAYING_MATERIAL).apply();
        tap(miniPlayer());
        MaterialControlsFragment material = (MaterialControlsFragment) nowPlaying();
        // The root of the material style closes it too, and playback goes on.
        tap(material.requireView());
        assertNull(nowPlaying());
        assertTrue(MusicPlayerRemote.isPlaying());
    }

    @Test
    public void previousWrapsShuffleKeepsTheSongAndRepeatPlaysItAgain() {
        start();
        // true starts playing at index 0.
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b, c), 0, true);
        tap(miniPlayer());
        View controls = nowPlaying().requireView();
        MusicService service = MusicPlayerRemote.musicService;
        // Previous from the first song wraps to the last one, id 3.
        tap(controls.findViewById(R.id.previousButton));
        assertEquals(3, service.getCurrentSong().getId());

        // Shuffling keeps both the song that is playing and the queue's length.
        tap(controls.findViewById(R.id.shuffleButton));
        assertEquals(3, service.getCurrentSong().getId());
        assertEquals(3, service.getPlayingQueue().size());
        assertTrue(MusicPlayerRemote.isPlaying());

        tap(controls.findViewById(R.id.repeatButton));
        // 61 s passes the 60 s end of the song; after the first repeat tap the same song starts
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(3, service.getCurrentSong().getId());
        assertTrue(MusicPlayerRemote.isPlaying());
        // A second tap changes the mode, so the end of the song moves on to the queue's second
        // entry.
        tap(controls.findViewById(R.id.repeatButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(service.getPlayingQueue().get(1), service.getCurrentSong());
    }

    @Test
    public void fullPlayerLoadsTheArtistImageTheCustomOneWhenFlagged() {
        start();
        // Index 1 is b, by artist 8, who also has c.
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b, c), 1, false);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(ThemeSettingsFragment.NOW_PLAYING_SCREEN, ThemeSettingsFragment.NOW_PLAYING_FULL).apply();
        tap(miniPlayer());
        FullPlayerFragment full = (FullPlayerFragment) nowPlaying();
        // The artist the player loaded, whose songs are drawn from the queue.
        Artist artist = full.artist.getValue();
        assertEquals(Arrays.asList(b, c), artist.getSongs());
        // The Glide request recorded on the image view names the artist image model.
        assertTrue(imageRequest(full).contains("model=ArtistImage("));
        tap(full.getChildFragmentManager().findFragmentById(R.id.player_controls_container).requireView());
        assertNull(nowPlaying());

        // Flagging the artist makes the next opening ask for the custom image instead.
        CustomArtistImageUtil.getInstance(activity).getPreferences().edit()
                .putBoolean(CustomArtistImageUtil.getImageKey(artist), true).apply();
        tap(miniPlayer());
        assertTrue(imageRequest((FullPlayerFragment) nowPlaying())
                .contains("model=" + CustomArtistImageUtil.getCustomArtistImage(artist)));
    }

    private static String imageRequest(FullPlayerFragment full) {
        // Glide keeps the request on the view under this tag; String.valueOf turns a missing tag
        // into "null", so the contains checks fail instead of throwing.
        return String.valueOf(full.binding.artistImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /** Shows the dialog on the launcher and answers the system's delete request with resultCode. */
    private DeleteSongsDialog delete(List<Song> songs, int resultCode) {
        DeleteSongsDialog dialog = DeleteSongsDialog.create(songs);
        dialog.show(activity.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog hands the deletion to the system through an intent sender, and the request
        // code routes the answer back.
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        // Dispatching through the activity's result registry plays the system's reply with the
        // chosen result code.
        activity.getActivityResultRegistry().dispatchResult(requestCode, resultCode, null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void deletingThePlayingSongSkipsItRemovesItAndDismisses() {
        start();
        // The queue plays b at index 1.
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b, c), 1, true);
        DeleteSongsDialog dialog = delete(Arrays.asList(b), Activity.RESULT_OK);
        assertEquals(Arrays.asList(a, c), MusicPlayerRemote.musicService.getPlayingQueue());
        // Deleting the playing song moves on to the next one, c, and playback continues.
        assertEquals(c, MusicPlayerRemote.musicService.getCurrentSong());
        assertTrue(MusicPlayerRemote.isPlaying());
        // The content resolver is told that the audio media collection changed.
        assertTrue(shadowOf(activity.getContentResolver()).getNotifiedUris().get(0).uri
                .equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        // After an OK the dialog dismisses itself.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void deletingOtherSongsKeepsTheCurrentOneAndACancelOnlyDismisses() {
        start();
        MusicPlayerRemote.INSTANCE.openQueue(Arrays.asList(a, b, c), 1, true);
        // A cancel dismisses the dialog and leaves the queue and the media store untouched.
        DeleteSongsDialog cancelled = delete(Arrays.asList(a, c), Activity.RESULT_CANCELED);
        assertFalse(cancelled.isAdded());
        assertEquals(Arrays.asList(a, b, c), MusicPlayerRemote.musicService.getPlayingQueue());
        assertTrue(shadowOf(activity.getContentResolver()).getNotifiedUris().isEmpty());

        delete(Arrays.asList(a, c), Activity.RESULT_OK);
        // With a and c gone only b remains, still current and still playing.
        assertEquals(Arrays.asList(b), MusicPlayerRemote.musicService.getPlayingQueue());
        assertEquals(b, MusicPlayerRemote.musicService.getCurrentSong());
        assertTrue(MusicPlayerRemote.isPlaying());
    }
}
