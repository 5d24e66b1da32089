package com.pelmevex.app107059.fragment.chat;

import android.os.Bundle;

/**
 * The form for a group or share red packet: as the person form, plus the number of packets.
 */
public class sendGroupRedPacketFragment extends sendPersonRedPacketFragment {

    public static sendGroupRedPacketFragment newInstance(Bundle arg) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public boolean asksCount() {
        return true;
    }
}
