/*
 * Receives the outcome of OCR setup: success(), or fail() with a message.
 */
package com.zx.station.util;

public interface OnOcrInitListener {
    void success();

    void fail(String message);
}
