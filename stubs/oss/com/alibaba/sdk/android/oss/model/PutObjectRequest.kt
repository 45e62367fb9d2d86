// Replacement for the Alibaba Cloud OSS SDK (com.alibaba.sdk.android.oss): the upload request and
// its result (the backend stand-in's status and answer).
package com.alibaba.sdk.android.oss.model

class PutObjectRequest(val bucketName: String, val objectKey: String, val uploadFilePath: String)

class PutObjectResult(val statusCode: Int, val serverCallbackReturnBody: String?)
