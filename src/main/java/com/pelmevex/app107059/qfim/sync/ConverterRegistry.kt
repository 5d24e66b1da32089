/*
 * Converts a synced message into a QfMessage by asking a fixed list of converters whether they can
 * handle it. The init block fills the list in a set order. The loop never stops early, so every
 * accepting converter runs, and the last one in list order decides the result.
 */
package com.pelmevex.app107059.qfim.sync

import com.pelmevex.app107059.qfim.entity.EmSyncMessage
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import converter.DefaultMessageConverter
import converter.FifthMessageConverter
import converter.FirstMessageConverter
import converter.FourthMessageConverter
import converter.SecondMessageConverter
import converter.ThirdMessageConverter

object ConverterRegistry {

    var converters: MutableList<MessageConverter> = ArrayList()
    var defaultConverter: DefaultMessageConverter = DefaultMessageConverter();

    init {
        converters.add(FirstMessageConverter())
        converters.add(SecondMessageConverter())
        converters.add(ThirdMessageConverter())
        converters.add(FourthMessageConverter())
        converters.add(FifthMessageConverter())
        converters.add(DefaultMessageConverter())
    }

    fun convert(emMessage: EmSyncMessage): QfMessage? {

        var result: QfMessage? = null;
        // Every converter whose canHandle returns true has convert called. Each call overwrites
        // result, so a later match replaces an earlier one. If nothing matches, null is returned.
        converters.forEach {
            val canHandle = it.canHandle(emMessage);
            if (canHandle) {
                result = it.convert(emMessage);
            }
        }
        return result;
    }


}
