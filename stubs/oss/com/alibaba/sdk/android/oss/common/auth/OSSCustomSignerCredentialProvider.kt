// Replacement for the Alibaba Cloud OSS SDK (com.alibaba.sdk.android.oss): the signer the app
// supplies. The stand-in's uploads go to the app's backend, so nothing asks it to sign.
package com.alibaba.sdk.android.oss.common.auth

abstract class OSSCustomSignerCredentialProvider {
    abstract fun signContent(content: String): String
}
