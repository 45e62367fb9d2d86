package com.zx.station

import com.zx.station.order_number_judge.ExpressMainChain
import org.junit.Assert.assertEquals
import org.junit.Test

/** The courier told from a parcel number by order_number_judge's chain, rule by rule in order. */
class CourierJudgeTest {

    private fun judge(number: String): String {
        var found = ""
        val chain = ExpressMainChain().all()
        // The chain names the courier through this callback; found stays empty if it is never
        // called.
        chain.find { found = it }
        chain.onJudge(number, chain)
        return found
    }

    @Test
    fun couriersAreToldFromTheirNumbers() {
        // The names must match the chain's own strings exactly.
        assertEquals("极兔", judge("JT0001234567890"))
        assertEquals("顺丰", judge("SF1234567890"))
        assertEquals("中通", judge("75123456789012"))
        assertEquals("中通", judge("541234567890"))
        assertEquals("韵达", judge("4312345678901"))
        assertEquals("邮政", judge("9812345678901"))
        assertEquals("申通", judge("773123456789012"))
        assertEquals("优速", judge("881234567890123"))
    }

    @Test
    fun aNumberNoRuleKnowsIsOther() {
        assertEquals("其他", judge("661234567890"))
        // A 14-digit number starting 75 is 中通 only at that length.
        assertEquals("其他", judge("751234567890"))
    }
}
