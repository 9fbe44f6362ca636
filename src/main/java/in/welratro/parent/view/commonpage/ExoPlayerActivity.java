/*
 * Plays a video full-screen from a URL passed in the launching intent's extras, using an ExoPlayer
 * shown in the bound PlayerView. onCreate binds the views, reads the URL, and setUp creates the
 * player once and then gives it a progressive media source that starts playing as soon as it is
 * ready. The activity registers itself as the player's listener, so buffering and loading events
 * show and hide the progress spinner. The player is paused in onPause, resumed in onRestart and
 * released in onDestroy. The download button asks for storage permission through PermissionHelper;
 * once it is granted, the URL goes to AppUtil.downloadFile and the screen closes.
 */
package in.welratro.parent.view.commonpage;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.util.List;

public class ExoPlayerActivity extends BaseActivity implements Player.Listener {
    private static final String TAG = "ExoPlayerActivity";
    @BindView(R.id.videoFullScreenPlayer)
    public PlayerView videoFullScreenPlayer;
    @BindView(R.id.spinnerVideoDetails)
    public ProgressBar spinnerVideoDetails;
    @BindView(R.id.fab_download)
    public FloatingActionButton fabDownload;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    /**
     * Null until initializePlayer runs, and set back to null by releasePlayer, so every helper
     * that touches it checks for null first.
     */
    public ExoPlayer player;
    public Handler mHandler;
    public Runnable mRunnable;
    /**
     * Read from the AppConstants.DATA extra. It stays null when the intent has no extras or that
     * key is missing; setUp then builds no media source, and a granted permission downloads
     * nothing.
     */
    public String url;
    /**
     * Created on the first download tap and reused for later taps with request code 555;
     * onRequestPermissionsResult forwards results to it.
     */
    public PermissionHelper permissionHelper;

    /**
     * Requires a non-null player, so setUp calls this only after initializePlayer. The bandwidth
     * meter is passed into the data source factory so that reads from the network feed its
     * bandwidth estimate.
     */
    private void buildMediaSource(Uri uri) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

        String appName = getString(R.string.app_name);
        // The version stays "?" if the package lookup fails, so the user agent is still well formed.
        // With app name "Foo", version "1.0" and release "12" this gives "Foo/1.0 (Linux;Android
        // 12) ExoPlayerLib/2.19.1".
        String userAgent = Util.getUserAgent(this, appName);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, bandwidthMeter);

        // The default extractors let the progressive source detect the container format from the
        // stream, so the URL needs no format hint.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(mediaItem);

        // Replaces the playlist, so this source is the only one handed to the player.
        player.setMediaSource(mediaSource);
        // prepare starts loading; together with playWhenReady set to true below, playback begins
        // as soon as enough data is buffered.
        player.prepare();

        //set play when ready
        player.setPlayWhenReady(true);

        //add listener.
        // This activity becomes the player's listener; onPlayerStateChanged and onLoadingChanged
        // drive the spinner from here on.
        player.addListener(this);
    }

    /**
     * Builds a player only when none exists, so repeated calls never create a second instance.
     * Attaching the player to the view gives it a surface and on-screen controls.
     */
    private void initializePlayer() {
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            videoFullScreenPlayer.setPlayer(player);
        }
    }

    /**
     * Only clears playWhenReady and keeps the buffered media and position, so resumePlayer
     * continues from the same point.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Each tap issues a new request. Both denial paths show the same warning, and a grant
     * downloads only when the URL is non-empty.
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
                // downloadVideo finishes the activity, which leads to onDestroy releasing the
                // player.
                if (AppUtil.isObjectNotNullOrEmpty(url))
                    downloadVideo(url);
            }
        });
    }

    /**
     * Nulling the field turns later pause and resume calls into no-ops and lets initializePlayer
     * build a fresh player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Called only from onRestart, which runs when the activity returns from being stopped. A pause
     * that does not reach onStop is not followed by this call.
     */
    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    /**
     * The player must exist before buildMediaSource uses it. With a null URL the view keeps an
     * empty player.
     */
    private void setUp() {
        initializePlayer();
        if (url == null)
            return;
        // Uri.parse does not check the URL; a bad address only shows up later through the player's
        // error callbacks.
        Uri videoUri = Uri.parse(url);
        buildMediaSource(videoUri);
    }

    /**
     * Starts the download through AppUtil and closes the player screen immediately after.
     */
    public void downloadVideo(String fileUrl) {
        AppUtil.downloadFile(this, fileUrl);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Full-screen mode hides the status bar while the video plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Binding must come before setUp and before the click listeners, because both use the
        // bound views.
        ButterKnife.bind(this, getWindow().getDecorView());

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
        // The player is released after super.onDestroy, so a finish triggered from the download
        // path still frees it.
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
        // Buffering shows the spinner and ready hides it; idle and ended leave it as it is, any
        // other value is only logged.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                spinnerVideoDetails.setVisibility(View.GONE);
                break;
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
                break;
            default:
                Log.e(TAG, "Default");
        }
    }

    /**
     * Only hides the spinner, when loading stops. Only the buffering state in onPlayerStateChanged
     * makes it visible.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (!isLoading) {
            spinnerVideoDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Forwarding the results lets the helper call the matching PermissionCallback method set up in
     * permissionCheck.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The listener methods from here to the end have empty bodies, so these player events cause no
     * change to the screen.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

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
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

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
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {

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
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onCues(List<Cue> cues) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }
}
