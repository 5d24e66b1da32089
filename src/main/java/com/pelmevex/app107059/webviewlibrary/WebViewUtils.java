/*
 * Answers a web page's permission request by checking which of its resources the app already
 * holds. Each resource is mapped to an Android permission by permissionFor. Camera and microphone
 * are granted only when that permission is held, and the request is denied when nothing qualifies.
 * No permission is requested from the user here.
 */
package com.pelmevex.app107059.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页权限请求的处理：应用已有对应权限的资源才授予，一个都没有时拒绝
 */
public class WebViewUtils {

    public static void handlePermissionRequest(Context context, WebPermissionRequest request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            // Resources other than video and audio capture map to null and are never granted.
            String permission = permissionFor(resource);
            if (permission != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(resource);
            }
        }
        // A partial grant is possible. For example, if the page asks for video and audio but only
        // CAMERA is held, only the video resource is granted.
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }

    static String permissionFor(String resource) {
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
            return Manifest.permission.CAMERA;
        }
        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
            return Manifest.permission.RECORD_AUDIO;
        }
        return null;
    }
}
