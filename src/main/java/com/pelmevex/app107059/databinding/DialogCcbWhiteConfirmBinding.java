/*
 * Binds the dialog_ccb_white_confirm layout: two images, six texts and two buttons of the app's
 * VariableStateButton class, under a LinearLayout root. Instead of one check per view, bind walks
 * a table of IDs, keeps the found views in an array at the same positions, and casts each slot to
 * its field's type when it builds the binding. inflate always ends in bind, so both paths apply
 * the same checks.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;

/**
 * Views of R.layout.dialog_ccb_white_confirm.
 */
public final class DialogCcbWhiteConfirmBinding implements ViewBinding {
    /**
     * Private, so getRoot is the only access to the root.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUserInfo;
    @NonNull
    public final TextView tvH5Name;
    @NonNull
    public final TextView tvDes;
    /**
     * Not present in the plain white-confirm binding; it shifts the array indexes of the later
     * views by one.
     */
    @NonNull
    public final ImageView imvPrivacy;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final VariableStateButton btnCancel;
    @NonNull
    public final VariableStateButton btnOk;

    /**
     * Private, so instances come only from bind, after all ten lookups have succeeded.
     */
    private DialogCcbWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAvatar,
            @NonNull TextView tvUserName, @NonNull TextView tvPhone, @NonNull TextView tvUserInfo,
            @NonNull TextView tvH5Name, @NonNull TextView tvDes, @NonNull ImageView imvPrivacy, @NonNull TextView tvAgreement,
            @NonNull VariableStateButton btnCancel,
            @NonNull VariableStateButton btnOk) {
        this.rootView = rootView;
        this.imvAvatar = imvAvatar;
        this.tvUserName = tvUserName;
        this.tvPhone = tvPhone;
        this.tvUserInfo = tvUserInfo;
        this.tvH5Name = tvH5Name;
        this.tvDes = tvDes;
        this.imvPrivacy = imvPrivacy;
        this.tvAgreement = tvAgreement;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the dialog layout's own root is returned; attaching
        // happens below.
        View root = inflater.inflate(R.layout.dialog_ccb_white_confirm, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCcbWhiteConfirmBinding bind(@NonNull View rootView) {
        // Positions in this array fix the indexes used in the constructor call below: inserting or
        // reordering an ID means shifting every later views[i] cast to match.
        int[] ids = {R.id.imv_avatar, R.id.tv_user_name, R.id.tv_phone, R.id.tv_user_info,
                R.id.tv_h5_name, R.id.tv_des, R.id.imv_privacy, R.id.tv_agreement, R.id.btn_cancel, R.id.btn_ok};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches only beneath rootView, so an ID on the root itself is not
            // found.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName returns the full package:type/entry form, so a missing tv_phone
                // at index 2 is reported as '<package>:id/tv_phone', not as the bare ID used by
                // the single-check bindings.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts run only after all ten lookups succeed, so a view of the wrong class throws
        // ClassCastException, not NullPointerException. For example, views[8] must be a
        // VariableStateButton.
        return new DialogCcbWhiteConfirmBinding((LinearLayout) rootView, (ImageView) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
                (TextView) views[5], (ImageView) views[6], (TextView) views[7], (VariableStateButton) views[8],
                (VariableStateButton) views[9]);
    }
}
