// Stand-in for the jzvd player's JZMediaExo engine: plays through Android's MediaPlayer.
package cn.jzvd;

import android.media.MediaPlayer;
import android.view.Surface;

public class JZMediaExo extends JZMediaInterface {

    private MediaPlayer player;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> jzvd.onPrepared());
        player.setOnCompletionListener(mp -> jzvd.onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            jzvd.onError();
            return true;
        });
        if (jzvd.surface != null) player.setSurface(jzvd.surface);
        try {
            player.setDataSource(jzvd.url);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            jzvd.onError();
        }
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long time) {
        // MediaPlayer.seekTo takes an int, so this stub narrows the millisecond position, while
        // ExoPlayer's seekTo takes a long.
        player.seekTo((int) time);
    }

    @Override
    public void release() {
        player.release();
        player = null;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }
}
