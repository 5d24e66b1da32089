/*
 * Six MessageConverter subclasses split synced messages by their type string. Each claims its
 * types through canHandle, and all pass convert to the same toQfMessage call, so they differ only
 * in which types they accept.
 */
package converter

import com.pelmevex.app107059.qfim.entity.EmSyncMessage
import com.pelmevex.app107059.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/** Text messages. */
class FirstMessageConverter : MessageConverter() {
    /**
     * Exact, case-sensitive match, so "TXT" goes to DefaultMessageConverter instead.
     */
    override fun canHandle(emMessage: EmSyncMessage) = emMessage.type == "txt"
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}

/** Image and file messages. */
class SecondMessageConverter : MessageConverter() {
    /**
     * Two type strings share this converter.
     */
    override fun canHandle(emMessage: EmSyncMessage) = emMessage.type == "img" || emMessage.type == "file"
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}

/** Voice messages. */
class ThirdMessageConverter : MessageConverter() {
    override fun canHandle(emMessage: EmSyncMessage) = emMessage.type == "audio"
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}

/** Video messages. */
class FourthMessageConverter : MessageConverter() {
    override fun canHandle(emMessage: EmSyncMessage) = emMessage.type == "video"
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}

/** Location messages. */
class FifthMessageConverter : MessageConverter() {
    override fun canHandle(emMessage: EmSyncMessage) = emMessage.type == "loc"
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}

/** Every other type (cmd, custom, unknown). */
class DefaultMessageConverter : MessageConverter() {
    /**
     * Accepts exactly the types the five others reject, so each type string, null included,
     * matches one converter. This list must change whenever one of their canHandle checks does.
     */
    override fun canHandle(emMessage: EmSyncMessage) =
        emMessage.type !in listOf("txt", "img", "file", "audio", "video", "loc")

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
