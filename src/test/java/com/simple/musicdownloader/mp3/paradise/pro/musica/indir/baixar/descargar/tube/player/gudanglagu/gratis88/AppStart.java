/*
 * Fakes a device with music files and drives the app through Robolectric. device writes empty
 * files, registers a duration for each "name/seconds" entry and resets the shared singletons. run
 * delivers queued service starts to one service instance, then advances the main looper, and open
 * builds and resumes an activity from an intent. start taps a home row and opens the player screen
 * it launched, and show renders that screen as title, times and state.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.app.*;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.*;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** README's start: Robolectric hosts the app; this plays the device (songs: "name/seconds"). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static Application sApp;
    static p sService;

    static void device(String... songs) throws Exception {
        sApp = RuntimeEnvironment.getApplication();
        // Each test gets a new service instance, with an empty queue, the home flag off and the ad
        // count at zero.
        sService = null;
        Queue.getInstance().setListPlayingTrackObjects(null);
        TotalMng.getInstance().isHasHomeTab = false;
        TotalMng.getInstance().mAdviews = 0;
        for (String song : songs) {
            String[] parts = song.split("/");
            File file = new File(sApp.getExternalFilesDir(Environment.DIRECTORY_MUSIC), parts[0]);
            file.createNewFile();
            if (parts.length > 1) {
                // Each registered entry gets a duration in milliseconds and a 100 ms preparation
                // delay. An entry without seconds, such as "D.mp3", gets no media info.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                        new ShadowMediaPlayer.MediaInfo(Integer.parseInt(parts[1]) * 1000, 100));
            }
        }
    }

    static void run(long ms) {
        // Robolectric only records started services, so each intent is taken from that record and
        // passed to onStartCommand here.
        for (Intent intent; (intent = shadowOf(sApp).getNextStartedService()) != null; ) {
            if (sService == null) {
                sService = Robolectric.setupService(p.class);
            }
            sService.onStartCommand(intent, 0, 0);
        }
        // Advancing the clock fires the player's prepare delay, the service's one-second ticks and
        // the fragment's 50 ms spin.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static <T extends Activity> T open(Intent intent) throws Exception {
        T screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Delivers any service start the new screen made during setup.
        run(0);
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String show(MusicPlayerActivity player) {
        // Playing or paused is read from which drawable the play button's background was built
        // from.
        return player.getSupportActionBar().getTitle() + " " + text(player, R.id.tv_current_time) + " / "
                + text(player, R.id.tv_duration) + " " + (shadowOf(player.findViewById(R.id.btn_play)
                .getBackground()).getCreatedFromResId() == R.drawable.pause_normal ? "playing" : "paused");
    }

    static MusicPlayerActivity start(int position) throws Exception {
        // Opens the launcher screen, then taps the row at position, which fills the queue and
        // starts both the service and the player screen.
        Activity home = open(sApp.getPackageManager().getLaunchIntentForPackage(sApp.getPackageName()));
        ((ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0))
                .performItemClick(null, position, position);
        System.out.println("Home: " + Queue.getInstance().getListPlayingTrackObjects());
        MusicPlayerActivity player = open(shadowOf(home).getNextStartedActivity());
        // Three seconds cover the 100 ms preparation and a few ticks.
        run(3000);
        System.out.println("Player: " + show(player));
        return player;
    }

    @Test
    public void start() throws Exception {
        device("Morning Walk.mp3/185", "Night Drive.ogg/242");
        start(1);
    }
}
