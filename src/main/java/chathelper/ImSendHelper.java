/*
 * Marks a message whose sending failed by setting its send status to 3. The error text passed in
 * is not stored.
 */
package chathelper;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

/**
 * 消息发送失败：标记消息为发送失败
 */
public class ImSendHelper {
    public static final ImSendHelper INSTANCE = new ImSendHelper();
    /** 发送状态：1发送中，2已发送，3失败 */
    public static final int SEND_STATUS_FAILED = 3;

    public void onSendError(QfMessage message, String error) {
        message.setSend_status(SEND_STATUS_FAILED);
    }
}
