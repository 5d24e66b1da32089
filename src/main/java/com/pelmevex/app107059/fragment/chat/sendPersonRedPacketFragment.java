/*
 * Builds the red packet form and sends it. The target comes from the serializable
 * "red_packet_entity" argument, the button checks amount and count, and RedPacketApi.sendRedPacket
 * posts the request. On success a PayResultEvent carrying result code 9000 and the returned data
 * as the order id is posted on the app bus; failures show a toast. Subclasses show the count field
 * by overriding asksCount.
 */
package com.pelmevex.app107059.fragment.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import api.RedPacketApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The form for a red packet to one person: amount and message; paid from the wallet.
 */
public class sendPersonRedPacketFragment extends BaseFragment {

    /**
     * The Bundle must hold "red_packet_entity"; onViewCreated reads it without a null check.
     */
    public static sendPersonRedPacketFragment newInstance(Bundle arg) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_red_packet;
    }

    /** Whether the form asks for the number of packets (group and share packets). */
    public boolean asksCount() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set.
        final SendPacketEntity entity = (SendPacketEntity) requireArguments().getSerializable("red_packet_entity");
        final EditText amount = view.findViewById(R.id.et_amount);
        final EditText num = view.findViewById(R.id.et_num);
        final EditText msg = view.findViewById(R.id.et_msg);
        ((TextView) view.findViewById(R.id.tv_target)).setText("红包发往 " + entity.getTargetType() + "/" + entity.getTargetId());
        // Hidden entirely (GONE) when the form does not ask for a count.
        num.setVisibility(asksCount() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String money = amount.getText().toString().trim();
            // Count is 1 when not asked or left blank; an entered "0" gives 0 and is caught below.
            int count = asksCount() && !TextUtils.isEmpty(num.getText()) ? Integer.parseInt(num.getText().toString()) : 1;
            // The amount is only checked for being non-empty and is sent as the trimmed string,
            // e.g. " 5.20 " goes as "5.20".
            if (TextUtils.isEmpty(money) || count < 1) {
                Toast.makeText(getContext(), "请填写金额和个数", Toast.LENGTH_SHORT).show();
                return;
            }
            ApiClient.getInstance().create(RedPacketApi.class)
                    .sendRedPacket(entity.getTargetType(), entity.getTargetId(), money, count, msg.getText().toString())
                    .enqueue(new ApiCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> response) {
                            PayResultEvent event = new PayResultEvent();
                            event.setResultCode(9000);
                            // The returned data string is parsed as the integer order id.
                            event.setOrderId(Integer.parseInt(response.getData()));
                            MyApplication.getBus().post(event);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                            // The application context does not depend on this fragment still being
                            // attached when the reply arrives.
                            Toast.makeText(MyApplication.mContext, "发送失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> response, int ret) {
                            // Shows the server's text; the string concatenation turns a null text
                            // into "null".
                            Toast.makeText(MyApplication.mContext, "" + response.getText(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        });
    }
}
