package com.zx.station.bean;

/**
 * Three ways a take code can be derived; nothing shown assigns each one's meaning.
 */
public enum TakeCodeType{
    ADD,
    SUB,
    PHONE_END
}
