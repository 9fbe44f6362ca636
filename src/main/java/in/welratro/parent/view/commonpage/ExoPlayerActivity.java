package in.welratro.parent.view.commonpage;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import e.d.b.b.a3;
import e.d.b.b.b3;
import e.d.b.b.f3.o_2;
import e.d.b.b.h2;
import e.d.b.b.h3.t;
import e.d.b.b.j1;
import e.d.b.b.j2;
import e.d.b.b.k2;
import e.d.b.b.m1;
import e.d.b.b.m3.d1;
import e.d.b.b.m3.p_2;
import e.d.b.b.m3.s0;
import e.d.b.b.n1;
import e.d.b.b.n3.b_2;
import e.d.b.b.o3.v;
import e.d.b.b.o3.x;
import e.d.b.b.p3.n_2;
import e.d.b.b.q3.u;
import e.d.b.b.q3.w;
import e.d.b.b.q3.y;
import e.d.b.b.r3.f_2;
import e.d.b.b.r3.g0;
import e.d.b.b.s3.z;
import e.d.b.b.w2;
import e.d.b.b.y1;
import e.d.b.b.z1;
import e.d.c.b.k0;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Full-screen player for the video URL passed in the intent; it listens to its own player to show
 * or hide the loading spinner and can hand the URL to a download.
 */
public class ExoPlayerActivity extends BaseActivity implements k2.d_2 {
    private static final String TAG = "ExoPlayerActivity";
    @BindView(R.id.videoFullScreenPlayer)
    public PlayerView videoFullScreenPlayer;
    @BindView(R.id.spinnerVideoDetails)
    public ProgressBar spinnerVideoDetails;
    @BindView(R.id.fab_download)
    public FloatingActionButton fabDownload;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    public w2 player;
    public Handler mHandler;
    public Runnable mRunnable;
    public String url;
    public PermissionHelper permissionHelper;

    private void buildMediaSource(Uri uri) {
        u httpDataSourceFactory = new u(null, (Map) k0.t, 2000, f_2.a, false);

        String appName = getString(R.string.app_name);
        // Stays "?" if the package lookup fails, so the user agent is still well formed.
        String appVersion = "?";
        try {
            String packageName = getPackageName();
            appVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep "?" as the version
        }
        // With app name "Foo", version "1.0" and release "12" this gives "Foo/1.0 (Linux;Android
        // 12) ExoPlayerLib/2.17.1".
        String userAgent = appName +
                '/' +
                appVersion +
                " (Linux;Android " +
                Build.VERSION.RELEASE +
                ") " +
                "ExoPlayerLib/2.17.1";

        w dataSourceFactory = new w(this, userAgent, httpDataSourceFactory);

        e.d.b.b.i3.f_2 extractorsFactory = new e.d.b.b.i3.f_2();
        p_2 mediaSourceFactory = new p_2(extractorsFactory);

        t drmSessionManagerProvider = new t();
        y loadErrorHandlingPolicy = new y();

        y1 mediaItem = y1.b(uri);
        // Throws here, before anything is built, if mediaItem.t is null.
        Objects.requireNonNull(mediaItem.t);

        Object tag = mediaItem.t.g;
        Objects.requireNonNull(drmSessionManagerProvider);
        Objects.requireNonNull(mediaItem.t);
        y1.f_2 drmConfiguration = mediaItem.t.c;
        e.d.b.b.h3.y drmSessionManager;
        // Both no DRM configuration and g0.a_4 below 18 fall back to e.d.b.b.h3.y.a_4; only the
        // last branch asks the provider.
        if (drmConfiguration == null) {
            drmSessionManager = e.d.b.b.h3.y.a_4;
        } else if (g0.a_4 < 18) {
            drmSessionManager = e.d.b.b.h3.y.a_4;
        } else {
            // Under the provider's lock, the manager is rebuilt only when the configuration
            // differs from the cached one in b.
            synchronized (drmSessionManagerProvider.a) {
                if (!g0.a(drmConfiguration, drmSessionManagerProvider.b)) {
                    drmSessionManagerProvider.b = drmConfiguration;
                    drmSessionManagerProvider.c = drmSessionManagerProvider.a(drmConfiguration);
                }
                drmSessionManager = drmSessionManagerProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        }
        // 1048576 is 1024 × 1024 bytes, i.e. 1 MiB.
        int continueLoadingCheckIntervalBytes = 1048576;
        s0 mediaSource = new s0(mediaItem, dataSourceFactory,
                mediaSourceFactory, drmSessionManager, loadErrorHandlingPolicy,
                continueLoadingCheckIntervalBytes, null);

        player.c.a();
        n1 internal = player.b;
        internal.B0();
        internal.B0();
        // A one-element list, so this source is the only one handed to the player.
        List mediaSources = Collections.singletonList(mediaSource);
        internal.B0();
        internal.t0(mediaSources, true);
        internal.I();

        //set play when ready
        player.i(true);

        //add listener.
        player.c.a();
        // This activity becomes the player's listener; onPlayerStateChanged and onLoadingChanged
        // drive the spinner from here on.
        player.b.G(this);
    }

    private void initializePlayer() {
        // Builds at most one player and binds it to the view; after releasePlayer a later call
        // would build a fresh one.
        if (player == null) {
            m1.b_2 clusterBuilder = new m1.b_2(this);
            n_2.e(!clusterBuilder.q);
            clusterBuilder.q = true;
            player = new w2(clusterBuilder);
            videoFullScreenPlayer.setPlayer(player);
        }
    }

    /**
     * No-op once the player is released or was never built.
     */
    private void pausePlayer() {
        if (player != null) {
            player.i(false);
            player.K();
        }
    }

    /**
     * The helper is created once so onRequestPermissionsResult reaches the same instance; request
     * code 555 identifies this request.
     */
    private void permissionCheck() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 555);
        }

        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermissions) {
            }

            @Override
            public void onPermissionGranted() {
                // Nothing is downloaded when no URL arrived with the intent.
                if (AppUtil.isObjectNotNullOrEmpty(url))
                    downloadVideo(url);
            }
        });
    }

    /**
     * Nulled after release so pause, resume and initialize see the player as gone.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * No-op once the player is released or was never built.
     */
    private void resumePlayer() {
        if (player != null) {
            player.i(true);
            player.K();
        }
    }

    /**
     * The player is created even without a URL; it then simply has no media.
     */
    private void setUp() {
        initializePlayer();
        if (url == null)
            return;
        Uri videoUri = Uri.parse(url);
        buildMediaSource(videoUri);
    }

    /**
     * The activity closes right after the download starts, so onDestroy releases the player.
     */
    public void downloadVideo(String fileUrl) {
        AppUtil.downloadFile(this, fileUrl);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Binding must precede setUp, which needs videoFullScreenPlayer to attach the player.
        ButterKnife.a(this, getWindow().getDecorView());

        // url stays null when there are no extras or no AppConstants.DATA entry.
        if (getIntent().getExtras() != null)
            url = getIntent().getExtras().getString(AppConstants.DATA);

        setUp();

        fabDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionCheck();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        //for handler code
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Playback resumes only after the activity was stopped; a pause that never reaches onStop
     * leaves the player paused.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        resumePlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exo_player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 2 shows the spinner and 3 hides it; 1 and 4 leave it as it is, any other value is only
        // logged.
        switch (playbackState) {
            case 2:
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;
            case 3:
                spinnerVideoDetails.setVisibility(View.GONE);
                break;
            case 1:
            case 4:
                break;
            default:
                Log.e(TAG, "Default");
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Only hides the spinner; showing it is left to onPlayerStateChanged.
        if (!isLoading) {
            spinnerVideoDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results arriving before the helper exists are ignored.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onTimelineChanged(a3 timeline, int reason) {

    }

    @Override
    public void onTracksChanged(d1 trackGroups, v trackSelections) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(h2 error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(j2 playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }
    
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }
    
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }
    
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onEvents(k2 player, k2.c_2 events) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onAvailableCommandsChanged(k2.b_2 availableCommands) {

    }

    @Override
    public void onTracksInfoChanged(b3 tracksInfo) {

    }

    public void onPlaylistMetadataChanged(z1 playlistMetadata) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPositionDiscontinuity(k2.e_2 oldPosition, k2.e_2 newPosition, int reason) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onAudioAttributesChanged(o_2 audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onCues(List<b_2> cues) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    public void onTrackSelectionParametersChanged(x parameters) {

    }

    @Override
    public void onMediaItemTransition(y1 mediaItem, int reason) {

    }

    @Override
    public void onDeviceInfoChanged(j1 deviceInfo) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onMediaMetadataChanged(z1 mediaMetadata) {

    }

    @Override
    public void onPlayerErrorChanged(h2 error) {

    }

    @Override
    public void onVideoSizeChanged(z videoSize) {

    }
}
