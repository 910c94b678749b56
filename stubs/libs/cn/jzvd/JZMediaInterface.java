// Stand-in for the jzvd player's JZMediaInterface: the media engine behind a Jzvd view. It plays the
// view's URL and reports back to it (prepared, completed, error).
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {

    public final Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    /** Starts loading jzvd.url; ends in jzvd.onPrepared() or jzvd.onError(). */
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    /** Position in milliseconds. */
    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    /** Where video frames are drawn; null detaches them. */
    public abstract void setSurface(Surface surface);
}
