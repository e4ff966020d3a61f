package com.lanrania.dinosaur.utils

import java.math.BigDecimal

object AmountUtil {
    /**
     * Fen to yuan without trailing zeros: 1990 gives "19.9", 19900 gives "199", 54 gives "0.54".
     */
    fun changeF2Y(amount: Long): String {
        return BigDecimal.valueOf(amount, 2).stripTrailingZeros().toPlainString()
    }
}
