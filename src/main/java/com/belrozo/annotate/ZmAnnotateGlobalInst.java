/*
 * Holds process-wide annotation state through one eagerly created instance: a map from user id to
 * avatar file path, a map from user id to the time an avatar request started, and a reference to a
 * background thread that saves page snapshots to the album. Callers gate an avatar download with
 * startRequestAvatar, release it with finishRequestAvatar, and store the result with
 * putAvatarPath. getAvatarPath returns a path only while its file still exists. The static
 * user-count cap is computed lazily from the device rank on first read, and releaseAvatarCache
 * empties both maps and drops pending main-thread posts.
 */
package com.belrozo.annotate;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.CrashReporter;
import us.zoom.proguard.DeviceRankHelper;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.StringUtils;

public class ZmAnnotateGlobalInst {

    private static final String TAG = "ZmAnnotateGlobalInst";
    /**
     * Minimum gap in milliseconds, 10 seconds, between two accepted avatar requests for the same
     * user while the first is still recorded.
     */
    private static final long DURATION_REQUEST_AVATAR = 10000L;
    private static final ZmAnnotateGlobalInst sInstance = new ZmAnnotateGlobalInst();

    /**
     * 预先获取的头像数量
     */
    public static final int PRE_GET_AVATAR_COUNT = 20;

    public static ZmAnnotateGlobalInst getInstance() {
        return sInstance;
    }

    /**
     * -1 marks the cap as not yet computed; getMaxShowUserCount fills it on first read.
     */
    private static int sMaxShowUserCount = -1;
    
    public static int getMaxShowUserCount() {
        // Example: on a Medium-rank device the first call sets 400, and later calls return 400
        // without asking the rank helper again.
        if (sMaxShowUserCount == -1) {
            initUserListCaps(DeviceRankHelper.getDeviceModelRank());
        }
        return sMaxShowUserCount;
    }

    private static void initUserListCaps(DeviceModelRank rank) {
        switch (rank) {
            case High:
                sMaxShowUserCount = 500;
                break;
            case Medium:
                sMaxShowUserCount = 400;
                break;
            case Low:
            default:
                // Low and any rank not matched above share the smallest cap.
                sMaxShowUserCount = 200;
                break;
        }
    }

    private final Object mLock = new Object();

    /**
     * volatile so that the saving thread's reset to null is seen by threads calling save or stop.
     */
    private volatile Thread mSavePageSnapShotsToAlbumThread;

    /**
     * 保存头像信息
     */
    private final HashMap<String, String> mAnnoUserAvatarInfos = new HashMap<>();

    /**
     * 正在下载的用户头像<用户Id--请求头像的时间>
     */
    private final HashMap<String, Long> mRequestingUserAvatars = new HashMap<>();

    /**
     * Bound to the main looper, so work posted from the save thread runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取头像图片path
     */
    public String getAvatarPath(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return null;
        }

        String path = mAnnoUserAvatarInfos.get(userId);
        if (StringUtils.isEmpty(path)) {
            return null;
        }

        // path 如果不为空，但文件不存在，返回 null
        if (!FileUtils.isFileExist(path)) {
            // A cached path whose file is gone is treated the same as no entry.
            return null;
        }

        return path;
    }

    public boolean putAvatarPath(String userId, String avatarPath) {
        String lastPath = mAnnoUserAvatarInfos.get(userId);
        // An unchanged path returns false and leaves the map alone; true tells the caller the
        // stored path changed.
        if (StringUtils.isEqual(lastPath, avatarPath)) {
            return false;
        }
        mAnnoUserAvatarInfos.put(userId, avatarPath);
        return true;
    }

    /**
     * 请求头像
     */
    public boolean startRequestAvatar(String userId) {
        Long lastTime = mRequestingUserAvatars.get(userId);
        long currentTime = SystemClock.elapsedRealtime();
        // Example: a request at 5000 ms and a second at 12000 ms gives 7000 < 10000, so it is
        // rejected; a call at 16000 ms gives 11000, so it is accepted and the stored time is
        // replaced. finishRequestAvatar clears the entry sooner.
        if (lastTime != null && (currentTime - lastTime < DURATION_REQUEST_AVATAR)) {
            ZMLog.i(TAG, "startRequestAvatar fail");
            return false;
        }

        ZMLog.i(TAG, "startRequestAvatar sucess");
        mRequestingUserAvatars.put(userId, currentTime);
        return true;
    }

    /**
     * 结束请求
     */
    public void finishRequestAvatar(String userId) {
        mRequestingUserAvatars.remove(userId);
    }

    public synchronized Object getLock() {
        return mLock;
    }

    public void releaseAvatarCache() {
        mAnnoUserAvatarInfos.clear();
        mRequestingUserAvatars.clear();
        // A null token removes every pending callback and message on this handler, including a
        // queued success notice.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 页面快照截图保存相册
     */
    public void savePageSnapShotsToAlbum() {
        ZMLog.i(TAG, "savePageSnapShotsToAlbum mSavePageSnapShotsToAlbumThread=" + mSavePageSnapShotsToAlbumThread);
        // A call while a save thread is still referenced does nothing.
        if (mSavePageSnapShotsToAlbumThread == null) {
            mSavePageSnapShotsToAlbumThread = new Thread("SavePageSnapShotsToAlbumThread") {
                @Override
                public void run() {
                    super.run();
                    // The success notice is shown only when saving reports true, and is posted to
                    // the main thread.
                    if (AnnoUtil.saveImageToAlbums()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                AnnoUtil.showSaveToAlbumSuccess();
                            }
                        });
                    }
                    // Clearing the reference lets the next call start a new thread; it runs
                    // whether or not saving succeeded.
                    mSavePageSnapShotsToAlbumThread = null;
                }
            };
            try {
                Objects.requireNonNull(mSavePageSnapShotsToAlbumThread).start();
            } catch (Exception e) {
                CrashReporter.reportError("savePageSnapShotsToAlbum");
            }
        }
    }

    /**
     * 关闭页面快照截图保存相册线程
     */
    public void stopSavePageSnapShotsToAlbum() {
        // interrupt only sets the thread's interrupt flag; the reference is cleared by the thread
        // itself when run finishes.
        if (mSavePageSnapShotsToAlbumThread != null) {
            try {
                ZMLog.d(TAG, "stopSavePageSnapShotsToAlbum start");
                Objects.requireNonNull(mSavePageSnapShotsToAlbumThread).interrupt();
                ZMLog.d(TAG, "stopSavePageSnapShotsToAlbum end");
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
    }


}
