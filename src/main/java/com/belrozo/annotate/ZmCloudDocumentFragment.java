/*
 * Fragment that hosts the cloud document annotation view, ties document pause and resume and
 * tablet fullscreen to its lifecycle, and reacts to conference UI commands. onResume reports a
 * fixed scene to the scene controller; onRealResume resumes the document and enters fullscreen,
 * and onRealPause pauses it and leaves fullscreen. registerUIs subscribes observers for
 * active-source, document-status and visibility commands. Annotation is stopped and the keyboard
 * hidden when the view is destroyed, the active source changes, or the document UI is reported
 * hidden.
 */
package com.belrozo.annotate;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.newannoview.ZmNewAnnoCloudView;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActiveSourceData;
import us.zoom.proguard.AppManagerHelper;
import us.zoom.proguard.BaseFragment;
import us.zoom.proguard.CloudDocHelper;
import us.zoom.proguard.FullScreenController;
import us.zoom.proguard.KeyboardUtil;
import us.zoom.proguard.SceneUIController;
import us.zoom.proguard.UiUtils;
import us.zoom.videomeetings.R;

public class ZmCloudDocumentFragment extends BaseFragment {

    private static final String TAG = "ZmCloudDocumentFragment";
    /**
     * Looked up in onViewCreated and null before that, so the helpers that use it check for null.
     */
    private ZmNewAnnoCloudView mView;

    public static ZmCloudDocumentFragment newInstance() {
        return new ZmCloudDocumentFragment();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_fragment_cloud_document_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view.findViewById(R.id.panelCloudDocumentView);
    }

    @Override
    public void onResume() {
        super.onResume();
        SceneUIController sceneUIController = (SceneUIController) AppManagerHelper.getInstance()
                .getService(getActivity(), SceneUIController.class.getName());
        if (sceneUIController != null) {
            // Fixed scene codes passed to the controller; nothing is set if the service lookup
            // returns null.
            sceneUIController.setSceneUIInfo(new ZmSceneUIInfo(2,
                    new ZmMainSceneUIInfo<>(8, null)));
        }
    }

    @Override
    public void onRealResume() {
        super.onRealResume();
        CloudDocHelper.resumeDocument();
        setFullscreen();
    }

    @Override
    public void onRealPause() {
        super.onRealPause();
        CloudDocHelper.pauseDocument();
        clearFullscreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fullscreen is cleared again on destroy as well as in onRealPause; clearing twice only
        // resets the same state.
        clearFullscreen();
    }

    @Override
    public void onDestroyView() {
        // Stops annotation before the base class tears the view down.
        annoStopAndHideKeyboard();
        super.onDestroyView();
    }

    private void clearFullscreen() {
        FragmentActivity activity = getActivity();
        // Fullscreen changes apply only on tablets; on phones both helpers do nothing.
        if (activity != null && AnnoUtil.isTablet(activity)) {
            // On notch screens the window flag is left as is and only the controller is told.
            if (!UiUtils.isNotchScreen(activity)) {
                Window window = activity.getWindow();
                if (window != null) {
                    // XOR with all ones gives every bit except FLAG_FULLSCREEN, and the mask keeps
                    // only that flag, so it is cleared: with 0x400, 0xFFFFFFFF ^ 0x400 =
                    // 0xFFFFFBFF, and 0xFFFFFBFF & 0x400 = 0.
                    window.setFlags(0xFFFFFFFF ^ WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            FullScreenController fullScreenController = (FullScreenController) AppManagerHelper.getInstance().getService(activity, FullScreenController.class.getName());
            if (fullScreenController != null) {
                fullScreenController.setFullScreen(false);
            }
        }
    }

    private void setFullscreen() {
        FragmentActivity activity = getActivity();
        if (activity != null && AnnoUtil.isTablet(activity)) {

            Window window = activity.getWindow();
            if (window != null) {
                // Unlike clearFullscreen, the window flag is set whether or not the screen has a
                // notch.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            FullScreenController fullScreenController = (FullScreenController) AppManagerHelper.getInstance().getService(activity, FullScreenController.class.getName());
            if (fullScreenController != null) {
                fullScreenController.setFullScreen(true);
            }
        }
    }

    /**
     * Left empty; the observers are added through registerUIs instead.
     */
    @Override
    public void initLiveData() {
    }

    private void initConfUICmdLiveData() {
        // Initial capacity 3 fits the three commands registered below.
        HashMap<ZmConfUICmdType, Observer> observerHashMap = new HashMap<>(3);
        observerHashMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED, new Observer<ActiveSourceData>() {
            @Override
            public void onChanged(ActiveSourceData activeSourceData) {
                // Each observer ignores a null payload.
                if (activeSourceData == null) {
                    return;
                }
                onActiveSourceChanged();
            }
        });
        observerHashMap.put(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS, new Observer<Pair<String, Integer>>() {
            @Override
            public void onChanged(Pair<String, Integer> docInfo) {
                if (docInfo == null) {
                    return;
                }
                // The pair's two values are passed straight to the helper along with the activity.
                CloudDocHelper.updateDocStatus(getActivity(), docInfo.first, docInfo.second);
            }
        });
        observerHashMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show == null) {
                    return;
                }
                ZMLog.d(TAG, "onChanged: " + show);
                // Only a hidden signal (false) stops annotation; true is just logged.
                if (!show) {
                    annoStopAndHideKeyboard();
                }
            }
        });
        // Registered with the activity and this fragment's lifecycle owner.
        mBaseAddOrRemoveConfLiveDataImpl.addConfUICmdObservers(getActivity(), UiUtils.getLifecycleOwner(this), observerHashMap);
    }

    @Override
    public void unRegisterUIs() {

    }

    @Override
    public void registerUIs() {
        initConfUICmdLiveData();
    }

    private void onActiveSourceChanged() {
        // If the view was never found, the helper is not notified either.
        if (mView == null) {
            return;
        }
        annoStopAndHideKeyboard();
        ZMLog.d(getTAG(), "onActiveSourceChanged");
        CloudDocHelper.notifyActiveSourceChanged();
    }

    //停止批注模块并隐藏键盘
    private void annoStopAndHideKeyboard() {
        // The keyboard is hidden only when an activity is attached, and annotation stops only when
        // the view exists; either step can run without the other.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtil.hideKeyboard(activity);
        }
        if (mView != null) {
            mView.onAnnoStop();
        }
    }
}
