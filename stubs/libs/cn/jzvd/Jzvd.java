// Stand-in for the jzvd player's Jzvd base view: a FrameLayout with a TextureView showing the video
// of the media engine class given to setUp, the player state (as numbers the app reads and writes)
// and the static calls for the one player currently in use.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {

    public static final int SCREEN_NORMAL = 0;

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    /** The player that last started; the static calls act on it. */
    private static Jzvd current;
    private static boolean pausedByLifecycle;

    public int state = STATE_IDLE;
    public int screen = SCREEN_NORMAL;
    public JZMediaInterface mediaInterface;
    String url;
    String title;
    Surface surface;
    private Class<? extends JZMediaInterface> mediaClass;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaInterface != null) mediaInterface.setSurface(surface);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaInterface != null) mediaInterface.setSurface(null);
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets what to play; any earlier media of this view is released. Nothing plays until startVideo. */
    public void setUp(String url, String title, int screen, Class<? extends JZMediaInterface> mediaClass) {
        releaseMedia();
        this.url = url;
        this.title = title;
        this.screen = screen;
        this.mediaClass = mediaClass;
        setState(STATE_NORMAL);
    }

    /** Loads the media and plays it once it is prepared; another player that is in use is stopped. */
    public void startVideo() {
        if (current != null && current != this) {
            current.releaseMedia();
            current.setState(STATE_NORMAL);
        }
        current = this;
        releaseMedia();
        try {
            mediaInterface = mediaClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setState(STATE_PREPARING);
        mediaInterface.prepare();
    }

    /** Nothing is preloaded in this stand-in, so this loads the media and plays it. */
    public void startVideoAfterPreloading() {
        startVideo();
    }

    /** Playing position in ms while playing or paused, else 0. */
    public long getCurrentPositionWhenPlaying() {
        if (mediaInterface == null || (state != STATE_PLAYING && state != STATE_PAUSE)) return 0;
        return mediaInterface.getCurrentPosition();
    }

    /** Length in ms once the media is prepared, else 0. */
    public long getDuration() {
        if (mediaInterface == null || state < STATE_PREPARED || state == STATE_ERROR) return 0;
        return mediaInterface.getDuration();
    }

    void onPrepared() {
        setState(STATE_PREPARED);
        mediaInterface.start();
        setState(STATE_PLAYING);
    }

    void onCompletion() {
        setState(STATE_AUTO_COMPLETE);
    }

    void onError() {
        setState(STATE_ERROR);
    }

    /** The start button: play from the start, pause, or go on. */
    void onClickStart() {
        if (url == null) return;
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            setState(STATE_PAUSE);
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            setState(STATE_PLAYING);
        } else if (state != STATE_PREPARING) {
            startVideo();
        }
    }

    void setState(int state) {
        this.state = state;
        onStateChanged();
    }

    /** Lets a subclass update its controls. */
    void onStateChanged() {
    }

    private void releaseMedia() {
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
    }

    /** There is no full-screen mode here, so the back press is never taken by the player. */
    public static boolean backPress() {
        return false;
    }

    /** Pauses the player in use if it is playing (the screen goes to the background). */
    public static void goOnPlayOnPause() {
        if (current != null && current.state == STATE_PLAYING) {
            current.mediaInterface.pause();
            current.setState(STATE_PAUSE);
            pausedByLifecycle = true;
        }
    }

    /** Goes on playing what goOnPlayOnPause paused. */
    public static void goOnPlayOnResume() {
        if (current != null && pausedByLifecycle && current.state == STATE_PAUSE) {
            current.mediaInterface.start();
            current.setState(STATE_PLAYING);
        }
        pausedByLifecycle = false;
    }

    /** Stops and releases the player in use. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.releaseMedia();
            current.setState(STATE_NORMAL);
            current = null;
        }
        pausedByLifecycle = false;
    }
}
