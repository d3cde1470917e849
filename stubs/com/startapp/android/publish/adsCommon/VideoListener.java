// Stand-in for the StartApp SDK's video-completed callback.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {

    void onVideoCompleted();
}
